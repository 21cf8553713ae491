package unnamed;

/**
 * The program's texts under the name Localization; the look-up is that of {@link Localizer}.
 */
public class Localization extends Localizer
{
    /**
     * Protected, so only subclasses create it; all of the look-up is static.
     */
    protected Localization ()
    {
    }
}
