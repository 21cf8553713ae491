package unnamed;

/**
 * A node of the widget tree that is an editor, or the part of one that its elements belong to.
 */
public interface EditorNode
{
}
