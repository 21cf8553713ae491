package unnamed;

/**
 * A reference to the node a note filter hangs under.
 */
public interface ParentRef
{
}
