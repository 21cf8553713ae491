package unnamed;

/**
 * Node base of the parameters that sit in an owner node.
 */
public abstract class ParameterNode extends Component
{
    protected ParameterNode()
    {
    }

    /**
     * The node that holds this parameter, or null while it sits in none.
     */
    public Container3 getOwnerNode()
    {
        return (Container3) getParentNode();
    }
}
