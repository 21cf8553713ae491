package unnamed;

/**
 * A connection between theme nodes: the concrete class of {@link AbstractConnection2}, created by
 * {@link ConnectionKind}.
 */
public class Connection2 extends AbstractConnection2
{
    /**
     * No-argument constructor that ConnectionKind.createNode uses.
     */
    public Connection2()
    {
    }
}
