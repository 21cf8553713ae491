package unnamed;

/**
 * The texts of toolbars and tabs under the name ToolbarLabels; the look-up is that of {@link Localizer}.
 */
public class ToolbarLabels extends Localizer
{
    /**
     * Protected, so only subclasses or classes of this package can make one.
     */
    protected ToolbarLabels()
    {
    }
}
