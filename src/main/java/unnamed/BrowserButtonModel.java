package unnamed;

/**
 * A button that opens a browser for its target.
 */
public interface BrowserButtonModel
{
    /**
     * The selection setting of this target tells whether its browser is open.
     */
    BrowserTarget getTarget();
}
