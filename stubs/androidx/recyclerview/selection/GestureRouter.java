package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Stand-in for the selection library's gesture router: taps and long presses go to the handler
 * registered for the event's tool type.
 */
public class GestureRouter<T extends GestureDetector.SimpleOnGestureListener> extends GestureDetector.SimpleOnGestureListener {
    public final ToolHandlerRegistry<T> delegates = new ToolHandlerRegistry<>();

    /**
     * Only taps and long presses are routed here; the library's router forwards the other gesture
     * callbacks too.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        T handler = delegates.get(e);
        return handler != null && handler.onSingleTapUp(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        T handler = delegates.get(e);
        if (handler != null)
            handler.onLongPress(e);
    }
}
