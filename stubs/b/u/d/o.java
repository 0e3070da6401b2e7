package b.u.d;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's mouse handler under its short name: while keys are
 * selected, a click selects the item under the pointer; otherwise the item is activated.
 */
public class o<K> extends GestureDetector.SimpleOnGestureListener {
    public final e<K> tracker;
    public final l<K> detailsLookup;
    public final a0 activatedListener;

    public o(e<K> tracker, m<K> keyProvider, l<K> detailsLookup, b0 contextClickListener,
             a0 activatedListener, Object focusDelegate) {
        this.tracker = tracker;
        this.detailsLookup = detailsLookup;
        this.activatedListener = activatedListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        l.a_2<K> item = detailsLookup.a(e);
        if (item.a() == RecyclerView.NO_POSITION)
            return false;
        if (tracker.a_5.size() == 0)
            return activatedListener.a(item, e);
        tracker.b(item.b());
        return true;
    }
}
