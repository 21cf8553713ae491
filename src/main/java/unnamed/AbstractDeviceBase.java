package unnamed;

/**
 * A layer that is a device: it answers as a device kind from its descriptor, and copies itself as a
 * device.
 */
public abstract class AbstractDeviceBase extends ViewHandle implements CoreDevice
{
    protected AbstractDeviceBase()
    {
    }

    public AbstractDeviceSettings getAbstractDeviceSettings()
    {
        // Throws ClassCastException when the parameter source is not an AbstractDeviceSettings.
        // Every getter below goes through this cast.
        return (AbstractDeviceSettings) getParameterSource();
    }

    public AbstractDeviceBase copyAbstractDeviceBase()
    {
        // The copy must also be an AbstractDeviceBase, or the cast throws.
        return (AbstractDeviceBase) copyNode();
    }

    public LayerContext getLayerContext()
    {
        return getAbstractDeviceSettings();
    }

    public ViewHandle copyViewHandle()
    {
        return copyAbstractDeviceBase();
    }

    public CpCKind getDeviceKind()
    {
        return getAbstractDeviceSettings();
    }

    public BaseObject6 copyDeviceObject()
    {
        return copyAbstractDeviceBase();
    }

    public Context2 getDeviceContext()
    {
        return getAbstractDeviceSettings();
    }

    public TypeInfo2 getTypeInfoDescriptor()
    {
        return getAbstractDeviceSettings();
    }

    /** The device's descriptor gives the keys of its layer properties. */
    @Override
    public LayerContext getContainer()
    {
        // Goes through getLayerContext, so overriding that method also changes the container.
        return getLayerContext();
    }
}
