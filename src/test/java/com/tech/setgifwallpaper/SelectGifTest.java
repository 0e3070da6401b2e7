/*
 * Robolectric tests for SelectGif, the activity that lists the device's GIFs and saves the tapped
 * one as the wallpaper. A test ContentProvider registered under the "media" authority answers the
 * activity's queries from an in-memory SQLite table. It also opens the files that the table's rows
 * point to, and addMedia() writes a copy of wide.gif plus a row for it. Each test starts with a
 * fresh table and a fresh Glide instance and builds the activity with or without the storage
 * permission. It then reads the grid, the empty-state view, the saved preference and the started
 * intents.
 */
package com.tech.setgifwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.gif.Permissions;

import c.d.b.c.u.Helpers;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SelectGifTest {
    /** The device's media store: rows that the test adds, queried as the app asks, and their files. */
    public static class MediaStore extends ContentProvider {
        /**
         * Static so that the provider Robolectric instantiates shares the table each test creates
         * in setUp.
         */
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Files only: the thumbnails that Glide asks for first are not there.
            if (!uri.getPath().startsWith("/external/file"))
                return new MatrixCursor(projection);
            // Other paths get an empty cursor with the requested columns, so callers see no rows
            // instead of a missing column. File queries pass the selection, arguments and sort
            // order straight to SQLite.
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try (Cursor row = db.query("files", new String[]{"_data"}, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
                row.moveToFirst();
                return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        @Override
        public String getType(Uri uri) {
            // The remaining methods do nothing, because the tests only read.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A null path creates an in-memory database, which is discarded when tearDown closes it.
        MediaStore.db = SQLiteDatabase.create(null);
        // The columns cover what the app queries and what openFile reads.
        MediaStore.db.execSQL("create table files (_id integer primary key, _display_name text, mime_type text, _data text)");
        Robolectric.setupContentProvider(MediaStore.class, "media");
    }

    void addMedia(long id, String name, String mimeType) throws Exception {
        File file = new File(app.getFilesDir(), name);
        // Every entry holds the bytes of wide.gif whatever its name or type, so only mime_type
        // tells a GIF row apart from the others.
        Files.copy(Paths.get(getClass().getResource("/wide.gif").toURI()), file.toPath());
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("_display_name", name);
        row.put("mime_type", mimeType);
        // _data is the absolute path that openFile opens.
        row.put("_data", file.getPath());
        MediaStore.db.insert("files", null, row);
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down stops its loads from reaching the
        // next test.
        Glide.tearDown();
        MediaStore.db.close();
    }

    SelectGif start() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission is granted first, so setup lists the GIFs at once without a dialog.
        return Robolectric.buildActivity(SelectGif.class).setup().get();
    }

    static String nameAt(SelectGif activity, int index) {
        RecyclerView gifs = activity.findViewById(R.id.gifs);
        // Children are in layout order, so index 0 is the first grid cell.
        return ((TextView) gifs.getChildAt(index).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void listsTheDevicesGifsNewestFirstInThreeColumnsWithThumbnails() throws Exception {
        addMedia(1, "old.gif", "image/gif");
        addMedia(2, "photo.png", "image/png");
        addMedia(3, "new.gif", "image/gif");
        SelectGif activity = start();

        RecyclerView gifs = activity.findViewById(R.id.gifs);
        // The grid has three columns, and of the three rows only the two image/gif ones are
        // listed.
        assertEquals(3, ((GridLayoutManager) gifs.getLayoutManager()).getSpanCount());
        assertEquals(2, gifs.getAdapter().getItemCount());
        // Id 3 was added last and is shown first.
        assertEquals("new.gif", nameAt(activity, 0));
        assertEquals("old.gif", nameAt(activity, 1));
        assertEquals(View.GONE, activity.findViewById(R.id.no_gif).getVisibility());

        ImageView cover = gifs.getChildAt(0).findViewById(R.id.cover);
        // Glide decodes the thumbnail off the main thread. The loop waits up to 100 times for 50
        // ms each, about 5 s in all, and runs the main looper after each wait to deliver the
        // result.
        for (int i = 0; i < 100 && cover.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(cover.getDrawable());

        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The Up button finishes the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoGifsReloadListsTheOnesAddedSinceAndResumingRefills() throws Exception {
        ActivityController<SelectGif> controller = Robolectric.buildActivity(SelectGif.class);
        // The permission is granted after the controller is built but before setup, which is when
        // the activity checks it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SelectGif activity = controller.setup().get();
        // An empty table shows the no-GIF view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_gif).getVisibility());

        addMedia(1, "first.gif", "image/gif");
        // The reload button queries again without restarting the activity.
        activity.findViewById(R.id.reload).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.no_gif).getVisibility());
        assertEquals("first.gif", nameAt(activity, 0));

        // A pause and a resume are enough to pick up media added in between.
        controller.pause();
        addMedia(2, "second.gif", "image/gif");
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.gifList.size());
        // Both rows are listed, with the newer id 2 first.
        assertEquals("second.gif", nameAt(activity, 0));
    }

    @Test
    public void withoutPermissionTheDialogAsksAndAGrantLists() throws Exception {
        addMedia(1, "only.gif", "image/gif");
        SelectGif activity = Robolectric.buildActivity(SelectGif.class).setup().get();
        // Without the grant the activity shows its own message; the helper presses OK and checks
        // the request.
        MainActivityTest.assertTheDialogAsksForStorage(activity, "Need read permission get storage gifs");

        // Request code 1 with a grant lists the GIF that already exists.
        activity.onRequestPermissionsResult(1, Permissions.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals("only.gif", nameAt(activity, 0));
    }

    @Test
    public void tappingAGifSavesItAndOpensTheLiveWallpaperPreview() throws Exception {
        addMedia(7, "chosen.gif", "image/gif");
        SelectGif activity = start();

        ((RecyclerView) activity.findViewById(R.id.gifs)).getChildAt(0).performClick();
        // The saved value is the content URI built from row id 7, which Helpers.gifUri then
        // returns.
        assertEquals("content://media/external/file/7", Helpers.preferences(app).getString("gifUriKey", null));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        // The preview intent names GifWallpaper as the live wallpaper component to show.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(new ComponentName(app, GifWallpaper.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
