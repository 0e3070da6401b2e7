package b.i.d;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Stand-in for AndroidX's permission request under its short name: hands on to androidx.core. */
public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
