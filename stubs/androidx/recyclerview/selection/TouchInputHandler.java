package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's finger handler: a long press on an item selects it. Taps
 * reach the item views' own click listeners.
 */
public class TouchInputHandler<K> extends GestureDetector.SimpleOnGestureListener {
    public final SelectionTracker<K> tracker;
    public final ItemDetailsLookup<K> detailsLookup;
    public final SelectionTracker.SelectionPredicate<K> predicate;
    public final Runnable gestureStarter;
    public final Runnable hapticPerformer;

    /**
     * The drag, activation and focus arguments are ignored, and taps while items are selected do
     * not toggle them as they do in the library.
     */
    public TouchInputHandler(SelectionTracker<K> tracker, ItemKeyProvider<K> keyProvider,
                             ItemDetailsLookup<K> detailsLookup,
                             SelectionTracker.SelectionPredicate<K> predicate, Runnable gestureStarter,
                             OnDragInitiatedListener dragListener,
                             OnItemActivatedListener activatedListener, Object focusDelegate,
                             Runnable hapticPerformer) {
        this.tracker = tracker;
        this.detailsLookup = detailsLookup;
        this.predicate = predicate;
        this.gestureStarter = gestureStarter;
        this.hapticPerformer = hapticPerformer;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> item = detailsLookup.getItemDetails(e);
        if (item.getPosition() == RecyclerView.NO_POSITION || !tracker.select(item.getSelectionKey()))
            return;
        // Dragging on then extends a multiple selection.
        if (predicate.canSelectMultiple())
            gestureStarter.run();
        hapticPerformer.run();
    }
}
