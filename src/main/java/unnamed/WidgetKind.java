package unnamed;

/**
 * Descriptor base of the widget kinds: the descriptors that the widget nodes give at their
 * {@link Widget} level.
 */
public abstract class WidgetKind extends PanelKind
{
    protected WidgetKind(final String name, final int id)
    {
        // Name and id pass unchanged to PanelKind.
        super(name, id);
    }
}
