package androidx.recyclerview.selection;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's band selection: a mouse drag that starts between items
 * selects every item that the band from its start touches. Keys must be reachable for every
 * position (SCOPE_MAPPED).
 */
public class BandSelectionHelper<K> implements RecyclerView.OnItemTouchListener {
    public final DefaultBandHost<K> host;
    public final ViewAutoScroller scroller;
    public final ItemKeyProvider<K> keyProvider;
    public final SelectionTracker<K> tracker;
    public Rect band;

    /**
     * The bandPredicate, focusDelegate and monitor arguments are ignored here, so any pointer-down
     * between items starts a band.
     */
    public BandSelectionHelper(DefaultBandHost<K> host, ViewAutoScroller scroller, ItemKeyProvider<K> keyProvider,
                               SelectionTracker<K> tracker, Object bandPredicate, Object focusDelegate,
                               Object monitor) {
        this.host = host;
        this.scroller = scroller;
        this.keyProvider = keyProvider;
        this.tracker = tracker;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int x = (int) e.getX(), y = (int) e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && rv.findChildViewUnder(x, y) == null)
            band = new Rect(x, y, x, y);
        if (band != null)
            onTouchEvent(rv, e);
        return band != null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (band == null)
            return;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            band = null;
            return;
        }
        band.right = (int) e.getX();
        band.bottom = (int) e.getY();
        Rect area = new Rect(Math.min(band.left, band.right), Math.min(band.top, band.bottom),
                Math.max(band.left, band.right), Math.max(band.top, band.bottom));
        Rect bounds = new Rect();
        for (int index = 0; index < host.view.getChildCount(); index++) {
            View child = host.view.getChildAt(index);
            child.getHitRect(bounds);
            // An item is selected once the band touches it and stays selected if the band shrinks
            // away, whereas the library keeps a provisional selection that follows the band until
            // release.
            if (Rect.intersects(area, bounds))
                tracker.select(keyProvider.getKey(host.view.getChildAdapterPosition(child)));
        }
        scroller.scroll(e.getY());
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
