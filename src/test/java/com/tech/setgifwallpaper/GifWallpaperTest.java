/*
 * Robolectric tests for the GIF live wallpaper engine, with a renderer that draws onto a test
 * bitmap. setUp creates the service and its engine, then swaps the renderer's holder for a
 * BitmapHolder. Each test changes the surface size, saves a GIF through MainActivityTest.saveGif
 * and advances the main looper. It then reads pixels, offsets and the handler's queued frame
 * callbacks to check scaling, reloading and stopping.
 */
package com.tech.setgifwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.wallpaper.gif.AnimatedImageRenderer;
import app.wallpaper.gif.MovieRenderer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GifWallpaperTest {
    /**
     * The colours asserted for the left and right halves of wide.gif and for still.gif.
     */
    static final int RED = 0xFFE53935, BLUE = 0xFF1E88E5, GREEN = 0xFF43A047;

    /** A holder whose canvas draws on a bitmap that the test reads. */
    static class BitmapHolder implements SurfaceHolder {
        Bitmap bitmap;
        /**
         * The number of lockCanvas calls, which the tests use to count drawn frames.
         */
        int locks;

        BitmapHolder(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        public Canvas lockCanvas() {
            locks++;
            // Every lock draws straight onto the same bitmap, so its pixels stay readable after
            // any number of frames.
            return new Canvas(bitmap);
        }

        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        /**
         * There is nothing to post, because the pixels are already in the bitmap.
         */
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        /** Like a real surface once its canvas is posted. */
        public Surface getSurface() {
            return new Surface(new SurfaceTexture(false)) {
                @Override
                public void unlockCanvasAndPost(Canvas canvas) {
                    // Any post through this surface throws, so a renderer that posts here fails
                    // the test instead of drawing.
                    throw new IllegalStateException("Surface was not locked");
                }
            };
        }

        public void addCallback(Callback callback) {
        }

        public void removeCallback(Callback callback) {
        }

        public boolean isCreating() {
            return false;
        }

        public void setType(int type) {
        }

        public void setFixedSize(int width, int height) {
        }

        public void setSizeFromLayout() {
        }

        public void setFormat(int format) {
        }

        public void setKeepScreenOn(boolean screenOn) {
        }

        public Rect getSurfaceFrame() {
            // The surface frame reports the bitmap's size.
            return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    Application app;
    GifWallpaper.GifEngine engine;
    AnimatedImageRenderer renderer;
    BitmapHolder holder = new BitmapHolder(100, 200);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GifWallpaper service = Robolectric.setupService(GifWallpaper.class);
        engine = (GifWallpaper.GifEngine) service.onCreateEngine();
        // Runs the work the engine posted while it was being created, so the renderer exists
        // before it is read.
        ShadowLooper.idleMainLooper();
        // The cast holds because createRenderer picks AnimatedImageRenderer on API 28 and above.
        renderer = (AnimatedImageRenderer) engine.renderer;
        // From here on the renderer draws onto the test bitmap instead of the engine's surface.
        renderer.holder = holder;
    }

    @Test
    public void drawsTheSavedGifCoveringAndCentredReloadingOnAPreferenceChange() throws Exception {
        engine.onSurfaceChanged(holder, 0, 100, 200);
        // With no GIF saved, the 64-pixel-wide placeholder is the one loaded.
        assertEquals(64, renderer.drawable.getIntrinsicWidth());
        assertEquals(0xFF303030, holder.bitmap.getPixel(1, 1));

        // The preferences hold their listeners weakly: the engine must keep its own.
        System.gc();
        // The collection runs before the save, so a listener held only weakly would already be
        // gone and the reload below would not happen.
        MainActivityTest.saveGif(app, "wide.gif");
        // 40 ms of looper time lets the preference change reach the engine and a frame be drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertEquals(40, renderer.drawable.getIntrinsicWidth());
        // 40x20 on 100x200: scaled 10 times to 400x200, the middle 100 pixels shown.
        assertEquals(RED, holder.bitmap.getPixel(25, 100));
        // The scale is max(100/40, 200/20) = 10 and offsetX is (100 - 400) / 2 = -150. So x 25
        // maps to source column (25 + 150) / 10 = 17.5, in the red half, and x 75 maps to 22.5, in
        // the blue half.
        assertEquals(BLUE, holder.bitmap.getPixel(75, 100));
        // The corners are covered too, because the scaled image spans the full 200-pixel height
        // and overflows the width.
        assertEquals(RED, holder.bitmap.getPixel(0, 0));
        assertEquals(BLUE, holder.bitmap.getPixel(99, 199));

        // A one-frame GIF decodes as a still image.
        MainActivityTest.saveGif(app, "still.gif");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        // still.gif is 20x20; scaled by max(100/20, 200/20) = 10 it becomes 200x200, which covers
        // every pixel of the 100x200 bitmap.
        assertEquals(GREEN, holder.bitmap.getPixel(50, 100));
        assertEquals(GREEN, holder.bitmap.getPixel(99, 199));
    }

    @Test
    public void aSurfaceChangeRefitsAndHidingStopsTheFrames() throws Exception {
        MainActivityTest.saveGif(app, "wide.gif");
        ShadowLooper.idleMainLooper();
        // A fresh holder of the new size is handed to both the renderer and the engine.
        holder = new BitmapHolder(400, 100);
        renderer.holder = holder;
        engine.onSurfaceChanged(holder, 0, 400, 100);
        // 40x20 on 400x100: scaled 10 times to 400x200, the middle 100 rows shown.
        assertEquals(-50, renderer.offsetY);
        // The scale is max(400/40, 100/20) = 10, so offsetY is (100 - 200) / 2 = -50; the corners
        // still show red and blue.
        assertEquals(RED, holder.bitmap.getPixel(0, 0));
        assertEquals(BLUE, holder.bitmap.getPixel(399, 99));

        engine.onVisibilityChanged(true);
        // A second call with true must not start a second frame loop.
        engine.onVisibilityChanged(true);
        // Locks are counted only from this point, after both visibility calls.
        holder.locks = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(34));
        // A duplicate loop would add locks in this window; exactly one is expected.
        assertEquals(1, holder.locks);

        engine.onVisibilityChanged(false);
        // Hiding removes the queued frame and stops the drawable's own animation.
        assertFalse(renderer.handler.hasCallbacks(renderer.frameRunnable));
        assertFalse(((Animatable) renderer.drawable).isRunning());
        engine.onVisibilityChanged(true);
        assertTrue(renderer.handler.hasCallbacks(renderer.frameRunnable));
        // Destroying clears the frame callback even though the engine is still visible.
        engine.onDestroy();
        assertFalse(renderer.handler.hasCallbacks(renderer.frameRunnable));
        // A destroyed engine no longer hears the preferences.
        MainActivityTest.saveGif(app, "still.gif");
        ShadowLooper.idleMainLooper();
        // After destroy, a preference change queues no frame, which shows the engine's listener is
        // gone.
        assertFalse(renderer.handler.hasCallbacks(renderer.frameRunnable));
    }

    @Test
    public void theMovieRendererStandsAFileThatIsNotAGif() throws Exception {
        File file = new File(app.getFilesDir(), "notes.txt");
        Files.write(file.toPath(), "not a gif".getBytes());
        // A text file under a file URI, which the Movie renderer reads directly whatever the API
        // level.
        MovieRenderer movieRenderer = new MovieRenderer(app, holder, Uri.fromFile(file));
        movieRenderer.load(Uri.fromFile(file));
        // Content that is not a GIF leaves movie null instead of throwing.
        assertNull(movieRenderer.movie);
    }
}
