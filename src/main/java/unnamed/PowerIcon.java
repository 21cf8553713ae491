package unnamed;

/**
 * The icon of the toggles that switch a device on and off.
 */
public final class PowerIcon
{
    private PowerIcon()
    {
    }

    public static String get()
    {
        // A resource name, the same for every power toggle.
        return "power.svg";
    }
}
