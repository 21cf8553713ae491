package unnamed;

/**
 * Questions about components in the widget tree.
 */
public final class Widgets
{
    private Widgets()
    {
    }

    /** Whether the component sits in a parent component. */
    public static boolean isAttached(final Component component)
    {
        // A null component counts as not attached.
        return component != null && component.getParentNode() != null;
    }
}
