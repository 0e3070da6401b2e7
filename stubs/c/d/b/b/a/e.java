package c.d.b.b.a;

/** Stand-in for AdMob's ad size under its short name; k is the full-width banner. */
public class e {
    public static final e k = new e(-1, -2);
    public final int width;
    public final int height;

    public e(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
