package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's touch router: each event goes to the gesture detector and
 * to the listener registered for its tool type.
 */
public class TouchEventRouter implements RecyclerView.OnItemTouchListener {
    public final GestureDetector detector;
    public final ToolHandlerRegistry<RecyclerView.OnItemTouchListener> delegates = new ToolHandlerRegistry<>();

    public TouchEventRouter(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        RecyclerView.OnItemTouchListener listener = delegates.get(e);
        boolean handled = listener != null && listener.onInterceptTouchEvent(rv, e);
        return detector.onTouchEvent(e) | handled;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        RecyclerView.OnItemTouchListener listener = delegates.get(e);
        if (listener != null)
            listener.onTouchEvent(rv, e);
        detector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
