package unnamed;

/**
 * A notice that a device definition carries for its users, such as a hint about its use.
 */
public class DeviceNotice
{
    public DeviceNotice(final String text)
    {
        // The text must not be null; this is checked only with assertions on.
        assert Preconditions.check(text != null);
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    private final String text;
}
