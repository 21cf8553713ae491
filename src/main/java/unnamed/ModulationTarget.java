package unnamed;

/**
 * A modulation target: the source that modulation is mapped onto, and whether it is chosen as the
 * target of the mapping being made.
 */
public class ModulationTarget
{
    public static ModulationTarget create(final TargetSource source, final boolean chosen)
    {
        // The null check runs only with assertions enabled; the source never changes after
        // creation.
        assert Preconditions.check(source != null);
        return new ModulationTarget(source, chosen);
    }

    private ModulationTarget(final TargetSource source, final boolean chosen)
    {
        this.source = source;
        this.chosen = chosen;
    }

    public TargetSource getSource()
    {
        return source;
    }

    public boolean isChosen()
    {
        return chosen;
    }

    /**
     * Only the chosen flag can change after creation.
     */
    public void setChosen(final boolean chosen)
    {
        this.chosen = chosen;
    }

    private final TargetSource source;
    private boolean chosen;
}
