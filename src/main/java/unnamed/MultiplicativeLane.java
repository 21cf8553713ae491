package unnamed;

import com.drarovan.flt.document.core.master.ParamRef;

/**
 * An automation lane whose values are applied as multiplicative values.
 */
public class MultiplicativeLane extends AutomationLane
{
    public MultiplicativeLane(final ParamRef target, final ParamValue param, final AutomationTarget automation)
    {
        // Same as AutomationLane, with the mode fixed to MULTIPLICATIVE.
        super(target, param, automation, AutomationMode.MULTIPLICATIVE);
    }
}
