package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the container nodes: the base state is set up first, then the children, and the container
 * is complete once {@link #complete()} has run.
 */
public abstract class ContainerBase extends BaseNode2
{
    private final List<AbstractNode> children = new ArrayList<>();

    protected ContainerBase()
    {
    }

    /** Prepares an empty container; runs before the children are created. */
    protected void initializeBase()
    {
        // Clearing lets a repeated set-up start empty, which initializeChildren asserts.
        children.clear();
    }

    /** Creates the children; containers that have children add them here with {@link #addChild}. */
    protected void initializeChildren()
    {
        // Fails if children were added before initializeBase ran.
        assert Preconditions.check(children.isEmpty());
    }

    /** Adds a child; it is owned by this container. */
    protected void addChild(final AbstractNode child)
    {
        assert Preconditions.check(child != null);
        children.add(child);
        // The child is listed before it is adopted.
        adopt(child);
    }

    public List<AbstractNode> getChildren()
    {
        // This is a read-only view, so later addChild calls show through it.
        return Collections.unmodifiableList(children);
    }

    /** Ends the set-up; from here on the container is complete. */
    public void complete()
    {
        finish();
    }

    /** Whether the container has been completed and is still usable. */
    @Override
    public boolean isComplete()
    {
        return getState();
    }
}
