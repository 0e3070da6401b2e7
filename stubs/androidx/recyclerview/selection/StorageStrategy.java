package androidx.recyclerview.selection;

/**
 * Stand-in for the selection library's key storage. Nothing saves or restores a selection here, so
 * it holds nothing.
 */
public abstract class StorageStrategy<K> {
    public static StorageStrategy<Long> createLongStorage() {
        return new LongStorageStrategy();
    }

    /** Storage of Long keys. */
    public static class LongStorageStrategy extends StorageStrategy<Long> {
    }
}
