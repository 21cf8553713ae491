package unnamed;

/**
 * A parameter with an on/off state and an int value, as its descriptor and copies give it.
 */
public interface SettableParameter
{
    ObjectType getObjectType();

    DomainRef2 getDomainRef2();

    /**
     * Methods named copy give the parameter as a copy; the others give it through its descriptor.
     */
    ArchiveRef copyArchiveRef();

    ClipView getClipView();

    DeviceView copyDeviceView();

    ConfigFactory getConfigFactory();

    BaseObject8 copyBaseObject8();

    Controller getController();

    HandleRef copyHandleRef();

    BaseType getBaseType();
}
