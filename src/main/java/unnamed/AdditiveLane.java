package unnamed;

import com.drarovan.flt.document.core.master.ParamRef;

/**
 * An automation lane whose values are applied as additive values.
 */
public class AdditiveLane extends AutomationLane
{
    public AdditiveLane(final ParamRef target, final ParamValue param, final AutomationTarget automation)
    {
        // The mode is always ADDITIVE; callers cannot pick another.
        super(target, param, automation, AutomationMode.ADDITIVE);
    }
}
