package unnamed;

/**
 * The drag-and-drop gesture that content is dropped with.
 */
public interface DropContext
{
}
