package b.u.d;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the selection library's band host under its short name: the view a band runs over. */
public class d<K> {
    public final RecyclerView view;
    public final m<K> keyProvider;
    public final e0.c_2<K> predicate;

    public d(RecyclerView view, int overlayId, m<K> keyProvider, e0.c_2<K> predicate) {
        this.view = view;
        this.keyProvider = keyProvider;
        this.predicate = predicate;
    }
}
