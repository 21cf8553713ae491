package unnamed;

/**
 * The theme as the skins and styles read it: its colour palette and the default and hover inputs
 * that every button skin starts from.
 */
public interface ButtonDefinition
{
    TrackBank getTrackBank();

    /** The same palette as getTrackBank(). */
    default TrackBank getPalette()
    {
        return getTrackBank();
    }

    /** The input settings every skin starts from; its gain holds the skin's insets. */
    Input getLayout();

    /** The input settings whose outline a skin shows on mouse-over. */
    Input getHoverOutline();

    /** The input settings whose insets a skin uses on mouse-over. */
    Input getHoverInsets();

    /** The theme's metrics: the named outlines that skins share. */
    DeviceChain getDeviceChain();

    /** The same metrics as getDeviceChain(). */
    default DeviceChain getMetrics()
    {
        return getDeviceChain();
    }

    FontSet getFontSet();
    /** The toggle styles made for this definition, by name. */
    default ToggleStyleSet getStyles()
    {
        // Builds a new ToggleStyleSet on every call, so callers that need one shared set must keep
        // the result.
        return new ToggleStyleSet(this);
    }

    /** The signal that modulated theme values follow. */
    Sidechain getSidechain();

    GainSection getGainSection();
}
