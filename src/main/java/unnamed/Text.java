package unnamed;

/**
 * The texts of actions, by key.
 */
public class Text extends Localization
{
    /**
     * Protected, so only subclasses and this package can create it.
     */
    protected Text()
    {
    }
}
