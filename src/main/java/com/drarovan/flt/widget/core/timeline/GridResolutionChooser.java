package com.drarovan.flt.widget.core.timeline;

import unnamed.ListenerSet;
import unnamed.RateDivision;
import unnamed.ValueListener;

/**
 * Chooses the grid resolution of a timeline among the rate divisions, each shown by its fraction
 * label; listeners hear of each change.
 */
public class GridResolutionChooser
{
    private final LabelSource labels = new GridLabelProvider(this);

    private final ListenerSet<ValueListener> listeners = new ListenerSet<>();

    private RateDivision resolution;

    public GridResolutionChooser(final RateDivision resolution)
    {
        assert Asserts.check(resolution != null);
        this.resolution = resolution;
    }


    public RateDivision getResolution()
    {
        return this.resolution;
    }


    public void setResolution(final RateDivision resolution)
    {
        assert Asserts.check(resolution != null);
        final RateDivision old = this.resolution;
        // Setting the current division again fires nothing.
        if (old != resolution)
        {
            this.resolution = resolution;
            // The field is updated before firing, so listeners reading getResolution see the new
            // value.
            this.listeners.fireValueChanged(this, resolution, old);
        }
    }


    /**
     * The distance between the lines of the chosen grid, in beats (quarter notes): 1/4 gives 1, 1/16
     * gives 0.25.
     */
    public double getStep()
    {
        // 2 << ordinal gives 2, 4, 8, 16 for ordinals 0 to 3, so the step is 2, 1, 0.5, 0.25
        // beats; the shift stays positive only for ordinals below 30.
        return 4.0 / (2 << this.resolution.ordinal());
    }


    /**
     * The label shown for a division, such as "1/16".
     */
    public String getLabel(final RateDivision division)
    {
        return this.labels.getLabel(division).get();
    }


    public void addListener(final ValueListener listener)
    {
        this.listeners.addListener(listener);
    }


    public void removeListener(final ValueListener listener)
    {
        this.listeners.removeListener(listener);
    }
}
