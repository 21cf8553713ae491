package unnamed;

/**
 * The concrete colour node: a colour with its components, created by {@link ColorType}.
 */
public class ColorHandle extends AbstractColor
{
    public ColorHandle()
    {
        // initialize runs in the constructor, before any caller holds the handle.
        initialize();
    }
}
