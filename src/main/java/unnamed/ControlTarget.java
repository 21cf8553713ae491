package unnamed;

/**
 * What a control entry drives; a target bound to a space is reached only through that space.
 */
public interface ControlTarget
{
    /** The space the target is bound to, or null. */
    Object getSpace();
}
