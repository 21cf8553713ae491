package unnamed;

/**
 * Node base of the document's device views, between BaseObject8 and ArchiveRef.
 */
public abstract class DeviceView extends BaseObject8
{
    /**
     * Holds no state of its own; subclasses supply the behaviour.
     */
    protected DeviceView ()
    {
    }
}
