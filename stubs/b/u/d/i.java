package b.u.d;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Stand-in for the selection library's gesture router under its short name: taps and long
 * presses go to the handler registered for the event's tool type.
 */
public class i<T extends GestureDetector.SimpleOnGestureListener> extends GestureDetector.SimpleOnGestureListener {
    public final j0<T> b = new j0<>();

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        T handler = b.a(e);
        return handler != null && handler.onSingleTapUp(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        T handler = b.a(e);
        if (handler != null)
            handler.onLongPress(e);
    }
}
