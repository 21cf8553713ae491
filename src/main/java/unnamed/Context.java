package unnamed;

/**
 * The context a selection or a node works in: the descriptor of the node's kind, kept in the
 * descriptor chain below the parameter types so one descriptor can be returned as either.
 */
public abstract class Context extends ContextHub
{
    protected Context(final String name, final int id)
    {
        super(name, id);
    }
}
