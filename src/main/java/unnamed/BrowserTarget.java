package unnamed;

/**
 * What a browser button opens a browser for; its selection setting tells whether the browser is open.
 */
public interface BrowserTarget
{
    /**
     * Holds whether the browser for this target is open.
     */
    BoolSetting selectionSetting();
}
