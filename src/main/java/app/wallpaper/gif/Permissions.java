/*
 * Runtime permissions MainActivity checks and requests before it sets up the preview.
 */
package app.wallpaper.gif;

import android.Manifest;

public class Permissions {

    public static String[] permissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
