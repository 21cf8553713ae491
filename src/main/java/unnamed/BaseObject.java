package unnamed;

/**
 * A node that can be copied as a base object of the model; the level between Component and
 * BaseObject6.
 */
public abstract class BaseObject extends Component
{
    protected BaseObject()
    {
    }

    public BaseObject copyBaseObject()
    {
        return (BaseObject) copyNode();
    }
}
