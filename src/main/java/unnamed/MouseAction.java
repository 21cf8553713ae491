package unnamed;

import java.util.function.Consumer;

/**
 * What a pointer press does, with its description for the status line.
 */
public class MouseAction
{
    private final String description;
    private final Consumer<PointerEvent> handler;

    public MouseAction (final String description, final Consumer<PointerEvent> handler)
    {
        // The handler must be set; description is not checked and may be null.
        assert Preconditions.check (handler != null);
        this.description = description;
        this.handler = handler;
    }

    public String getDescription ()
    {
        return this.description;
    }

    public void perform (final PointerEvent event)
    {
        // Runs the handler on the calling thread; its exceptions reach the caller.
        this.handler.accept (event);
    }
}
