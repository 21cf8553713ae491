package unnamed;

/**
 * A value that can be set as the target of a port slot; the runtime class is a {@link ParamSlot}.
 */
public interface PortRef
{
}
