package c.b.a;

import android.app.Activity;

import com.bumptech.glide.Glide;

/** Stand-in for the image loader's entry under its short name: hands on to Glide. */
public class b_2 {
    public static k b(Activity activity) {
        return new k(Glide.with(activity));
    }
}
