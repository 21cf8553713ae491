package unnamed;

import java.util.function.Consumer;

/**
 * The pointer was pressed at a position in a widget's coordinates; the event is also the state of the pointer when the press
 * starts. Dispatching hands the event to its receiver.
 */
public class PointerPressEvent extends PointerEvent implements PointerState
{
    private final Consumer<PointerPressEvent> receiver;

    public PointerPressEvent (final double x, final double y, final Modifiers modifiers, final Consumer<PointerPressEvent> receiver)
    {
        super (x, y, modifiers);
        // Required, because dispatch calls the receiver without a check.
        assert Preconditions.check (receiver != null);
        this.receiver = receiver;
    }

    @Override
    public void dispatch ()
    {
        // Because this event is a PointerState, it is itself the pointer state at the start of the
        // press.
        this.receiver.accept (this);
    }
}
