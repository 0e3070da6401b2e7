package androidx.recyclerview.selection;

import android.view.MotionEvent;

/**
 * Stand-in for the selection library's default item-activated listener: it handles nothing, so
 * the click goes on to the item view.
 */
public class OnItemActivatedListener {
    public OnItemActivatedListener(SelectionTracker.Builder builder) {
    }

    public boolean onItemActivated(ItemDetailsLookup.ItemDetails item, MotionEvent e) {
        return false;
    }
}
