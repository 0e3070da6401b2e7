package b.u.d;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's auto scroller under its short name: a drag near the top or
 * bottom edge scrolls the list a step that way.
 */
public class k0 {
    public final a_2 host;

    public k0(a_2 host) {
        this.host = host;
    }

    /** Scrolls when y is within a tenth of the height from an edge. */
    public void a(float y) {
        RecyclerView view = host.view;
        int edge = view.getHeight() / 10;
        if (y < edge)
            view.scrollBy(0, -edge);
        else if (y > view.getHeight() - edge)
            view.scrollBy(0, edge);
    }

    /** The scrolled view. */
    public static class a_2 {
        public final RecyclerView view;

        public a_2(RecyclerView view) {
            this.view = view;
        }
    }
}
