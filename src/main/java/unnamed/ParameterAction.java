package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An action on the values of a set of targets in a document: its arguments are kept by key, and
 * performing it applies it to each target in turn.
 */
public abstract class ParameterAction
{
    protected ParameterAction(final AutomationSettings master, final List targets, final List keys)
    {
        assert Preconditions.check(targets != null && keys != null);
        this.master = master;
        // The targets are copied, so later changes to the caller's list do not change what perform
        // visits.
        this.targets = new ArrayList<Object>(targets);
        // The keys are copied and made read-only, so getKeys can hand them out as they are.
        this.keys = Collections.unmodifiableList(new ArrayList<Object>(keys));
    }

    public AutomationSettings getMaster()
    {
        return master;
    }

    /** The keys of the values the action changes. */
    public List<Object> getKeys()
    {
        return keys;
    }

    public List<Object> getTargets()
    {
        // This is a read-only view over the private copy, so callers cannot add or remove targets.
        return Collections.unmodifiableList(targets);
    }

    protected Object getParameter(final Object key)
    {
        // Null when no value was set for the key, or when null itself was set.
        return parameters.get(key);
    }

    protected void setParameter(final Object key, final Object value)
    {
        // Only keys given at construction may take a value; the check runs only when assertions
        // are enabled.
        assert Preconditions.check(keys.contains(key));
        parameters.put(key, value);
    }

    protected Object getTargetValue(final ParameterTarget target, final Object key)
    {
        return target.getValue(key);
    }

    /** Applies the action to every target, writing the results through the handler. */
    public void perform(final ValueHandler handler)
    {
        assert Preconditions.check(handler != null);
        // Each target is cast to ActionTarget, so a target of another type fails with a
        // ClassCastException.
        for (final Object target : targets)
            apply(handler, (ActionTarget) target);
    }

    protected abstract void apply(ValueHandler handler, ActionTarget target);

    private final AutomationSettings master;
    private final List<Object> targets;
    private final List<Object> keys;
    private final Map<Object, Object> parameters = new HashMap<>();
}
