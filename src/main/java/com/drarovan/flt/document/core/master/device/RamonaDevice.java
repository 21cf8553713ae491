package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ParameterSource;

/**
 * The concrete device that {@link AbstractDevice#asRamonaDevice()} copies create: it keeps the
 * actions it was asked to execute and counts its triggers and invocations.
 */
public class RamonaDevice extends AbstractDevice
{
    /**
     * Actions in the order doExecute received them. Duplicates are kept.
     */
    private final List<String> executed = new ArrayList<>();
    private int triggers;
    private int invocations;

    public RamonaDevice()
    {
    }

    @Override
    protected void doExecute(final String action)
    {
        executed.add(action);
    }

    @Override
    protected void doTrigger()
    {
        // Plain int counters; past Integer.MAX_VALUE they wrap to negative.
        triggers++;
    }

    @Override
    protected void doInvoke()
    {
        invocations++;
    }

    /** The actions executed so far, oldest first. */
    public List<String> getExecuted()
    {
        // A read-only view of the live list, so later executions show through a view taken
        // earlier.
        return Collections.unmodifiableList(executed);
    }

    public int getTriggerCount()
    {
        return triggers;
    }

    public int getInvocationCount()
    {
        return invocations;
    }

    @Override
    public ParameterSource getParameterSource()
    {
        return deviceType();
    }
}
