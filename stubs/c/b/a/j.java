package c.b.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/** Stand-in for the image loader's request under its short name: hands on to Glide. */
public class j {
    public final RequestBuilder<Drawable> request;

    public j(RequestBuilder<Drawable> request) {
        this.request = request;
    }

    /** Crops to the centre, as the square cells need. */
    public j a() {
        return new j(request.centerCrop());
    }

    public void a(ImageView imageView) {
        request.into(imageView);
    }
}
