package unnamed;

/**
 * A named module of scripted functions.
 */
public class ScriptModule
{
    private final String name;

    /**
     * The name is stored as given, including null.
     */
    public ScriptModule(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
