/*
 * Base class for arranger automation time selections. It hands its TimeModel to TimeSelection and
 * defines a key built from the time, value and clip contexts.
 */
package unnamed;

public abstract class AutomationTimeSelectionBase extends TimeSelection {
    public static final ContextKey timeSelectionType = new ContextKey(
            "arranger_automation_time_selection", TimeSelection.CONTEXT, ValueActionKeys.CONTEXT,
            ClipActionKeys.CONTEXT);

    protected AutomationTimeSelectionBase(TimeModel timeModel) {
        super(timeModel);
    }

}
