package unnamed;

/**
 * A value that can be set into a multi-value slot; the runtime class is a {@link MultiParameterValue}.
 */
public interface ClipRef
{
}
