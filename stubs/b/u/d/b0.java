package b.u.d;

/**
 * Stand-in for the selection library's default context-click listener under its short name. The
 * app offers no context menu, so nothing asks it.
 */
public class b0 {
    public b0(e0.a_2 builder) {
    }
}
