package unnamed;

/**
 * An item of the edited model that edits a note expression through a parameter of its owner.
 */
public interface NoteExpressionItem
{
    /**
     * The owner whose parameter carries the note expression being edited.
     */
    ExpressionOwner getParameter();
}
