package unnamed;

/**
 * The target node of a device parameter: held as the parameter's child under its target property.
 */
public class DeviceTarget extends DocumentObject implements TargetRef2
{
    /**
     * Holds no state of its own; its behaviour comes from DocumentObject.
     */
    public DeviceTarget()
    {
    }
}
