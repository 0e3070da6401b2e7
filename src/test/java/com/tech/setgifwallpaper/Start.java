/*
 * Renders the main screen to a PNG instead of asserting anything, so the app can be seen without a
 * device. PAUSED looper mode holds posted work until idleMainLooper runs it, so the window is laid
 * out before it is drawn.
 */
package com.tech.setgifwallpaper;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): Robolectric plays Android. Grants READ_EXTERNAL_STORAGE as a user
 * would, starts MainActivity, lets the main looper run and saves a PNG of the whole window.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {
    @Test
    public void start() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        View window = controller.get().getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, and draw() paints the whole window
        // hierarchy into it.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory; it is printed as an absolute path below.
        File png = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen: " + png);
    }
}
