/*
 * Renders an image chosen by URI onto a SurfaceHolder in a self-rescheduling loop. load decodes
 * through ImageDecoder in a posted task, so drawable is null, or still the previous image, until
 * that task runs. drawFrame fits the image to the surface once per image through drawToSurface and
 * fitToSize, draws it scaled and centered over black, then reposts itself on the shared handler.
 * stop cancels the loop and stops any running animation.
 */
package app.wallpaper.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

import java.io.IOException;

/**
 * Draws the decoded image every 1000 / frameRate ms, which is 33 ms at 30 fps. An animated GIF
 * decodes as an AnimatedImageDrawable, a one-frame GIF as a still drawable.
 */
public class AnimatedImageRenderer extends WallpaperRenderer {
    public int offsetX;
    public int offsetY;
    /**
     * -1 means the current image has not been fitted yet; drawFrame measures the surface and fits
     * before drawing while it holds.
     */
    public float scale = -1f;
    public float frameRate = 30;
    public Handler handler = new Handler();
    public android.graphics.drawable.Drawable drawable;
    public SurfaceHolder holder;
    /**
     * Kept as a field so stop can post a canvas that is still locked; drawFrame sets it back to
     * null after posting.
     */
    public Canvas canvas;
    public boolean drawing = false;
    public Runnable frameRunnable;
    public Context context;

    public AnimatedImageRenderer (Context context, SurfaceHolder holder, Uri uri) {
        this.holder = holder;
        this.context = context;
        frameRunnable = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };

        load(uri);
    }

    public void load(Uri uri) {
        scale = -1f;

        final ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);

        // Decoding runs on a later pass of the calling thread's looper, not at once; meanwhile
        // drawFrame skips drawing but keeps its loop scheduled.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    drawable = ImageDecoder.decodeDrawable(source);
                    // A still image draws only inside its bounds, which start empty.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // A frame drawn meanwhile fitted the previous image: fit this one anew.
                    scale = -1f;
                } catch (IOException e) {
                    // On a read failure the previous drawable, if any, stays in place.
                    Toast.makeText(context, "Cannot find src " + uri, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void stop() {
        if (drawable instanceof Animatable)
            ((Animatable) drawable).stop();

        // A null token removes every pending callback of this handler, including the scheduled
        // frameRunnable.
        handler.removeCallbacksAndMessages(null);
        if (canvas != null)
            try {
                holder.getSurface().unlockCanvasAndPost(canvas);
            }
            catch (IllegalStateException e) {
                Log.e(context.getPackageName(), e.getMessage());
            }
    }

    /**
     * Locks the whole surface only to learn its size and fit the image, then posts the canvas
     * unchanged; drawFrame locks a fresh canvas for the real drawing.
     */
    public final void drawToSurface() {
        canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas != null) {
                fitToSize(canvas.getWidth(), canvas.getHeight());

            }
        } finally {
            if (canvas != null)
                holder.unlockCanvasAndPost(canvas);
        }
    }
    public void drawFrame() {
        try {
            if (drawable != null) {
                // An animated drawable advances only while running, so it is started on the first
                // frame and again after stop.
                if (drawable instanceof Animatable && !((Animatable) drawable).isRunning())
                    ((Animatable) drawable).start();

                canvas = null;

                // Fit first
                if (this.scale == -1f) {
                    drawToSurface();
                }

                // drawing is true only between locking and posting below, so a canvas already held
                // is not locked a second time.
                if (!drawing)
                    canvas = holder.lockCanvas();
                if (canvas != null) {
                    drawing = true;

                    canvas.translate(offsetX, offsetY);
                    canvas.scale(scale, scale);

                    canvas.drawColor(Color.BLACK);
                    drawable.draw(canvas);
                }
            }
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
                // Posted: stop() must not post it again.
                canvas = null;
                drawing = false;
            }

            // Reposted in finally even with no drawable or a failed lock, so the loop keeps
            // running until stop removes it.
            handler.postDelayed(frameRunnable, (long)(1000f / frameRate));
        }
    }

    /**
     * Computes a covering scale and centering offsets. For a 100x50 image on a 1080x1920 canvas,
     * 2.0 > 0.5625, so scale = 1920 / 50 = 38.4, the scaled width is 3840, offsetX = (1080 - 3840)
     * / 2 = -1380 and offsetY = 0.
     */
    public void fitToSize(int canvasWidth, int canvasHeight) {
        if (drawable != null) {
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();

            // Scale so the image covers the whole canvas, keeping its aspect ratio, and center it.
            if (drawableWidth * 1f / drawableHeight > canvasWidth * 1f / canvasHeight)
                scale = canvasHeight * 1f / drawableHeight;
            else
                scale = canvasWidth * 1f / drawableWidth;

            offsetX = (int) ((canvasWidth  - scale * drawableWidth ) / 2f);
            offsetY = (int) ((canvasHeight - scale * drawableHeight) / 2f);
        }
    }
}
