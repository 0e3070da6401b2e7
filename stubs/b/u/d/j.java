package b.u.d;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's gesture selection helper under its short name: once
 * started, dragging the finger selects each item it passes, until it lifts.
 */
public class j implements RecyclerView.OnItemTouchListener {
    public final e0 tracker;
    public final l detailsLookup;
    public final a_2 delegate;
    public final k0 scroller;
    public boolean started;

    public j(e0 tracker, l detailsLookup, a_2 delegate, k0 scroller, Object monitor) {
        this.tracker = tracker;
        this.detailsLookup = detailsLookup;
        this.delegate = delegate;
        this.scroller = scroller;
    }

    /** Starts. */
    public void a() {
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
            l.a_2 item = detailsLookup.a(e);
            if (item.a() != RecyclerView.NO_POSITION)
                tracker.b(item.b());
            scroller.a(e.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            started = false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** The view that the gesture runs over. */
    public static class a_2 {
        public final RecyclerView view;

        public a_2(RecyclerView view) {
            this.view = view;
        }
    }
}
