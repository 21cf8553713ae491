package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the groups of pinnable action entries: the group's name and its entries in order.
 */
public abstract class AbstractActionGroup extends AbstractNode
{
    protected AbstractActionGroup()
    {
    }

    public String getName()
    {
        return name;
    }

    protected void updateName(final String name)
    {
        // Only null is refused, and only with assertions on; an empty name is accepted.
        assert Preconditions.check(name != null);
        this.name = name;
    }

    public List getEntries()
    {
        // This is a read-only view, so entries added later show through it.
        return Collections.unmodifiableList(entries);
    }

    public void addEntry(final PinnableAction entry)
    {
        assert Preconditions.check(entry != null);
        // Duplicates are kept, in the order they are added.
        entries.add(entry);
    }

    /** Ends the group's creation: its members are created. */
    protected void completeCreation()
    {
        // initialize runs before the flag is set, so isComplete is still false while the members
        // are being created.
        initialize();
        complete = true;
    }

    public boolean isComplete()
    {
        return complete;
    }

    private String name = "";
    private final List<PinnableAction> entries = new ArrayList<>();
    private boolean complete;
}
