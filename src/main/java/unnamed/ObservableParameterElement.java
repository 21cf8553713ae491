package unnamed;

/**
 * An observable parameter as its descriptor and copies see it.
 */
public interface ObservableParameterElement extends ObservableElement
{
    /**
     * Gives access to the muted flag; the other methods give a descriptor or a copy under another
     * role.
     */
    com.drarovan.ramona.core.BoolParameterRef mutedAccessor();

    Context5 getContext();

    DisposableObject copyDisposableObject();

    DomainRef2 getDomainRef();

    ArchiveRef copyArchiveRef();

    ClipView getClipView();

    DeviceView copyDeviceView();

    ConfigFactory getConfigFactory();

    BaseObject8 copyBaseObject();

    Controller getController();

    HandleRef copyHandleRef();
}
