package unnamed;

/**
 * A descriptor of nodes whose changes can be undone.
 */
public interface UndoableType
{
}
