package b.u.d;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's pointer drag interceptor under its short name: mouse drags
 * go to the band selection, when there is one.
 */
public class u implements RecyclerView.OnItemTouchListener {
    public final c_2 bandHelper;

    public u(l detailsLookup, z dragListener, c_2 bandHelper) {
        this.bandHelper = bandHelper;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return bandHelper != null && bandHelper.onInterceptTouchEvent(rv, e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (bandHelper != null)
            bandHelper.onTouchEvent(rv, e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
