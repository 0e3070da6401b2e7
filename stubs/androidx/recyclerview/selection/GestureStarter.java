package androidx.recyclerview.selection;

/** Stand-in for the selection library's gesture starter. */
public class GestureStarter implements Runnable {
    public final GestureSelectionHelper gestureHelper;

    public GestureStarter(SelectionTracker.Builder builder, GestureSelectionHelper gestureHelper) {
        this.gestureHelper = gestureHelper;
    }

    @Override
    public void run() {
        // Skips the library's canSelectMultiple check.
        gestureHelper.start();
    }
}
