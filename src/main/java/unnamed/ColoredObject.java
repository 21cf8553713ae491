package unnamed;

/**
 * An object shown in a colour of its own, such as a track or clip.
 */
public interface ColoredObject
{
    /**
     * Gives a source that can be followed rather than a fixed colour, so it can be passed to
     * ColoredComponent.bindColor.
     */
    ColorSource getColor();
}
