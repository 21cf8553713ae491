package unnamed;

import java.util.function.Consumer;

/**
 * The pointer moved; dispatching hands the event to its receiver.
 */
public class PointerMoveEvent extends PointerEvent
{
    private final Consumer<PointerMoveEvent> receiver;

    public PointerMoveEvent (final double x, final double y, final Modifiers modifiers, final Consumer<PointerMoveEvent> receiver)
    {
        super (x, y, modifiers);
        // Required, because dispatch calls the receiver without a check.
        assert Preconditions.check (receiver != null);
        this.receiver = receiver;
    }

    @Override
    public void dispatch ()
    {
        // The receiver gets this very event, on the dispatching thread.
        this.receiver.accept (this);
    }
}
