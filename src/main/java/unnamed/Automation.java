package unnamed;

/**
 * The automation of a device, as the device holds it.
 */
public interface Automation
{
}
