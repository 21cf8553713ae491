package unnamed;

/**
 * Descriptor base of the panel kinds: the descriptors that the panel nodes give at their
 * {@link Panel} level.
 */
public abstract class PanelKind extends ItemKind
{
    protected PanelKind(final String name, final int id)
    {
        // The name and id go unchanged to ItemKind.
        super(name, id);
    }
}
