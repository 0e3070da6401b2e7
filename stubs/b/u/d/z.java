package b.u.d;

/**
 * Stand-in for the selection library's default drag-initiated listener under its short name. This
 * stand-in starts no drag and drop, so nothing asks it.
 */
public class z {
    public z(e0.a_2 builder) {
    }
}
