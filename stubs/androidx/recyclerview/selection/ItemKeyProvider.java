package androidx.recyclerview.selection;

/**
 * Stand-in for the selection library's key provider. SCOPE_MAPPED maps every key of the adapter;
 * SCOPE_CACHED only those of items laid out.
 */
public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;
    public final int scope;

    public ItemKeyProvider(int scope) {
        this.scope = scope;
    }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);

    /** Whether keys can be reached at that scope. */
    public boolean hasAccess(int scope) {
        return this.scope == scope;
    }
}
