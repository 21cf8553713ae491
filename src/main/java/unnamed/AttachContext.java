package unnamed;

/**
 * What a widget is attached to when it is shown: the display's scale of pixels to units.
 */
public interface AttachContext
{
    /**
     * The display's factor between pixels and units, read when the widget is attached.
     */
    double getScale ();
}
