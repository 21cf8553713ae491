package com.drarovan.flt.widget.core.device;

import unnamed.ModulationTarget;
import unnamed.TargetSource;

/**
 * Base of the rows of the device panel's lists: a widget bound to the source it shows, whose
 * model is that source, and the modulation target the row stands for.
 */
public abstract class BaseListWidget extends BaseWidget
{
    protected BaseListWidget()
    {
    }

    /**
     * The model is whichever source was bound last; getModel returns null before the first
     * binding.
     */
    protected void bindSource(final TargetSource source)
    {
        this.source = source;
    }

    /** The source the row shows. */
    public TargetSource getModel()
    {
        return source;
    }

    public ModulationTarget getTarget()
    {
        return target;
    }

    /**
     * The target is set apart from the source, and nothing here keeps the two in step.
     */
    public void setTarget(final ModulationTarget target)
    {
        this.target = target;
    }

    private TargetSource source;
    private ModulationTarget target;
}
