package b.u.d;

import android.view.MotionEvent;

/** Stand-in for the selection library's item details lookup under its short name. */
public abstract class l<K> {
    /** The item under the event. */
    public abstract a_2<K> a(MotionEvent e);

    /** An item's position and key. */
    public abstract static class a_2<K> {
        public abstract int a();

        public abstract K b();
    }
}
