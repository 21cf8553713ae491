package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A note parameter with target, start value, velocity, release, pressure, slide, gain, pan, decay,
 * sustain, state and flags: the concrete class of {@link AbstractParameter47}, created by
 * {@link ParameterDescriptors}; it owns the parameters that name it as their owner.
 */
public class ParameterHost6 extends AbstractParameter47 implements ParameterParent
{
    public ParameterHost6()
    {
    }

    /** Takes a parameter that names this node as its owner under the given key. */
    public void addParameter(final DescriptorKey key, final AbstractNode parameter)
    {
        // The check runs only when assertions are enabled.
        assert Preconditions.check(parameter != null);
        // The key is not stored. Equality decides duplicates, so adding the same parameter twice
        // leaves one entry, and each add scans the whole list.
        if (!parameters.contains(parameter))
        {
            parameters.add(parameter);
        }
    }

    /**
     * Drops the given parameter; without one, drops every parameter that no longer names this node
     * as its owner.
     */
    public void removeParameter(final PropertyKey key, final AbstractNode parameter)
    {
        // Because add keeps one entry per parameter, removing the first match removes it fully.
        if (parameter != null)
        {
            parameters.remove(parameter);
            return;
        }
        // With no parameter given, entries that are not AbstractParameter13 stay. Example: with
        // owners [this, other, this] and one plain node, only the one owned by other goes.
        parameters.removeIf(p -> p instanceof AbstractParameter13 && ((AbstractParameter13) p).getOwner() != this);
    }

    /** The parameters that name this node as their owner. */
    public List<AbstractNode> getParameters()
    {
        // A read-only view, not a snapshot: later adds and removes show through it, and callers
        // cannot change the list with it.
        return Collections.unmodifiableList(parameters);
    }

    /**
     * Insertion order is kept.
     */
    private final List<AbstractNode> parameters = new ArrayList<>();
}
