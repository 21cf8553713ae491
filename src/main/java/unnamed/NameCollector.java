/*
 * Collector that adds the name of each model item's object to a NameList of changes.
 */
package unnamed;

import com.drarovan.ramona.core.Collector;
import com.drarovan.ramona.core.NameList;

import java.util.Collection;

class NameCollector extends Collector {
    final Collection items;
    final Model owner;

    NameCollector(Model owner, Collection items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    protected void collect(NameList changes) {
        // The raw collection is cast to ModelItem elements, so any other element type fails with
        // ClassCastException while collecting.
        for (ModelItem item : (Collection<ModelItem>) items) {
            changes.add(item.getObject().getName());
        }
    }
}
