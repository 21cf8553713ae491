package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClipAutomationEditorTest
{
    @Test
    void eachAutomationCommandRunsItsModelStep()
    {
        final List<String> steps = new ArrayList<>();
        final ClipAutomationModel model = new ClipAutomationModel()
        {
            public void processEvents()
            {
                steps.add("events");
            }

            public void processTime()
            {
                steps.add("time");
            }

            public void processRemove()
            {
                steps.add("remove");
            }
        };
        final ClipAutomationEditor editor = new ClipAutomationEditor(model);
        // The model also serves as the editor's selection model.
        assertSame(model, editor.getSelectionModel());

        final List<ActionItem> actions = editor.getActions(null, null, null);
        // The actions come in a fixed order: events, time, remove.
        assertEquals(List.of(AutomationCommands.EVENTS, AutomationCommands.TIME, AutomationCommands.REMOVE),
            actions.stream().map(ActionItem::getKey).toList());
        // Run out of list order, so the recorded steps show that each action calls its own model
        // step.
        actions.get(2).perform();
        actions.get(0).perform();
        assertEquals(List.of("remove", "events"), steps);
    }
}
