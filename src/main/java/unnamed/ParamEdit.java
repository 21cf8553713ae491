package unnamed;

/**
 * An edit of one parameter of a node, recorded with the node's changes: the node and the index of
 * the parameter it edits.
 */
public class ParamEdit
{
    public ParamEdit(final EditableNode node, final int parameter)
    {
        // Checked only when assertions are enabled; otherwise a null node is stored and toString
        // prints "null".
        assert node != null;
        this.node = node;
        // Not range-checked here; any int is kept as given.
        this.parameter = parameter;
    }

    public EditableNode getNode()
    {
        return node;
    }

    public int getParameter()
    {
        return parameter;
    }

    @Override
    public String toString()
    {
        return "edit of parameter " + parameter + " of " + node;
    }

    private final EditableNode node;
    private final int parameter;
}
