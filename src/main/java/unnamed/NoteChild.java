package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A child node of a note filter, owned by the filter under its children field.
 */
public class NoteChild extends AbstractNode implements ChildQuery
{
    /**
     * Nothing is set up here; all state comes from AbstractNode.
     */
    public NoteChild()
    {
    }
}
