package unnamed;

/**
 * The tree node that the program creates and copies; its descriptor is
 * {@link ModelContext#INSTANCE}.
 */
public class NodeCopy2 extends AbstractTreeNode implements EventEmitter
{
    public NodeCopy2()
    {
    }

    /**
     * Narrows the return type to ModelContext, so getContext must give a ModelContext.
     */
    @Override
    public ModelContext getParameterSource()
    {
        return getContext();
    }
}
