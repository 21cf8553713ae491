/*
 * Base class for arranger automation event selections. It hands its ModelSource to EventSelection
 * and defines one shared context key.
 */
package unnamed;

public abstract class AutomationEventSelectionBase extends EventSelection {
    public static final ContextKey eventSelectionType = new ContextKey(
            "arranger_automation_event_selection", EventSelection.EVENT_SELECTION);


    protected AutomationEventSelectionBase(ModelSource source) {
        super(source);
    }
}
