package unnamed;

/**
 * A node that can be pinned; it gives its descriptor in the forms its users ask for.
 */
public interface Pinnable
{
    /**
     * Typed as ParameterType9, the superclass of ParameterizedObjectTarget and ParentContext.
     */
    ParameterType9 getContainerType();

    TypeInfo2 getViewType();

    ParameterSource3 getNodeType();
}
