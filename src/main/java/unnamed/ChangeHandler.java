package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Follows the note filter of a note editor: when a change of it ends, the editor's fold action
 * takes the label of the new filter.
 */
public class ChangeHandler implements ChangeListener
{
    public ChangeHandler(final NoteEditorView view)
    {
        // The view is required; the handler updates only this view.
        assert Preconditions.check(view != null);
        this.view = view;
    }

    /**
     * Nothing happens at the start; the label is set once the change has ended.
     */
    @Override
    public void beginChange(final AbstractNode node)
    {
    }

    @Override
    public void endChange(final AbstractNode node)
    {
        // Other nodes are ignored; only a note filter value updates the label.
        if (node instanceof NoteFilterValue)
        {
            view.updateFoldLabel(((NoteFilterValue) node).getValue());
        }
    }

    /** The handler hears the filter's changes wherever they are made. */
    @Override
    public Object getActiveSpace()
    {
        return null;
    }

    private final NoteEditorView view;
}
