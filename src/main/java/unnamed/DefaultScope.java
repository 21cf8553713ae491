package unnamed;

/**
 * The value type of expressions whose type follows from what they evaluate to at run time.
 */
public final class DefaultScope extends ValueType
{
    /**
     * The only instance, named "any"; the private constructor rules out others.
     */
    private static final DefaultScope INSTANCE = new DefaultScope();

    private DefaultScope()
    {
        super("any");
    }

    public static DefaultScope getInstance()
    {
        return INSTANCE;
    }
}
