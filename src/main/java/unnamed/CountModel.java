package unnamed;

/**
 * A node with a bounded count, as its descriptor and copies give it.
 */
public interface CountModel
{
    /**
     * The node's descriptor, a DomainRef2 such as CountDomain.
     */
    DomainRef2 getDomainRef2();

    ArchiveRef copyArchiveRef();

    ClipView getClipView();

    DeviceView copyDeviceView();

    ConfigFactory getConfigFactory();

    BaseObject8 copyBaseObject8();

    Controller getController();

    HandleRef copyHandleRef();
}
