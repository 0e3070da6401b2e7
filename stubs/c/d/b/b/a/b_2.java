package c.d.b.b.a;

/** Stand-in for AdMob's ad listener under its short name: a(int) failed, d() loaded. */
public abstract class b_2 {
    public void a(int errorCode) {
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void onAdClicked() {
    }
}
