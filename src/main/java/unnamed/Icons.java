package unnamed;

/**
 * Names of the icons that the inspector's fields and toggles show.
 */
public final class Icons
{
    private Icons()
    {
    }

    /**
     * These names are resolved under the icons/ resources, for example /icons/name.svg.
     */
    public static final String NAME = "name.svg";

    public static final String OPTION = "option.svg";
}
