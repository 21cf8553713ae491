package unnamed;

/**
 * Gives the colour a component paints in; by default the highlight colour while enabled, else a
 * neutral grey.
 */
public interface ColorFactory
{
    /**
     * Enabled components get CURSOR, disabled ones NEUTRAL.
     */
    ColorFactory DEFAULT = component -> component.isEnabled() ? Color.CURSOR : Color.NEUTRAL;

    Color create(Component component);
}
