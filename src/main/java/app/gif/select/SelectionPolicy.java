package app.gif.select;

import androidx.recyclerview.selection.SelectionTracker;

/** Policy class to tell selection status. */
public class SelectionPolicy extends SelectionTracker.SelectionPredicate {
	/** Owner instance. */
	public final GifSelectView owner;

	/** Simple constructor only to set owner instance. */
	public SelectionPolicy(GifSelectView owner) {
		super();
		this.owner = owner;
	}

	/** @return true if enable multiple selection. */
	@Override
	public boolean canSelectMultiple() {
		return owner.isMultiple;
	}

	/**
	 * Always allows the change, whatever the position or next state.
	 */
	@Override
	public boolean canSetStateAtPosition(int position, boolean nextState) {
		// do nothing
		return true;
	}

	@Override
	public boolean canSetStateForKey(Object key, boolean nextState) {
		// Keys must be Long, or this cast throws.
		Long number = (Long) key;
		return true;
	}

}
