package unnamed;

/**
 * A node an edit tool looks items up in.
 */
public interface ParamTarget extends ParamNode
{
}
