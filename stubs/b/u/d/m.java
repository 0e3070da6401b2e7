package b.u.d;

/**
 * Stand-in for the selection library's key provider under its short name. Scope 0 maps every key
 * of the adapter; scope 1 only those of items laid out.
 */
public abstract class m<K> {
    public final int scope;

    public m(int scope) {
        this.scope = scope;
    }

    public abstract K a(int position);

    public abstract int a(K key);

    /** Whether keys can be reached at that scope. */
    public boolean b(int scope) {
        return this.scope == scope;
    }
}
