/*
 * The status-icon view id, exposed as a constant for the selection views.
 */
package app.gif.select;

import com.tech.setgifwallpaper.R;

/** View ids that the selection views look up. */
public class Ids {
	public static final int select_status = R.id.select_status;
}
