/*
 * Static helpers that the activities and the wallpaper engine share. The permission check and the
 * dialog that asks for permissions come first. preferences() opens one private file named after
 * the package. gifUri() reads the "gifUriKey" entry from that file, or falls back to a placeholder
 * copied into app storage. createRenderer() passes that URI to a renderer chosen by API level, so
 * the renderer receives whichever GIF is saved at the moment it is built.
 */
package c.d.b.c.u;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import app.files.PermissionDialogListener;
import app.wallpaper.gif.AnimatedImageRenderer;
import app.wallpaper.gif.MovieRenderer;
import app.wallpaper.gif.WallpaperRenderer;

import com.tech.setgifwallpaper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's shared helpers: permissions, its preferences, the saved GIF and the renderer that
 * draws it.
 */
public class Helpers {

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(Activity activity, String[] permissions) {
        // An empty array returns true at once; the first denied permission returns false, and the
        // rest are not checked.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /** Shows the message; its button asks for the permissions. */
    public static void askForPermissions(Activity activity, String[] permissions, int requestCode, String message) {
        // Nothing is requested until the user presses OK; the listener then carries the
        // permissions and the request code into the request.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new PermissionDialogListener(activity, permissions, requestCode))
                .show();
    }

    /** The preferences shared by the activities and the wallpaper service. */
    public static SharedPreferences preferences(Context context) {
        // Naming the file after the package gives the activities and the service in that package
        // the same preferences file.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * The GIF saved under "gifUriKey", or the bundled placeholder until one is saved. The
     * placeholder is copied out of the apk once, so that every decoder reads it as a whole file.
     */
    public static Uri gifUri(Context context) {
        String saved = preferences(context).getString("gifUriKey", null);
        if (saved != null)
            return Uri.parse(saved);
        // The fixed file name means later calls find the file and skip the copy.
        File file = new File(context.getFilesDir(), "placeholder.gif");
        if (!file.exists()) {
            try (InputStream in = context.getResources().openRawResource(R.raw.placeholder);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read() reports the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
            } catch (IOException e) {
                // An I/O failure reaches the caller as an unchecked exception.
                throw new RuntimeException(e);
            }
        }
        return Uri.fromFile(file);
    }

    /** Draws the saved GIF on the holder: AnimatedImageDrawable from Android 9, Movie before. */
    public static WallpaperRenderer createRenderer(Context context, SurfaceHolder holder) {
        // Build.VERSION_CODES.P is API 28; on API 27 and below the Movie-based renderer is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return new AnimatedImageRenderer(context, holder, gifUri(context));
        return new MovieRenderer(context, holder, gifUri(context));
    }
}
