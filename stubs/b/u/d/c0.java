package b.u.d;

/** Stand-in for the selection library's gesture starter under its short name. */
public class c0 implements Runnable {
    public final j gestureHelper;

    public c0(e0.a_2 builder, j gestureHelper) {
        this.gestureHelper = gestureHelper;
    }

    @Override
    public void run() {
        gestureHelper.a();
    }
}
