package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's gesture selection helper: once started, dragging the finger
 * selects each item it passes, until it lifts.
 */
public class GestureSelectionHelper implements RecyclerView.OnItemTouchListener {
    public final SelectionTracker tracker;
    public final ItemDetailsLookup detailsLookup;
    public final RecyclerViewDelegate delegate;
    public final ViewAutoScroller scroller;
    public boolean started;

    public GestureSelectionHelper(SelectionTracker tracker, ItemDetailsLookup detailsLookup,
                                  RecyclerViewDelegate delegate, ViewAutoScroller scroller, Object monitor) {
        this.tracker = tracker;
        this.detailsLookup = detailsLookup;
        this.delegate = delegate;
        this.scroller = scroller;
    }

    public void start() {
        started = true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        boolean wasStarted = started;
        if (started)
            onTouchEvent(rv, e);
        return wasStarted;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            ItemDetailsLookup.ItemDetails item = detailsLookup.getItemDetails(e);
            // Only the item under each move event is selected, so a fast drag can skip items; the
            // library extends a range from the long-pressed item instead.
            if (item.getPosition() != RecyclerView.NO_POSITION)
                tracker.select(item.getSelectionKey());
            scroller.scroll(e.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            started = false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** The view that the gesture runs over. */
    public static class RecyclerViewDelegate {
        public final RecyclerView view;

        public RecyclerViewDelegate(RecyclerView view) {
            this.view = view;
        }
    }
}
