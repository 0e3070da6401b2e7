package b.u.d;

/**
 * Stand-in for the selection library's key storage under its short name. Nothing saves or
 * restores a selection here, so it holds no more than the key type.
 */
public abstract class f0<K> {
    public final Class<K> keyType;

    public f0(Class<K> keyType) {
        this.keyType = keyType;
    }

    /** Storage of Long keys. */
    public static class a_2 extends f0<Long> {
        public a_2() {
            super(Long.class);
        }
    }
}
