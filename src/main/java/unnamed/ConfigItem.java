package unnamed;

/**
 * An item of the program whose selection options are configured, known by its name.
 */
public class ConfigItem
{
    private final String name;

    /**
     * The name is stored as given; a null name is not rejected.
     */
    public ConfigItem(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
