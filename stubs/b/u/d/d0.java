package b.u.d;

import android.view.HapticFeedbackConstants;

/** Stand-in for the selection library's haptic performer under its short name. */
public class d0 implements Runnable {
    public final e0.a_2 builder;

    public d0(e0.a_2 builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        builder.a_5.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
