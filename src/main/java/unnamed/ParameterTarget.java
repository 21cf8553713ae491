package unnamed;

/**
 * A target of parameter actions: it gives its values by key.
 */
public interface ParameterTarget extends ActionTarget
{
    /** The target's current value under the key, or null when it has none. */
    Object getValue(Object key);
}
