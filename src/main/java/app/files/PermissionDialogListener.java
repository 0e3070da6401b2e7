/*
 * Requests the stored permissions with the stored request code when any dialog button is clicked.
 * Which button was pressed is ignored. The result arrives through the activity's permission-result
 * callback, tagged with requestCode.
 */
package app.files;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/** Dialog listener that requests the given permissions. */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
	public final Activity activity;
	public final int requestCode;
	public final String[] permissions;

	public PermissionDialogListener(
			Activity activity,
			String[] permissions,
			int requestCode) {
		this.activity = activity;
		this.permissions = permissions;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		ActivityCompat.requestPermissions(activity, permissions, requestCode);
	}
}
