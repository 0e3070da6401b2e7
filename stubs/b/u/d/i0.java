package b.u.d;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's finger handler under its short name: a long press on an
 * item selects it. Taps reach the item views' own click listeners.
 */
public class i0<K> extends GestureDetector.SimpleOnGestureListener {
    public final e0<K> tracker;
    public final l<K> detailsLookup;
    public final e0.c_2<K> predicate;
    public final Runnable gestureStarter;
    public final Runnable hapticPerformer;

    public i0(e0<K> tracker, m<K> keyProvider, l<K> detailsLookup, e0.c_2<K> predicate,
              Runnable gestureStarter, z dragListener, a0 activatedListener, Object focusDelegate,
              Runnable hapticPerformer) {
        this.tracker = tracker;
        this.detailsLookup = detailsLookup;
        this.predicate = predicate;
        this.gestureStarter = gestureStarter;
        this.hapticPerformer = hapticPerformer;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        l.a_2<K> item = detailsLookup.a(e);
        if (item.a() == RecyclerView.NO_POSITION || !tracker.b(item.b()))
            return;
        // Dragging on then extends a multiple selection.
        if (predicate.a())
            gestureStarter.run();
        hapticPerformer.run();
    }
}
