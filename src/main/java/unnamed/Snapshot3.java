package unnamed;

/**
 * A theme parameter with a colour value, count, limit and container: the concrete class of
 * {@link AbstractParameter38}, created by {@link Kind2}.
 */
public class Snapshot3 extends AbstractParameter38 implements Assignable
{
    /**
     * This class adds no state or methods of its own.
     */
    public Snapshot3()
    {
    }
}
