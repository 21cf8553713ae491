package unnamed;

/**
 * The toggle styles of a button definition, each made by name for that definition.
 */
public class ToggleStyleSet
{
    public ToggleStyleSet(final ButtonDefinition definition)
    {
        assert Preconditions.check(definition != null);
        this.definition = definition;
    }

    /** The toggle style of the name, such as "View", for the definition. */
    public PushToggleButtonStyle named(final String name)
    {
        // Nothing is cached here; each call goes to PushToggleButtonStyle.create with the stored
        // definition.
        return PushToggleButtonStyle.create(name, definition);
    }

    private final ButtonDefinition definition;
}
