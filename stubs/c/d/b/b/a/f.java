package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for AdMob's banner view under its short name. There is no ad server here: a load
 * fails with no fill, told to the listener on the main thread after the call returns. Only a
 * test may set fill.
 */
public class f extends FrameLayout {
    public static boolean fill;
    public e adSize;
    public String adUnitId;
    public b_2 adListener;

    public f(Context context) {
        super(context);
    }

    public void setAdSize(e adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads the request. */
    public void a(d request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill)
                    adListener.d();
                else
                    adListener.a(3);
            }
        });
    }
}
