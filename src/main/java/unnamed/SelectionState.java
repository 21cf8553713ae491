package unnamed;

import java.util.List;

/**
 * The state of an edit tool's selection: the model it selects in.
 */
public interface SelectionState
{
    /** The model of the selection. */
    interface Model
    {
        Selection getSelection();
    }

    /** What is selected: the attributes whose curves the edit works on. */
    interface Selection
    {
        List<Attribute> getAttributes();
    }

    Model getModel();

    /** The place of the node in the selection's order, or -1 when it holds no such node. */
    int indexOf(Object node);
}
