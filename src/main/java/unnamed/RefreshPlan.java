package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lanes to draw again over a time range.
 */
public final class RefreshPlan
{
    private final double start;
    private final double end;
    private final List<AutomationLane> lanes;

    private RefreshPlan(final double start, final double end, final List<AutomationLane> lanes)
    {
        this.start = start;
        this.end = end;
        this.lanes = lanes;
    }

    public static RefreshPlan create(final double start, final double end, final List<?> lanes)
    {
        // An end equal to the start is allowed and gives an empty range. The check runs only with
        // assertions enabled.
        assert Checks.check(end >= start);
        // Keeps only the AutomationLane elements. They go into a new list, so later changes to the
        // caller's list do not reach the plan.
        return new RefreshPlan(start, end, new ArrayList<>(Lists.filterByType(lanes, AutomationLane.class)));
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    public List<AutomationLane> getLanes()
    {
        // A read-only view, so callers cannot change the plan's lanes.
        return Collections.unmodifiableList(lanes);
    }
}
