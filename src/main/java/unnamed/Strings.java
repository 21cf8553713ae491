package unnamed;

/**
 * The program's texts under the name Strings; the look-up is that of {@link Localizer}.
 */
public class Strings extends Localizer
{
    /**
     * Protected, so only subclasses and this package can create it.
     */
    protected Strings ()
    {
    }
}
