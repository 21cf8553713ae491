package unnamed;

/**
 * A reference to a clip slot that a parameter marks.
 */
public interface ClipSlotRef
{
}
