package unnamed;

/**
 * How item colours are derived: the saturation and brightness the palettes use.
 */
public class ColorSettings
{
    public ColorSettings(final float saturation, final float brightness)
    {
        // Both values are stored as given, and no range is checked here.
        this.saturation = saturation;
        this.brightness = brightness;
    }

    public float getSaturation()
    {
        return saturation;
    }

    public float getBrightness()
    {
        return brightness;
    }

    private final float saturation;
    private final float brightness;
}
