/*
 * Reacts to each key state change in GifSelectView's tracker. The first key selected while
 * inactive turns selectionActive on, runs onFirstSelect and shows check icons on on-screen items.
 * Every change is then passed to selectionListener, and a selected key becomes lastSelected for
 * single-mode binding.
 */
package app.gif.select;

import android.view.View;

import androidx.recyclerview.selection.DefaultSelectionTracker;
import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;

/**
 * Observer class for selection.
 */
public class SelectionObserver extends SelectionTracker.SelectionObserver {
	public final GifSelectView owner;

	public SelectionObserver(GifSelectView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onItemStateChanged(Object key, boolean selected) {
		DefaultSelectionTracker selectionTracker = ((DefaultSelectionTracker)owner.selectionTracker);
		Selection selection = selectionTracker.selection;
		// For example, from an empty selection, selecting key 4 gives size 1 and activates
		// selection; selecting 9 next gives size 2 and skips this block.
		if (
			selected
			&& selection.size() == 1
			&& !owner.selectionActive
		) {
			owner.selectionActive = true;
			if (owner.onFirstSelect != null)
				owner.onFirstSelect.run();

			// show the selection status on all visible items
			for (int i = 0; i < owner.recyclerView.getChildCount(); i += 1)
				owner.recyclerView.getChildAt(i)
					.findViewById(Ids.select_status)
					.setVisibility(View.VISIBLE);
		}

		if (owner.selectionListener != null)
			owner.selectionListener
				.onSelectionChanged(owner.items, ((Long)key).intValue(), selected);

		if (selected) {
			// Updated after selectionListener runs, so the listener still sees the previous
			// lastSelected.
			owner.lastSelected = ((Long)key).intValue();
		}
	}

}
