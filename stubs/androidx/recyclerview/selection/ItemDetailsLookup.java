package androidx.recyclerview.selection;

import android.view.MotionEvent;

/** Stand-in for the selection library's item details lookup. */
public abstract class ItemDetailsLookup<K> {
    /** The item under the event. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** An item's position and key. */
    public abstract static class ItemDetails<K> {
        /**
         * The library's ItemDetails adds hotspot and drag-region checks.
         */
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
