/*
 * Lets the user pick a GIF stored on the device and hand it to the app's live wallpaper. Once
 * storage permission is held, either at creation or after the request result, setupGifList queries
 * MediaStore for GIF rows, shows them through a GifSelectView adapter and toggles an empty-state
 * panel with a reload button. Tapping an item saves its content URI under "gifUriKey" in
 * preferences and opens the system live wallpaper chooser for GifWallpaper. Returning to the
 * activity re-queries the list and clears any active selection. The gifList, adapter and prefs
 * fields are set only by setupGifList.
 */
package com.tech.setgifwallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.c.u.Helpers;
import app.gif.select.AdapterRefresher;
import app.gif.select.GifSelectView;
import app.gif.select.Ids;
import app.wallpaper.gif.Permissions;
import app.files.UriInfo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SelectGif extends AppCompatActivity {
	/**
	 * Sent with the permission request and matched in onRequestPermissionsResult, so results
	 * carrying any other code are ignored.
	 */
	public int permissionRequestCode =1;
	
    public SelectGif activity;
    public float density;
    /**
     * Assigned in setupGifList and refilled in place by onResume. It is null until permission is
     * granted, so updateEmptyView must not run before then.
     */
    public List<UriInfo> gifList;
	public GifSelectView adapter;
	
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_gif);
		activity = this;
		density = activity.getResources().getDisplayMetrics().density;

		// Without the permissions the list is not built here. It is built from
		// onRequestPermissionsResult once the user grants them.
		if (Helpers.hasPermissions(activity, Permissions.permissions))
			setupGifList();
		else
			Helpers.askForPermissions(activity, Permissions.permissions, permissionRequestCode, "Need read permission get storage gifs");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
		    case android.R.id.home:
			    activity.onBackPressed();
				break;
	    }
	    return super.onOptionsItemSelected(item);
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode != permissionRequestCode)
			return;

		// Only the first entry of grantResults is checked. An empty array counts as denied and
		// leaves the screen without a list.
		boolean allGranted = grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED);
		if (allGranted)
			setupGifList();
	}

    @Override
    public void onResume() {
        super.onResume();

        // adapter is null until setupGifList has run, so a resume before permission is granted
        // skips the refresh.
        if (adapter != null) {
            // The list is cleared and refilled rather than reassigned, so the list object
            // setupGifList passed to the adapter is the one that changes.
            gifList.clear();
            gifList.addAll(queryGifs());
            updateEmptyView();
            // Leave selection mode and clear the mark on every visible item
            if (adapter.selectionActive) {
                adapter.selectionTracker.reset();
                for (int i = 0; i < adapter.recyclerView.getChildCount(); i++) {
                    adapter.updateCheckIcon(adapter.getChildView(i).findViewById(Ids.select_status), false);
                }
            }
            ((Activity) adapter.context).runOnUiThread(new AdapterRefresher(adapter));
        }
    }

	public List<UriInfo> queryGifs() {
		Uri externalContentUri = MediaStore.Files.getContentUri("external");

		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif");


		// Selects rows whose MIME type equals the one mapped from the gif extension, with the
		// highest _ID first.
		Cursor cursor = getContentResolver().query(
				externalContentUri, new String[]{ MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME },
				MediaStore.Files.FileColumns.MIME_TYPE+"=?",
				new String[]{mimeType},
				MediaStore.Files.FileColumns._ID+" DESC");

		List<UriInfo> retList = new ArrayList<>();

		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			long rowId = cursor
					.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
			// For row id 42, the item URI is the external files URI with /42 appended.
			Uri uri = Uri.withAppendedPath(externalContentUri,
					Long.valueOf(rowId).toString());


			String basename = cursor
					.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));

			retList.add(new UriInfo(uri,basename));
		}
		cursor.close();
		return retList;
	}

    public final void setupGifList() {
	    ActionBar actionBar = activity.getSupportActionBar();
	    if (actionBar != null)
		    actionBar.setDisplayHomeAsUpEnabled(true);

        gifList = queryGifs();
        updateEmptyView();
        // The size argument is 150 dp converted to pixels, so a density of 2.0 gives 300.
        adapter = new GifSelectView(activity,findViewById(R.id.gifs),
                new GifSelectView.GridLayoutConfig(3,(int)(150*density)),
                gifList,R.layout.gif_item,
                new GifSelectView.ItemClickListener() {
                    @Override
                    public void onBind(List data, RecyclerView.ViewHolder holder, int pos) {
                        UriInfo p = (UriInfo) data.get(pos);
                        View itemView = holder.itemView;
                        Glide.with(activity).load(p.uri).centerCrop().into((ImageView) itemView.findViewById(R.id.cover));
                        ((TextView)itemView.findViewById(R.id.name)).setText(p.basename);
                    }
                }, GifSelectView.SelectionMode.NO_SELECTION);
        prefs = Helpers.preferences(activity);
        adapter.clickListener = new GifSelectView.SelectionClickListener() {
            @Override
            public void onClick(View view, List data, int position) {
                UriInfo p = (UriInfo) data.get(position);
                // commit writes synchronously, so the chosen URI is stored before the wallpaper
                // chooser opens.
                prefs.edit().putString("gifUriKey",p.uri.toString()).commit();
                setLiveWallpaper();
            }
        };
    }

    public SharedPreferences prefs;

    public final void updateEmptyView() {
        LinearLayout noGif = findViewById(R.id.no_gif);
        // The reload listener is set each time the list is empty, and a later call replaces it.
        // Reload rebuilds the query and the adapter through setupGifList.
        if (gifList.size() == 0) {
            noGif.setVisibility(View.VISIBLE);
            Button button = noGif.findViewById(R.id.reload);
            button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadGifs(SelectGif.this);
            }
        });
        } else noGif.setVisibility(View.GONE);
    }

    public static void reloadGifs(SelectGif activity) {
        activity.setupGifList();
    }

	public void setLiveWallpaper()
	{
		// Opens the system live wallpaper preview for this app's GifWallpaper component.
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, GifWallpaper.class));
		startActivity(intent);
	}
}
