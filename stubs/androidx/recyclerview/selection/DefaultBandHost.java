package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the selection library's band host: the view a band runs over. */
public class DefaultBandHost<K> {
    public final RecyclerView view;
    public final ItemKeyProvider<K> keyProvider;
    public final SelectionTracker.SelectionPredicate<K> predicate;

    /**
     * The overlayId is ignored, so no band is drawn.
     */
    public DefaultBandHost(RecyclerView view, int overlayId, ItemKeyProvider<K> keyProvider,
                           SelectionTracker.SelectionPredicate<K> predicate) {
        this.view = view;
        this.keyProvider = keyProvider;
        this.predicate = predicate;
    }
}
