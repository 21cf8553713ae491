package unnamed;

/**
 * A colour that can be read and followed, such as the colour of a track or clip.
 */
public interface ColorSource
{
    Color getValue();

    /**
     * ColoredComponent.bindColor passes these two calls, along with getValue, to a link so that a
     * property follows this colour.
     */
    void addValueListener(ValueListener listener);

    void removeValueListener(ValueListener listener);
}
