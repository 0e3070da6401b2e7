package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's tracker-to-adapter bridge: a key's change rebinds its item,
 * in place.
 */
public class TrackerToAdapterBridge<K> extends SelectionTracker.SelectionObserver<K> {
    public static final String SELECTION_CHANGED = "Selection-Changed";
    public final ItemKeyProvider<K> keyProvider;
    public final RecyclerView.Adapter adapter;

    public TrackerToAdapterBridge(SelectionTracker<K> tracker, ItemKeyProvider<K> keyProvider,
                                  RecyclerView.Adapter adapter) {
        this.keyProvider = keyProvider;
        this.adapter = adapter;
        tracker.addObserver(this);
    }

    @Override
    public void onItemStateChanged(K key, boolean selected) {
        int position = keyProvider.getPosition(key);
        // Unknown keys are skipped silently; the library also logs a warning.
        if (position != RecyclerView.NO_POSITION)
            adapter.notifyItemChanged(position, SELECTION_CHANGED);
    }
}
