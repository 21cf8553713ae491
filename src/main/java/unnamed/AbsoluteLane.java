package unnamed;

import com.drarovan.flt.document.core.master.ParamRef;

/**
 * An automation lane whose values are applied as absolute values.
 */
public class AbsoluteLane extends AutomationLane
{
    public AbsoluteLane(final ParamRef target, final ParamValue param, final AutomationTarget automation)
    {
        // Fixes the mode at ABSOLUTE; nothing in this class changes it later.
        super(target, param, automation, AutomationMode.ABSOLUTE);
    }

    /** The value the lane holds before its first point. */
    public double getInitialValue()
    {
        return initialValue;
    }

    public void setInitialValue(final double initialValue)
    {
        this.initialValue = initialValue;
    }

    /** The time scale the lane's points are placed on. */
    public ScaleContext getScale()
    {
        return scale;
    }

    public void setScale(final ScaleContext scale)
    {
        this.scale = scale;
    }

    /**
     * The initial value is zero and the scale is null until they are set.
     */
    private double initialValue;
    private ScaleContext scale;
}
