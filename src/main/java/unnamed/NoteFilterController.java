package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The controller node of a note filter: created by the filter and bound under its controller field.
 */
public class NoteFilterController extends AbstractNode implements Controller, ControllerView
{
    /**
     * Holds no state of its own; NoteFilterCopy.createController makes one for each call.
     */
    public NoteFilterController()
    {
    }
}
