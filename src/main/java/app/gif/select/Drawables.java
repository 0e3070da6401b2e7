/*
 * Resource ids of the checked and unchecked status icons, kept as constants for the selection
 * views.
 */
package app.gif.select;

import com.tech.setgifwallpaper.R;

/** The check icons of selectable items. */
public class Drawables {
	public static final int lazy_load_list_checked = R.drawable.lazy_load_list_checked;
	public static final int lazy_load_list_unchecked = R.drawable.lazy_load_list_unchecked;
}
