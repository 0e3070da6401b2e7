package androidx.recyclerview.selection;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the selection library's selection: the selected keys. */
public class Selection<K> {
    final Set<K> keys = new LinkedHashSet<>();

    public boolean contains(Object key) {
        return keys.contains(key);
    }

    public int size() {
        return keys.size();
    }
}
