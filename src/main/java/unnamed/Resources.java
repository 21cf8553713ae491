package unnamed;

/**
 * The program's texts by key: {@link Localizer} under another name.
 */
public class Resources extends Localizer
{
    /**
     * Adds nothing to Localizer; only subclasses and this package can create one.
     */
    protected Resources()
    {
    }
}
