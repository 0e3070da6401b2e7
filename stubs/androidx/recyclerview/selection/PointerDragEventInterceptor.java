package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's pointer drag interceptor: mouse drags go to the band
 * selection, when there is one.
 */
public class PointerDragEventInterceptor implements RecyclerView.OnItemTouchListener {
    public final BandSelectionHelper bandHelper;

    /**
     * The detailsLookup and dragListener are ignored, so a drag on an item never starts drag and
     * drop.
     */
    public PointerDragEventInterceptor(ItemDetailsLookup detailsLookup, OnDragInitiatedListener dragListener,
                                       BandSelectionHelper bandHelper) {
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
