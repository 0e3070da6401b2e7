/*
 * Plays a GIF through android.graphics.Movie onto a SurfaceHolder. load decodes the whole stream
 * at once and resets the clock. drawFrame picks the frame from wall-clock time modulo the
 * duration, fits to the surface on the first frame after a load, and draws scaled and centered
 * over black. It then reposts itself every 1000 / frameRate ms until stop removes it.
 */
package app.wallpaper.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MovieRenderer extends WallpaperRenderer {
    public int offsetX;
    public int durationMs;
    /**
     * Wall-clock time of the last successful decode; frame times are counted from here.
     */
    public long startTime;
    public int offsetY;
    public Movie movie;
    public float scale = -1f;
    public float frameRate = 30;
    public Handler handler = new Handler();
    public SurfaceHolder holder;
    public Rect bounds;
    public Context context;
    public Runnable frameRunnable;

    public MovieRenderer(Context context, SurfaceHolder holder, Uri uri) {
        this.holder = holder;
        this.context = context;
        load(uri);

        frameRunnable = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };
    }

    /**
     * Reads synchronously on the calling thread; a missing file or a failed close is rethrown as a
     * RuntimeException.
     */
    public void load(Uri uri) {
        scale = -1f;

        InputStream inputStream = null;

        try {
            inputStream = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }

        Movie decoded = Movie.decodeStream(inputStream);

        try {
            inputStream.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // A file that does not decode keeps the old movie too.
        if (decoded == null)
            return;
        movie = decoded;
        durationMs = movie.duration();
        startTime = System.currentTimeMillis();
    }

    /**
     * Only cancels the pending frame; the movie and its clock are kept, so playback resumes at the
     * wall-clock position.
     */
    public void stop() {
        handler.removeCallbacks(frameRunnable);
    }

    /**
     * Needs a decoded movie. Uses the same covering fit as AnimatedImageRenderer: a 100x50 movie
     * on a 1080x1920 canvas gets scale 38.4 and offsetX -1380.
     */
    public void fitToSize(int canvasWidth, int canvasHeight) {
        int drawableWidth = movie.width();
        int drawableHeight = movie.height();

        // Scale so the movie covers the whole canvas, keeping its aspect ratio, and center it.
        if (drawableWidth * 1f / drawableHeight > canvasWidth * 1f / canvasHeight)
            scale = canvasHeight * 1f / drawableHeight;
        else
            scale = canvasWidth * 1f / drawableWidth;

        offsetX = (int) ((canvasWidth  - scale * drawableWidth ) / 2f);
        offsetY = (int) ((canvasHeight - scale * drawableHeight) / 2f);
    }
    /**
     * Requires a decoded movie. With a 2000 ms movie and 4500 ms since load, 4500 % 2000 = 500, so
     * the frame at 500 ms is shown.
     */
    public void drawFrame() {
        // A single-frame GIF has no duration; keep showing its first frame.
        int currentMovieTimeMs = durationMs > 0 ? (int) ((System.currentTimeMillis() - startTime) % durationMs) : 0;
        movie.setTime(currentMovieTimeMs);
        Canvas canvas = null;
        try {
            // Fit first
            if (this.scale == -1f) {
                // This separate lock only measures the surface and is posted before the drawing
                // lock below is taken.
                Canvas fitCanvas = null;
                try {
                    fitCanvas = holder.lockCanvas();
                    if (fitCanvas != null) {
                        fitToSize(fitCanvas.getWidth(), fitCanvas.getHeight());

                    }
                } finally {
                    if (fitCanvas != null)
                        holder.unlockCanvasAndPost(fitCanvas);
                }
            }

            canvas = holder.lockCanvas(bounds);
            if (canvas != null) {

                canvas.translate(offsetX, offsetY);
                canvas.scale(scale, scale);

                canvas.drawColor(Color.BLACK);
                movie.draw(canvas, 0, 0);
            }
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
        // Removing first leaves a single pending frame when drawFrame is called directly while one
        // is already scheduled.
        handler.removeCallbacks(frameRunnable);
        handler.postDelayed(frameRunnable, (long)(1000f / frameRate));
    }
}
