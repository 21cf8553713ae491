package unnamed;

/**
 * What an editor's view is called where it is listed.
 */
public class ViewInfo
{
    public ViewInfo(final String name)
    {
        // The name must not be null; the check runs only with assertions enabled.
        assert Preconditions.check(name != null);
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    private final String name;
}
