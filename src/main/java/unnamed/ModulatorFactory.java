package unnamed;

/**
 * A factory of modulators, known by its id, that tells how well a modulation source fits a host.
 */
public abstract class ModulatorFactory
{
    private final String id;

    protected ModulatorFactory(final String id)
    {
        // A null or empty id is rejected only when assertions are enabled.
        assert id != null && !id.isEmpty();
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    /**
     * How well the source fits the host; incomplete tells that the source is still being set up.
     */
    public abstract MatchResult match(ModulationSource source, ModulationHost host, PathMatchMode matchMode, boolean isIncomplete);

    /**
     * Gives the id as is, so two factories with one id print alike.
     */
    @Override
    public String toString()
    {
        return id;
    }
}
