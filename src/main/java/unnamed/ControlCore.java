package unnamed;

/**
 * The coloured control that {@link ControlEnvironment} creates and that copies of coloured
 * controls are; it is shown by a view of its own.
 */
public class ControlCore extends AbstractColoredControl implements PropertyOwner, Identifiable, Undoable, Persistent
{
    /** A new control, set up with its view. */
    public static ControlCore create()
    {
        // The constructor does no setup. Only create runs initialize and then completeCreation, in
        // that order.
        final ControlCore control = new ControlCore();
        control.initialize();
        control.completeCreation();
        return control;
    }

    public ControlCore()
    {
    }

    @Override
    protected ControlView createView()
    {
        // Each control gets its own new coloured view.
        return new ColoredControlView();
    }
}
