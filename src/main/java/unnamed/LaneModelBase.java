package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the lane models: a lane holds a value type for each channel, made on first use, and a
 * default value type; the model is set up in two phases before use.
 */
public abstract class LaneModelBase extends BaseNode2
{
    private final Map<Integer, ValueType> valueTypes = new HashMap<>();
    private ValueContext valueContext;
    private ValueType defaultValueType;
    private boolean setupComplete;

    protected LaneModelBase()
    {
    }

    /** First phase: the context the value types are made in. */
    protected void initializeBase()
    {
        // Must run before any value type is made.
        valueContext = ValueContext.DEFAULT;
    }

    /** First phase, after the base: the lane's default value type. */
    protected void initializeLane()
    {
        // Comes after initializeBase so the default type can use the context.
        defaultValueType = createDefaultValueType();
    }

    /** Second phase: the model is finished and may be used. */
    protected void completeSetup()
    {
        finish();
        // Set only after finish returns; if finish throws, the model stays incomplete.
        setupComplete = true;
    }

    public boolean isSetupComplete()
    {
        return setupComplete;
    }

    public ValueContext getValueContext()
    {
        return valueContext;
    }

    public ValueType getDefaultValueType()
    {
        return defaultValueType;
    }

    /** The value type of the channel, made on first use. */
    public ValueType getValueType(final int channel)
    {
        // Made once per channel and cached; a null result is not stored, so it is asked for again.
        // Channels are not range-checked. createValueType must not change this map during the
        // call.
        return valueTypes.computeIfAbsent(channel, this::createValueType);
    }

    protected abstract ValueType createValueType(int channel);

    protected abstract ValueType createDefaultValueType();
}
