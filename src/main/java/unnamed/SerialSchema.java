package unnamed;

import com.drarovan.base.serial.SerialId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fields a serialized type has, by their serial ids, in order.
 */
public class SerialSchema {
    private final List<SerialId> ids = new ArrayList<>();

    public void add(final SerialId id) {
        // Each id is kept once, at the place it was first added. Lookups and adds scan the list.
        if (!ids.contains(id)) {
            ids.add(id);
        }
    }

    public boolean contains(final SerialId id) {
        return ids.contains(id);
    }

    public List<SerialId> getIds() {
        return Collections.unmodifiableList(ids);
    }

    public SerialSchema copy() {
        final SerialSchema copy = new SerialSchema();
        // The copy has its own list, so adds to either schema do not reach the other.
        copy.ids.addAll(ids);
        return copy;
    }
}
