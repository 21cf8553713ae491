package unnamed;

import com.drarovan.flt.document.core.master.ParamRef;
import com.drarovan.ramona.core.AbstractNode;

/**
 * A member node of the theme (TrackBase), created by its factory and bound into one of its fields.
 */
public class AutomationLane extends AbstractNode implements LaneHandle
{
    public AutomationLane()
    {
        this(null, null, null, AutomationMode.ABSOLUTE);
    }

    /** A lane that automates the target parameter, driving the given value, in the given mode. */
    public AutomationLane(final ParamRef target, final ParamValue param, final AutomationTarget automation, final AutomationMode mode)
    {
        this.target = target;
        this.param = param;
        this.automation = automation;
        this.mode = mode;
    }

    public ParamRef getTarget()
    {
        return target;
    }

    /** Binds the lane to another parameter, as when its automation moves to another clip. */
    public void bindTarget(final ParamRef target)
    {
        this.target = target;
    }

    public ParamValue getParam()
    {
        return param;
    }

    @Override
    public Object getParamValue()
    {
        return param;
    }

    public AutomationTarget getAutomation()
    {
        return automation;
    }

    public AutomationMode getMode()
    {
        return mode;
    }

    @Override
    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
    }

    /** Takes the lane out of whichever of the object's lane lists holds it. */
    public void removeFrom(final BaseObject owner, final boolean notify)
    {
        owner.removeLane(this, notify);
    }

    private ParamRef target;
    private final ParamValue param;
    private final AutomationTarget automation;
    private final AutomationMode mode;
    private boolean enabled = true;
}
