/*
 * Creates named groups of pinnable actions through a factory that names, completes and checks each
 * new group.
 */
package unnamed;

import java.util.List;

public class ActionGroup extends AbstractActionGroup implements ActionCollection
{
    public static ActionGroup create(final String label)
    {
        final ActionGroup item = new ActionGroup();
        item.initWithName(label);
        item.completeCreation();
        assert(Assert.verify(item.isValid()));
        return item;
    }

    protected ActionGroup()
    {
        super();
    }

    protected final void initWithName(final String name)
    {
        updateName(name);
    }

    public boolean hasActiveItem() {
        // Returns true at the first entry whose owning item is active; an empty group yields
        // false.
        for (PinnableAction entry : (List<PinnableAction>) getEntries()) {
            if (entry.getOwner().isActive()) return true;
        }
        return false;
    }
}
