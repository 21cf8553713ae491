package unnamed;

/**
 * Node base of the signal nodes: runs their {@link #onInit()} step when the node is set up.
 */
public abstract class ObjectNode extends AbstractParameterBase
{
    protected ObjectNode()
    {
    }

    @Override
    protected void initialize()
    {
        super.initialize();
        onInit();
    }

    /** Creates the node's members when it is set up; subclasses create their children here. */
    protected void onInit()
    {
    }
}
