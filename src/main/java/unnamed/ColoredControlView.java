package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The view of a coloured control: a node owned by the control it shows.
 */
public class ColoredControlView extends AbstractNode implements ControlView
{
    /** The control the view shows, or null while the view is not attached. */
    public ColoredControl getControl()
    {
        // The cast throws ClassCastException when the parent node is not a ColoredControl.
        return (ColoredControl) getParentNode();
    }
}
