package unnamed;

/**
 * A node below BaseObject7 that can be copied as a base node.
 */
public abstract class BaseNode3 extends BaseObject7
{
    protected BaseNode3()
    {
    }

    public BaseNode3 asBase()
    {
        // The copy must itself be a BaseNode3, or the cast fails.
        return (BaseNode3) copyNode();
    }
}
