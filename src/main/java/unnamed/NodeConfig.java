package unnamed;

/**
 * Descriptor that configures the nodes of its kind: the kind they refer to and the holder of
 * their values.
 */
public abstract class NodeConfig extends ContextHolder implements KindRef, ConfigBase, ConfigHolder
{
    /**
     * The name and id pass unchanged to ContextHolder; subclasses choose both.
     */
    protected NodeConfig(final String name, final int id)
    {
        super(name, id);
    }
}
