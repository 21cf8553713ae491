package unnamed;

/**
 * An object whose fields the descriptor of its kind reads and writes by key id.
 */
public interface DescribedObject
{
}
