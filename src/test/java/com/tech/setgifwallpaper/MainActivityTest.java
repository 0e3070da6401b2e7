/*
 * Robolectric tests for MainActivity. They cover the storage-permission gate, the GIF preview, the
 * picker and wallpaper buttons, analytics start-up, and the banner's fallback between two ad
 * networks. Tests launch the activity through start() or an ActivityController, run the main
 * looper, and inspect fields, views, started intents and dialogs. saveGif() copies a test resource
 * into app storage and writes its URI under the key that Helpers.gifUri reads, and
 * GifWallpaperTest uses it to change the chosen GIF. Static flags on the ad and analytics classes
 * are reset around each test.
 */
package com.tech.setgifwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.wallpaper.gif.AnimatedImageRenderer;
import app.wallpaper.gif.Permissions;

import c.d.b.c.u.Helpers;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Reset before each test, because analyticsInitialiseOnceWithTheKey expects start() to set
        // it to true.
        com.flurry.sdk.a_2.k.set(false);
    }

    @After
    public void tearDown() {
        // AdView.fill is static; clearing it keeps one test's filled banner out of the next test.
        AdView.fill = false;
    }

    MainActivity start() {
        // setup() drives create, start and resume; idling the looper afterwards runs the work
        // posted during them.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * A test GIF saved as the chosen one: wide.gif (40x20, red left half, blue right half) or
     * still.gif (20x20 green, one frame).
     */
    static Uri saveGif(Application app, String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (InputStream in = MainActivityTest.class.getResourceAsStream("/" + name)) {
            // REPLACE_EXISTING lets tests save the same name more than once in one storage
            // directory.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Uri uri = Uri.fromFile(file);
        // commit() writes the change before it returns, so the key is in place when the caller
        // continues.
        Helpers.preferences(app).edit().putString("gifUriKey", uri.toString()).commit();
        return uri;
    }

    @Test
    public void withPermissionPreviewsThePlaceholderAndWiresTheButtons() {
        // Granting before the build lets the activity find the permission during setup and create
        // the preview.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        MainActivity activity = controller.get();

        AnimatedImageRenderer renderer = (AnimatedImageRenderer) activity.renderer;
        // No GIF is saved, so the preview shows the 64-pixel-wide placeholder.
        assertEquals(64, renderer.drawable.getIntrinsicWidth());
        assertTrue(activity.findViewById(R.id.select_gif).hasOnClickListeners());
        assertTrue(activity.findViewById(R.id.cancel_gif_wallpaper).hasOnClickListeners());

        // A rotation or finishing destroys the screen: the preview's frames stop.
        controller.destroy();
        assertFalse(renderer.handler.hasCallbacks(renderer.frameRunnable));
    }

    @Test
    public void withoutPermissionTheDialogAsksAndOnlyAGrantWiresTheButtons() {
        MainActivity activity = start();
        // Without the permission, no preview renderer is made.
        assertNull(activity.renderer);
        assertTheDialogAsksForStorage(activity, "Need read permission get storage gif");

        // Request code 1 with a denial leaves the buttons without listeners.
        activity.onRequestPermissionsResult(1, Permissions.permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(activity.findViewById(R.id.select_gif).hasOnClickListeners());

        // A grant wires both buttons without restarting the activity.
        activity.onRequestPermissionsResult(1, Permissions.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.findViewById(R.id.select_gif).hasOnClickListeners());
        assertTrue(activity.findViewById(R.id.cancel_gif_wallpaper).hasOnClickListeners());
    }

    /** The latest dialog shows the message, and its button requests the storage permission. */
    static void assertTheDialogAsksForStorage(android.app.Activity activity, String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing OK is what sends the request; the looper is idled so that the request is
        // recorded.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Only the first requested permission is checked.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void selectGifOpensThePickerAndTheResultReloadsTheSavedGif() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = start();

        activity.findViewById(R.id.select_gif).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is started for a result, with SelectGif as its target.
        assertEquals(SelectGif.class.getName(), picker.getComponent().getClassName());

        // The GIF is saved before the result arrives, so the reload that follows sees the
        // 40-pixel-wide GIF.
        saveGif(app, "wide.gif");
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(40, ((AnimatedImageRenderer) activity.renderer).drawable.getIntrinsicWidth());
    }

    @Test
    public void cancelOpensTheSystemWallpaperPicker() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = start();

        activity.findViewById(R.id.cancel_gif_wallpaper).performClick();
        // ACTION_SET_WALLPAPER hands off to the system's wallpaper chooser.
        assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void analyticsInitialiseOnceWithTheKey() {
        start();
        assertTrue(com.flurry.sdk.a_2.k.get());
        assertEquals("YOUR_FLURRY_API_KEY", com.flurry.sdk.o0.c().b);
        assertEquals(app, com.flurry.sdk.e0.a);

        // Clearing the log makes the second start's warning the first entry under the tag.
        ShadowLog.clear();
        // A second activity in the same process must not initialise the SDK again.
        start();
        assertEquals("Invalid call to Init. Flurry is already initialized",
                ShadowLog.getLogsForTag("FlurryAgentImpl").get(0).msg);
    }

    @Test
    public void bannerTriesAdMobThenMoPubAndHidesBothWhenNeitherFills() {
        MainActivity activity = start();
        BannerAd banner = (BannerAd) activity.getSupportFragmentManager().findFragmentById(R.id.banner);
        AdView adMob = (AdView) banner.bannerAdView.view;
        MoPubView moPub = (MoPubView) banner.mopubAdView.view;

        // With AdView.fill false, neither network fills, so both views end GONE and loadingAd ends
        // false.
        assertEquals(AdSize.SMART_BANNER, adMob.adSize);
        assertEquals("YOUR_ADMOB_AD_UNIT_ID", adMob.adUnitId);
        assertEquals("YOUR_MOPUB_AD_UNIT_ID", moPub.adUnitId);
        assertEquals(MoPubView.MoPubAdSize.MATCH_VIEW, moPub.adSize);
        assertEquals(View.GONE, adMob.getVisibility());
        assertEquals(View.GONE, moPub.getVisibility());
        assertFalse(banner.loadingAd);

        FrameLayout container = (FrameLayout) banner.getView();
        // With both ads hidden, the container keeps a solid colour background.
        assertEquals(0xFF00796B, ((ColorDrawable) container.getBackground()).getColor());
    }

    @Test
    public void aFilledAdMobBannerStaysAndMoPubIsNeverShown() {
        // Set before start so that the first AdMob load fills.
        AdView.fill = true;
        MainActivity activity = start();
        BannerAd banner = (BannerAd) activity.getSupportFragmentManager().findFragmentById(R.id.banner);

        assertEquals(View.VISIBLE, banner.bannerAdView.view.getVisibility());
        assertEquals(View.GONE, banner.mopubAdView.view.getVisibility());
        // MoPub never receives an ad unit id, which the test takes to mean MoPub was never
        // configured.
        assertNull(((MoPubView) banner.mopubAdView.view).adUnitId);
    }
}
