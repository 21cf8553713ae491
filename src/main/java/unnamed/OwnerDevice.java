package unnamed;


/**
 * The input device that a device parameter object owns under its channel field.
 */
public class OwnerDevice extends DocumentObject implements RegionRef
{
    /**
     * Declares no state of its own beyond DocumentObject.
     */
    public OwnerDevice()
    {
    }
}
