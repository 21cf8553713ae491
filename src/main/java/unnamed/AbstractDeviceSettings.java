package unnamed;

/**
 * Descriptor base of the kinds of devices that are layers: a layer context that is also a device kind.
 */
public abstract class AbstractDeviceSettings extends LayerContext implements CpCKind
{
    protected AbstractDeviceSettings(final String name, final int id)
    {
        // The name and id are passed to the layer context unchanged.
        super(name, id);
    }
}
