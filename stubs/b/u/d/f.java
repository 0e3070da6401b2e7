package b.u.d;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's tracker-to-adapter bridge under its short name: a key's
 * change rebinds its item, in place.
 */
public class f<K> extends e0.b_2<K> {
    public static final String SELECTION_CHANGED = "Selection-Changed";
    public final m<K> keyProvider;
    public final RecyclerView.Adapter adapter;

    public f(e0<K> tracker, m<K> keyProvider, RecyclerView.Adapter adapter) {
        this.keyProvider = keyProvider;
        this.adapter = adapter;
        tracker.a(this);
    }

    @Override
    public void a(K key, boolean selected) {
        int position = keyProvider.a(key);
        if (position != RecyclerView.NO_POSITION)
            adapter.notifyItemChanged(position, SELECTION_CHANGED);
    }
}
