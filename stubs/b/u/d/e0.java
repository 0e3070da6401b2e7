package b.u.d;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's tracker type under its short name (no registry serves the
 * library). Keys are selected by touch; observers hear each change.
 */
public abstract class e0<K> {
    /** Adds an observer. */
    public abstract void a(b_2<K> observer);

    /** Selects the key; false when it was selected already or may not be. */
    public abstract boolean b(K key);

    /** Clears the selection. */
    public abstract void reset();

    /** Hears each key that is selected or deselected. */
    public abstract static class b_2<K> {
        public void a(K key, boolean selected) {
        }
    }

    /** Says what may be selected. */
    public abstract static class c_2<K> {
        /** Whether more than one key may be selected. */
        public abstract boolean a();

        public abstract boolean a(int position, boolean nextState);

        public abstract boolean a(K key, boolean nextState);
    }

    /**
     * The builder: its callers read and fill these fields and build the tracker and its touch
     * handling from them. This stand-in keeps no focus, band predicate or operation monitor, so j,
     * n and g stay null.
     */
    public static class a_2<K> {
        public RecyclerView a_5;
        public RecyclerView.Adapter b_4;
        public Context c;
        public String d;
        public f0<K> e;
        public c_2<K> f;
        public Object g;
        public m<K> h;
        public l<K> i;
        public Object j;
        public a0 k;
        public z l;
        public b0 m;
        public Object n;
        /** The band's overlay drawable: none. */
        public int o;
        /** Tool types that the finger handler serves; events made without one are UNKNOWN. */
        public int[] p = {MotionEvent.TOOL_TYPE_FINGER, MotionEvent.TOOL_TYPE_UNKNOWN};
        /** Tool types that the mouse handler serves. */
        public int[] q = {MotionEvent.TOOL_TYPE_MOUSE};

        public a_2(String selectionId, RecyclerView recyclerView, m<K> keyProvider, l<K> detailsLookup,
                   f0<K> storage) {
            a_5 = recyclerView;
            b_4 = recyclerView.getAdapter();
            c = recyclerView.getContext();
            d = selectionId;
            h = keyProvider;
            i = detailsLookup;
            e = storage;
            f = new c_2<K>() {
                @Override
                public boolean a() {
                    return true;
                }

                @Override
                public boolean a(int position, boolean nextState) {
                    return true;
                }

                @Override
                public boolean a(K key, boolean nextState) {
                    return true;
                }
            };
        }
    }
}
