package com.tech.setgifwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.wallpaper.gif.AnimatedImageRenderer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GifWallpaperTest {
    static final int RED = 0xFFE53935, BLUE = 0xFF1E88E5;

    /** A holder whose canvas draws on a bitmap that the test reads. */
    static class BitmapHolder implements SurfaceHolder {
        Bitmap bitmap;
        int locks;

        BitmapHolder(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        public Canvas lockCanvas() {
            locks++;
            return new Canvas(bitmap);
        }

        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        public void unlockCanvasAndPost(Canvas canvas) {
        }

        /** Like a real surface once its canvas is posted. */
        public Surface getSurface() {
            return new Surface(new SurfaceTexture(false)) {
                @Override
                public void unlockCanvasAndPost(Canvas canvas) {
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
        ShadowLooper.idleMainLooper();
        renderer = (AnimatedImageRenderer) engine.renderer;
        renderer.holder = holder;
    }

    @Test
    public void drawsTheSavedGifCoveringAndCentredReloadingOnAPreferenceChange() throws Exception {
        engine.onSurfaceChanged(holder, 0, 100, 200);
        assertEquals(64, renderer.drawable.getIntrinsicWidth());
        assertEquals(0xFF303030, holder.bitmap.getPixel(1, 1));

        MainActivityTest.saveWideGif(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertEquals(40, renderer.drawable.getIntrinsicWidth());
        // 40x20 on 100x200: scaled 10 times to 400x200, the middle 100 pixels shown.
        assertEquals(RED, holder.bitmap.getPixel(25, 100));
        assertEquals(BLUE, holder.bitmap.getPixel(75, 100));
        assertEquals(RED, holder.bitmap.getPixel(0, 0));
        assertEquals(BLUE, holder.bitmap.getPixel(99, 199));
    }

    @Test
    public void aSurfaceChangeRefitsAndHidingStopsTheFrames() throws Exception {
        MainActivityTest.saveWideGif(app);
        ShadowLooper.idleMainLooper();
        holder = new BitmapHolder(400, 100);
        renderer.holder = holder;
        engine.onSurfaceChanged(holder, 0, 400, 100);
        // 40x20 on 400x100: scaled 10 times to 400x200, the middle 100 rows shown.
        assertEquals(-50, renderer.offsetY);
        assertEquals(RED, holder.bitmap.getPixel(0, 0));
        assertEquals(BLUE, holder.bitmap.getPixel(399, 99));

        engine.onVisibilityChanged(true);
        engine.onVisibilityChanged(true);
        holder.locks = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(34));
        assertEquals(1, holder.locks);

        engine.onVisibilityChanged(false);
        assertFalse(renderer.handler.hasCallbacks(renderer.frameRunnable));
        assertFalse(renderer.drawable.isRunning());
        engine.onVisibilityChanged(true);
        assertTrue(renderer.handler.hasCallbacks(renderer.frameRunnable));
        engine.onDestroy();
        assertFalse(renderer.handler.hasCallbacks(renderer.frameRunnable));
    }
}
