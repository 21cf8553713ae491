package unnamed;

/**
 * How a chooser's panel is painted: as taking input or not.
 */
public enum PanelStyle
{
    /**
     * ACTIVE paints the panel as taking input, INACTIVE as not.
     */
    ACTIVE, INACTIVE
}
