package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's auto scroller: a drag near the top or bottom edge scrolls
 * the list a step that way.
 */
public class ViewAutoScroller {
    public final RuntimeHost host;

    public ViewAutoScroller(RuntimeHost host) {
        this.host = host;
    }

    /** Scrolls when y is within a tenth of the height from an edge. */
    public void scroll(float y) {
        RecyclerView view = host.view;
        // The list moves one step per event; the library keeps scrolling, faster nearer the edge.
        int edge = view.getHeight() / 10;
        if (y < edge)
            view.scrollBy(0, -edge);
        else if (y > view.getHeight() - edge)
            view.scrollBy(0, edge);
    }

    /** The scrolled view. */
    public static class RuntimeHost {
        public final RecyclerView view;

        public RuntimeHost(RecyclerView view) {
            this.view = view;
        }
    }
}
