/*
 * Runnable that makes the owner's adapter rebind all items, for code that takes a Runnable.
 */
package app.gif.select;

public class AdapterRefresher implements Runnable {
	public final GifSelectView owner;

	public AdapterRefresher(GifSelectView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.adapter.notifyDataSetChanged();
	}
}
