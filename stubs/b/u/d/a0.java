package b.u.d;

import android.view.MotionEvent;

/**
 * Stand-in for the selection library's default item-activated listener under its short name: it
 * handles nothing, so the click goes on to the item view.
 */
public class a0 {
    public a0(e0.a_2 builder) {
    }

    public boolean a(l.a_2 item, MotionEvent e) {
        return false;
    }
}
