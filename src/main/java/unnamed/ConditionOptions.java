package unnamed;

/**
 * Which steps a {@link ConditionEvaluator} leaves out or applies.
 */
public class ConditionOptions
{
    private final boolean checkPayload;
    private final boolean checkOrder;
    private final boolean useWeights;
    private final boolean tolerance;
    private final boolean skipPropagation;
    private final boolean propagateEmpty;

    /**
     * Six positional booleans in a fixed order; swapping two still compiles, so callers must keep
     * the order. The options cannot change after construction.
     */
    public ConditionOptions(boolean checkPayload, boolean checkOrder, boolean useWeights, boolean tolerance,
            boolean skipPropagation, boolean propagateEmpty)
    {
        this.checkPayload = checkPayload;
        this.checkOrder = checkOrder;
        this.useWeights = useWeights;
        this.tolerance = tolerance;
        this.skipPropagation = skipPropagation;
        this.propagateEmpty = propagateEmpty;
    }

    public boolean checkPayload()
    {
        return checkPayload;
    }

    public boolean checkOrder()
    {
        return checkOrder;
    }

    public boolean useWeights()
    {
        return useWeights;
    }

    /**
     * Returns the flag as a boolean, like the other getters.
     */
    public boolean getTolerance()
    {
        return tolerance;
    }

    public boolean skipPropagation()
    {
        return skipPropagation;
    }

    public boolean propagateEmpty()
    {
        return propagateEmpty;
    }
}
