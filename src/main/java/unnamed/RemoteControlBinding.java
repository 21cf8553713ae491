package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The binding of a remote controls page to the controller that shows and changes it.
 */
public class RemoteControlBinding extends AbstractNode
{
    public RemoteControlBinding(final String controllerName)
    {
        // A binding needs a controller name; null is refused only when assertions are enabled.
        assert Preconditions.check(controllerName != null);
        this.controllerName = controllerName;
    }

    public String getControllerName()
    {
        return controllerName;
    }

    private final String controllerName;
}
