package unnamed;

import com.drarovan.ramona.protocol.ValueSource;

/**
 * The context of the bindings' value sources: it gives the source that has no value, for the
 * values a binding does not expose.
 */
public class SourceContext
{
    /** The context the bindings share. */
    public static final SourceContext DEFAULT = new SourceContext();

    /**
     * This is built once, so every call returns the same empty source, whose value is always null.
     */
    private final ValueSource emptySource = () -> null;

    public ValueSource getEmptySource()
    {
        return emptySource;
    }
}
