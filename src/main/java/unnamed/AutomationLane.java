package unnamed;

import com.drarovan.flt.document.core.master.ParamRef;
import com.drarovan.ramona.core.AbstractNode;

/**
 * A member node of the theme (TrackBase), created by its factory and bound into one of its fields.
 */
public class AutomationLane extends AbstractNode implements LaneHandle, LaneBase
{
    public AutomationLane()
    {
        // No target, value or automation, in ABSOLUTE mode.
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
        // Only the target can be rebound; the parameter, automation and mode stay as they were
        // built.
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

    /** The timeline of the lane's points: its automation, when that keeps them as a timeline; else null. */
    @Override
    public EventContainer target()
    {
        // Null when the automation is null or is not an EventContainer.
        return automation instanceof EventContainer ? (EventContainer) automation : null;
    }

    @Override
    public LaneId getId()
    {
        return id;
    }

    public void setId(final LaneId id)
    {
        this.id = id;
    }

    /** The value the automated parameter has now. */
    @Override
    public double getValue()
    {
        return value;
    }

    public void setValue(final double value)
    {
        this.value = value;
    }

    /** The value of the lane's first point, or the parameter's value while the lane has none. */
    public double getStartValue()
    {
        final EventContainer points = target();
        if (points == null || points.getAllEvents().isEmpty())
            return value;
        // Uses whichever event the container lists first.
        return points.getAllEvents().get(0).getValue();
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
        // The owner decides which of its lane lists holds the lane; notify is passed on unchanged.
        owner.removeLane(this, notify);
    }

    private ParamRef target;
    private final ParamValue param;
    private final AutomationTarget automation;
    private final AutomationMode mode;
    /**
     * New lanes start enabled.
     */
    private boolean enabled = true;
    /**
     * Null until setId is called.
     */
    private LaneId id;
    /**
     * Starts at 0 until setValue is called.
     */
    private double value;
}
