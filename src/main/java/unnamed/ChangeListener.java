package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Hears when a change of a node begins and ends; a listener bound to a space hears only the
 * changes made there.
 */
public interface ChangeListener {

    /**
     * Called when a change of the node begins, before its endChange.
     */
    void beginChange(AbstractNode node);

    void endChange(AbstractNode node);

    /** The space this listener is bound to, or null. */
    Object getActiveSpace();
}
