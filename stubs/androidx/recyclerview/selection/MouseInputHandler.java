package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's mouse handler: while keys are selected, a click selects the
 * item under the pointer; otherwise the item is activated.
 */
public class MouseInputHandler<K> extends GestureDetector.SimpleOnGestureListener {
    public final DefaultSelectionTracker<K> tracker;
    public final ItemDetailsLookup<K> detailsLookup;
    public final OnItemActivatedListener activatedListener;

    public MouseInputHandler(DefaultSelectionTracker<K> tracker, ItemKeyProvider<K> keyProvider,
                             ItemDetailsLookup<K> detailsLookup, OnContextClickListener contextClickListener,
                             OnItemActivatedListener activatedListener, Object focusDelegate) {
        this.tracker = tracker;
        this.detailsLookup = detailsLookup;
        this.activatedListener = activatedListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> item = detailsLookup.getItemDetails(e);
        if (item.getPosition() == RecyclerView.NO_POSITION)
            return false;
        if (tracker.selection.size() == 0)
            return activatedListener.onItemActivated(item, e);
        // Clicking an item that is already selected leaves it selected, whereas the library's
        // handler toggles it off.
        tracker.select(item.getSelectionKey());
        return true;
    }
}
