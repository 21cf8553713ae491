package unnamed;

/**
 * An object whose fields the channel host descriptor of its kind reads and writes by id.
 */
public interface HostedObject
{
}
