package androidx.recyclerview.selection;

import android.view.HapticFeedbackConstants;

/** Stand-in for the selection library's haptic performer. */
public class HapticPerformer implements Runnable {
    public final SelectionTracker.Builder builder;

    public HapticPerformer(SelectionTracker.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        builder.recyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
