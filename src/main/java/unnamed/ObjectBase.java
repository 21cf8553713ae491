package unnamed;

/**
 * Node base of the model objects that are activated once they are set up.
 */
public abstract class ObjectBase extends NodeModel
{
    protected ObjectBase()
    {
    }
}
