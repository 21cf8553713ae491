package unnamed;

/**
 * Base of the selections that hold one item at a time, such as the project.
 */
public abstract class SingleSelection extends BaseSelection
{
    protected SingleSelection(final Host host)
    {
        // The host is passed to BaseSelection unchanged.
        super(host);
    }
}
