package unnamed;

/**
 * A reference to a parameter node; the runtime class is a {@link Parameter2}.
 */
public interface ParamRef
{
}
