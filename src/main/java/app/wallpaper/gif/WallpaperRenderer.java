/*
 * Operations the wallpaper engine and MainActivity call on a renderer: load a URI, fit, draw
 * frames and stop.
 */
package app.wallpaper.gif;

import android.net.Uri;

public abstract class WallpaperRenderer  {
    public abstract void load(Uri uri);
    public abstract void stop();
    public abstract void drawFrame();
    public abstract void fitToSize(int width, int height);
}
