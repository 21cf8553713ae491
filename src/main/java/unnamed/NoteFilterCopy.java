package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * The concrete {@link AbstractNoteFilter}, created by {@link NoteFilterSettings}; a filter's copies
 * are of this class.
 */
public class NoteFilterCopy extends AbstractNoteFilter implements ObjectBase2, Container
{
    public NoteFilterCopy()
    {
    }

    @Override
    protected InputBinding createInputBinding()
    {
        // Each call returns a new binding, so no binding is shared between filters.
        return new InputBinding();
    }

    @Override
    protected NoteFilterController createController()
    {
        // Each call returns a new controller, which only the filter that asked holds.
        return new NoteFilterController();
    }

    /** Assigns the target through the filter's own target setter, which records and announces it. */
    @Override
    protected void doAssignTarget(final com.drarovan.flt.document.core.master.Target newTarget)
    {
        updateTarget(newTarget);
    }
}
