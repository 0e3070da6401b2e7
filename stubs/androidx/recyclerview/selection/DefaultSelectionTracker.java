package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the selection library's tracker. A single-selection predicate clears the other keys
 * before a key is selected.
 */
public class DefaultSelectionTracker<K> extends SelectionTracker<K> {
    public final Selection<K> selection = new Selection<>();
    public final List<SelectionObserver<K>> observers = new ArrayList<>();
    public final ItemKeyProvider<K> keyProvider;
    public final SelectionPredicate<K> predicate;

    /** When the adapter's data change, keys that no longer map to an item are deselected. */
    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            for (K key : new ArrayList<>(selection.keys)) {
                if (keyProvider.getPosition(key) == RecyclerView.NO_POSITION)
                    deselect(key);
            }
        }
    };

    /**
     * The selectionId and storage are ignored, so this tracker never saves or restores a selection
     * as the library's can.
     */
    public DefaultSelectionTracker(String selectionId, ItemKeyProvider<K> keyProvider,
                                   SelectionPredicate<K> predicate, StorageStrategy<K> storage) {
        this.keyProvider = keyProvider;
        this.predicate = predicate;
    }

    @Override
    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    @Override
    public boolean select(K key) {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true))
            return false;
        if (!predicate.canSelectMultiple())
            reset();
        selection.keys.add(key);
        tell(key, true);
        return true;
    }

    @Override
    public void reset() {
        for (K key : new ArrayList<>(selection.keys))
            deselect(key);
    }

    void deselect(K key) {
        selection.keys.remove(key);
        tell(key, false);
    }

    void tell(K key, boolean selected) {
        for (SelectionObserver<K> observer : observers)
            observer.onItemStateChanged(key, selected);
    }
}
