package androidx.recyclerview.selection;

/**
 * Stand-in for the selection library's default context-click listener. The app offers no context
 * menu, so nothing asks it.
 */
public class OnContextClickListener {
    public OnContextClickListener(SelectionTracker.Builder builder) {
    }
}
