package unnamed;

/**
 * An amount with a shape and a depth, as its descriptor and copies give it at each level.
 */
public interface ShapedAmountModel
{
    /**
     * Each get method returns a descriptor and each copy method an object of the matching level.
     */
    ContainerType getContainerType();

    ParameterValueBaseType getParameterValueBaseType();

    ParameterValueBase copyParameterValueBase();

    ParameterObjectType getParameterObjectType();

    ParameterObject copyParameterObject();

    StoredObjectType getStoredObjectType();

    StoredObject copyStoredObject();

    SerializableObject copySerializableObject();

    SerializableObjectType getSerializableObjectType();

    ClipView getClipView();

    DeviceView copyDeviceView();

    ConfigFactory getConfigFactory();

    DocumentObject copyDocumentObject();

    Controller getController();

    HandleRef copyHandleRef();
}
