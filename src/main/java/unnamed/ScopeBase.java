package unnamed;

/**
 * Descriptor base of the theme nodes whose fields are scoped: the same fields for every node of the
 * scope.
 */
public abstract class ScopeBase extends Context3
{
    protected ScopeBase(final String name, final int id)
    {
        // The name and id pass through to Context3 unchanged.
        super(name, id);
    }
}
