package unnamed;

/**
 * A value that can be set into a value slot; the runtime class is a {@link ParamSlot}.
 */
public interface ValueRef
{
}
