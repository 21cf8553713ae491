package unnamed;

/**
 * Something an action can colour.
 */
public interface ColorTarget
{
}
