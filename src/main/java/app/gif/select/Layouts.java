/*
 * Grid and list item layout resource ids, exposed as constants for the selection views.
 */
package app.gif.select;

import com.tech.setgifwallpaper.R;

/** The wrappers that carry each item and its status icon. */
public class Layouts {
	public static final int lazy_load_grid_item = R.layout.lazy_load_grid_item;
	public static final int lazy_load_list_item = R.layout.lazy_load_list_item;
}
