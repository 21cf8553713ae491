package unnamed;

/**
 * The frame that {@link BaseCopy#wrap} creates: one component inside padding.
 */
public class PaddedFrame extends BaseCopy
{
    /**
     * Protected: made from within the package or by subclasses.
     */
    protected PaddedFrame()
    {
    }
}
