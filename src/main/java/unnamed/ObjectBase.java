package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the model objects that are activated once they are set up.
 */
public abstract class ObjectBase extends BaseNode2
{
    protected ObjectBase()
    {
    }

    /** Creates the object's members when it is activated; subclasses create theirs after this. */
    protected void onActivate()
    {
        activate();
    }
}
