package c.d.b.b.a;

/** Stand-in for AdMob's ad request under its short name, built from a_2. */
public class d {
    public d(a_2 builder, Object extras) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
