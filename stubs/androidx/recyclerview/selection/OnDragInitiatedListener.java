package androidx.recyclerview.selection;

/**
 * Stand-in for the selection library's default drag-initiated listener. This stand-in starts no
 * drag and drop, so nothing asks it.
 */
public class OnDragInitiatedListener {
    public OnDragInitiatedListener(SelectionTracker.Builder builder) {
    }
}
