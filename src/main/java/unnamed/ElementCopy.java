package unnamed;

/**
 * The styled element that {@link ElementSpec} creates and that copies of styled elements are.
 */
public class ElementCopy extends AbstractStyledElement
{
    /**
     * ElementSpec builds its elements with this public no-argument constructor.
     */
    public ElementCopy()
    {
    }
}
