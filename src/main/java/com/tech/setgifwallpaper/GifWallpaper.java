/*
 * Live wallpaper service whose engine draws the selected GIF through a WallpaperRenderer built by
 * Helpers. Each engine reloads the image on preference changes, refits when the surface size
 * changes, and pauses its frame loop while hidden. stop is called before every drawFrame here, so
 * a frame already scheduled is cleared and only one loop keeps running.
 */
package com.tech.setgifwallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.wallpaper.gif.WallpaperRenderer;

import c.d.b.c.u.Helpers;

public class GifWallpaper extends WallpaperService {
    public Engine onCreateEngine() {
        return new GifEngine();
    }

    public class GifEngine extends Engine {
        public WallpaperRenderer renderer;
        /** Held here because the preferences hold their listeners only weakly. */
        public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
        public Context context = getApplicationContext();

        public GifEngine() {
            renderer = Helpers.createRenderer(context, getSurfaceHolder());

            SharedPreferences sp = Helpers.preferences(context);
            // Any key change triggers a reload, not only the one holding the image.
            sp.registerOnSharedPreferenceChangeListener(preferenceListener =
                    new SharedPreferences.OnSharedPreferenceChangeListener() {
                        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                            // Refresh
                            renderer.load(Helpers.gifUri(context));
                            renderer.stop();
                            renderer.drawFrame();
                        }
                    }
            );
        }

        public void onDestroy() {
            super.onDestroy();
            // Unregistered before stopping, so a late preference change cannot restart drawing.
            Helpers.preferences(context).unregisterOnSharedPreferenceChangeListener(preferenceListener);
            renderer.stop();
        }

        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Fitting to the new size first lets drawFrame draw at once with the right scale.
            renderer.fitToSize(width, height);
            renderer.stop();
            renderer.drawFrame();
        }

        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                renderer.stop();
                renderer.drawFrame();
            }
            else {
                // A hidden wallpaper draws nothing; the loop restarts when it becomes visible
                // again.
                renderer.stop();
            }
        }
    }
}
