package unnamed;

/**
 * Where a popup opens: the component it opens from.
 */
public interface PopupContext
{
    /**
     * The component the popup opens from, not a screen position.
     */
    Component getAnchor();
}
