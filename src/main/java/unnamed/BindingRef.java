package unnamed;

/**
 * A copy of a note filter, as the bindings refer to it.
 */
public interface BindingRef
{
}
