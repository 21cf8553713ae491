package unnamed;

/**
 * The owner of parameters that edits a note expression through one of them.
 */
public interface ExpressionOwner extends ParameterOwner
{
    /** The parameter holding the note expression the owner edits. */
    ExpressionParameter getParameterRef();
}
