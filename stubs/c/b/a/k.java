package c.b.a;

import android.net.Uri;

import com.bumptech.glide.RequestManager;

/** Stand-in for the image loader's request manager under its short name: hands on to Glide. */
public class k {
    public final RequestManager requestManager;

    public k(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public j a(Uri uri) {
        return new j(requestManager.load(uri));
    }
}
