package b.u.d;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's touch router under its short name: each event goes to the
 * gesture detector and to the listener registered for its tool type.
 */
public class h0 implements RecyclerView.OnItemTouchListener {
    public final GestureDetector detector;
    public final j0<RecyclerView.OnItemTouchListener> b = new j0<>();

    public h0(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        RecyclerView.OnItemTouchListener listener = b.a(e);
        boolean handled = listener != null && listener.onInterceptTouchEvent(rv, e);
        return detector.onTouchEvent(e) | handled;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        RecyclerView.OnItemTouchListener listener = b.a(e);
        if (listener != null)
            listener.onTouchEvent(rv, e);
        detector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
