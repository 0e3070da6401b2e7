package b.u.d;

/**
 * Stand-in for the selection library's key storage under its short name. Nothing saves or
 * restores a selection here, so it holds nothing.
 */
public abstract class f0<K> {
    /** Storage of Long keys. */
    public static class a_2 extends f0<Long> {
    }
}
