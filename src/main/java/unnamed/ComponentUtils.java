package unnamed;

/**
 * Helpers for components.
 */
public final class ComponentUtils
{
    private ComponentUtils()
    {
    }

    /** Installs the binding on the component, as one of its components. */
    public static void install(final Component component, final Object binding)
    {
        assert Preconditions.check(component != null && binding != null);
        // A null component or binding is caught only when assertions are enabled.
        component.add(binding);
    }
}
