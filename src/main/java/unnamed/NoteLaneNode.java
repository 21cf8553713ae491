package unnamed;

/**
 * A copy of a lane seen as a node of a note lane.
 */
public interface NoteLaneNode
{
}
