package b.u.d;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the selection library's tracker under its short name. A single-selection predicate
 * clears the other keys before a key is selected.
 */
public class e<K> extends e0<K> {
    public final x<K> a_5 = new x<>();
    public final List<e0.b_2<K>> observers = new ArrayList<>();
    public final m<K> keyProvider;
    public final e0.c_2<K> predicate;

    /** When the adapter's data change, keys that no longer map to an item are deselected. */
    public final RecyclerView.AdapterDataObserver f = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            for (K key : new ArrayList<>(a_5.keys)) {
                if (keyProvider.a(key) == RecyclerView.NO_POSITION)
                    deselect(key);
            }
        }
    };

    public e(String selectionId, m<K> keyProvider, e0.c_2<K> predicate, f0<K> storage) {
        this.keyProvider = keyProvider;
        this.predicate = predicate;
    }

    @Override
    public void a(e0.b_2<K> observer) {
        observers.add(observer);
    }

    @Override
    public boolean b(K key) {
        if (a_5.contains(key) || !predicate.a(key, true))
            return false;
        if (!predicate.a())
            reset();
        a_5.keys.add(key);
        tell(key, true);
        return true;
    }

    @Override
    public void reset() {
        for (K key : new ArrayList<>(a_5.keys))
            deselect(key);
    }

    void deselect(K key) {
        a_5.keys.remove(key);
        tell(key, false);
    }

    void tell(K key, boolean selected) {
        for (e0.b_2<K> observer : observers)
            observer.a(key, selected);
    }
}
