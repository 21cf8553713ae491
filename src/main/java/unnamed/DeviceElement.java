package unnamed;

/**
 * A device in a document's node tree; walks over one device's nodes stop at the devices nested in
 * it.
 */
public interface DeviceElement
{
}
