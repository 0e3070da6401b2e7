package androidx.recyclerview.selection;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the selection library's tracker type (no registry serves the library). Keys are
 * selected by touch; observers hear each change.
 */
public abstract class SelectionTracker<K> {
    /**
     * The library's tracker also offers deselect, getSelection, hasSelection and state saving,
     * which this stub lacks.
     */
    public abstract void addObserver(SelectionObserver<K> observer);

    /** Selects the key; false when it was selected already or may not be. */
    public abstract boolean select(K key);

    /** Clears the selection. */
    public abstract void reset();

    /** Hears each key that is selected or deselected. */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }
    }

    /** Says what may be selected. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSelectMultiple();

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSetStateForKey(K key, boolean nextState);
    }

    /**
     * The builder: its callers read and fill these fields and build the tracker and its touch
     * handling from them. This stand-in keeps no focus, band predicate or operation monitor, so
     * focusDelegate, bandPredicate and monitor stay null.
     */
    public static class Builder<K> {
        public RecyclerView recyclerView;
        public RecyclerView.Adapter adapter;
        public Context context;
        public String selectionId;
        public StorageStrategy<K> storage;
        public SelectionPredicate<K> selectionPredicate;
        public Object monitor;
        public ItemKeyProvider<K> keyProvider;
        public ItemDetailsLookup<K> detailsLookup;
        public Object focusDelegate;
        public OnItemActivatedListener onItemActivatedListener;
        public OnDragInitiatedListener onDragInitiatedListener;
        public OnContextClickListener onContextClickListener;
        public Object bandPredicate;
        /** The band's overlay drawable: none. */
        public int bandOverlayId;
        /** Tool types that the finger handler serves; events made without one are UNKNOWN. */
        public int[] gestureToolTypes = {MotionEvent.TOOL_TYPE_FINGER, MotionEvent.TOOL_TYPE_UNKNOWN};
        /** Tool types that the mouse handler serves. */
        public int[] pointerToolTypes = {MotionEvent.TOOL_TYPE_MOUSE};

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            adapter = recyclerView.getAdapter();
            context = recyclerView.getContext();
            this.selectionId = selectionId;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
            selectionPredicate = new SelectionPredicate<K>() {
                @Override
                public boolean canSelectMultiple() {
                    return true;
                }

                @Override
                public boolean canSetStateAtPosition(int position, boolean nextState) {
                    return true;
                }

                @Override
                public boolean canSetStateForKey(K key, boolean nextState) {
                    return true;
                }
            };
        }
    }
}
