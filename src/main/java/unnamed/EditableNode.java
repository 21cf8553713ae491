package unnamed;

/**
 * A node whose parameter edits are recorded as {@link ParamEdit}s.
 */
public interface EditableNode
{
}
