/*
 * Main screen: once storage read permission is granted, it wires two buttons and shows the chosen
 * GIF in a preview SurfaceView through a WallpaperRenderer. One button opens SelectGif for a
 * result, and returning reloads the preview; the other opens the system wallpaper picker. onCreate
 * also runs initAnalytics to start Flurry analytics.
 */
package com.tech.setgifwallpaper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.gif.Permissions;
import app.wallpaper.gif.WallpaperRenderer;

import c.d.b.c.u.Helpers;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryModule;
import com.flurry.android.FlurryPerformance;
import com.flurry.sdk.a7;
import com.flurry.sdk.a_2$b;
import com.flurry.sdk.a_2$c;
import com.flurry.sdk.a_2$e;
import com.flurry.sdk.a_2$f;
import com.flurry.sdk.a_2$g;
import com.flurry.sdk.e0;
import com.flurry.sdk.g1;
import com.flurry.sdk.o0;
import com.flurry.sdk.o2;
import com.flurry.sdk.v4;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Both request codes are 1; they are told apart by the callback that receives them, not by
     * value.
     */
    public int selectGifRequestCode = 1;
    public int permissionRequestCode = 1;
    public SurfaceView surfaceView;
    public WallpaperRenderer renderer;
    /**
     * Self-reference used as the Context inside anonymous listeners, where this names the
     * listener.
     */
    public MainActivity activity;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever URI Helpers holds, whatever resultCode says; the running frame loop
        // then picks up the new image.
        if (requestCode == selectGifRequestCode) {
            renderer.load(Helpers.gifUri(activity));
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        activity = this;

        // Without the permission, buttons and preview are set up only once
        // onRequestPermissionsResult reports a grant.
        if (Helpers.hasPermissions(activity, Permissions.permissions)) {
            setupButtons();
        }
        else {
            Helpers.askForPermissions(activity, Permissions.permissions, permissionRequestCode,
                "Need read permission get storage gif");
        }

        initAnalytics();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The preview's frame loop would otherwise keep drawing and hold this activity.
        if (renderer != null)
            renderer.stop();
    }

    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Only the first result is read, matching the single entry in Permissions.permissions.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupButtons();
            }
        }
    }

    public final void setupButtons() {
        findViewById(R.id.select_gif).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back to onActivityResult under selectGifRequestCode.
                startActivityForResult(new Intent(activity, SelectGif.class), selectGifRequestCode);
            }
        });

        findViewById(R.id.cancel_gif_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
            }
        });

        surfaceView = findViewById(R.id.current_gif);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        // stop and then drawFrame start a single frame loop for the preview.
        renderer = Helpers.createRenderer(activity, surfaceView.getHolder());
        renderer.stop();
        renderer.drawFrame();
    }



    /**
     * Returns early when FlurryAgent.a() returns false. Otherwise it stores the application
     * context and the key, then runs the setup only while a_2.k.get() is false. That branch
     * registers the empty module list, queues configuration tasks through flurryAgent.c, and ends
     * with k.set(true).
     */
    public void initAnalytics() {
        int performanceMetrics = FlurryPerformance.NONE;
        ArrayList<FlurryModule> analyticsModuleFactories = new ArrayList<>();
        if (!FlurryAgent.a()) {
            return;
        }
        if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
            throw new IllegalArgumentException("API key not specified");
        }
        e0.a = getApplicationContext();
        o0 o = o0.c();
        o.b = "YOUR_FLURRY_API_KEY";


        final com.flurry.sdk.a_2 flurryAgent = com.flurry.sdk.a_2.a();


        if (com.flurry.sdk.a_2.k.get()) {
            g1.a(Log.VERBOSE, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized");
        } else {
            g1.a(Log.VERBOSE, "FlurryAgentImpl", "Initializing Flurry SDK");

            if (com.flurry.sdk.a_2.k.get()) {
                g1.a(Log.VERBOSE, "FlurryAgentImpl", "Invalid call to register. Flurry is already initialized");
            } else {
                flurryAgent.j = analyticsModuleFactories;
            }
            o2.a();
            flurryAgent.c(new a_2$b(flurryAgent, this, analyticsModuleFactories));


            v4 apiKeyConfiguration = v4.a();
            a7 flurrySdk = a7.a();
            // The configuration values are copied across only when a7.a() returns an object.
            if (flurrySdk != null) {
                flurrySdk.a.a(apiKeyConfiguration.g);
                flurrySdk.b.a(apiKeyConfiguration.h);
                flurrySdk.c.a(apiKeyConfiguration.e);
                flurrySdk.d.a(apiKeyConfiguration.f);
                flurrySdk.e.a(apiKeyConfiguration.k);
                flurrySdk.f.a(apiKeyConfiguration.c);
                flurrySdk.g.a(apiKeyConfiguration.d);
                flurrySdk.h.a(apiKeyConfiguration.j);
                flurrySdk.i.a(apiKeyConfiguration.a);
                flurrySdk.j.a(apiKeyConfiguration.i);
                flurrySdk.k.a(apiKeyConfiguration.b);
                flurrySdk.l.a(apiKeyConfiguration.l);
                flurrySdk.n.a(apiKeyConfiguration.m);
                flurrySdk.o.a(apiKeyConfiguration.n);
                flurrySdk.p.a(apiKeyConfiguration.o);
            }

            o0 sessionCookie = o0.c();
            sessionCookie.b();

            a7.a().f.l = true;

            g1.a = false;
            g1.b = Log.WARN;
            flurryAgent.c(new a_2$c(flurryAgent, 10000L, null));
            flurryAgent.c(new a_2$g(flurryAgent, true, false));
            flurryAgent.c(new a_2$e(flurryAgent, performanceMetrics, this));
            flurryAgent.c(new a_2$f(flurryAgent, false));
            com.flurry.sdk.a_2.k.set(true);
        }

    }
}
