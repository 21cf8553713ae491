package unnamed;

/**
 * The labelled parameter that the program creates and copies: the concrete class of
 * {@link AbstractParameter14}, created by {@link Parameter14Descriptor#DEFAULT}.
 */
public class Parameter14Snapshot extends AbstractParameter14 implements Parameter14
{
    /**
     * This class adds no state of its own to AbstractParameter14.
     */
    public Parameter14Snapshot()
    {
    }
}
