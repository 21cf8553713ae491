package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node that modulates a parameter; it is attached to the parameter it modulates.
 */
public interface Modulator extends ModulatorBase, ModulatorHandle
{
    /**
     * Both methods take the field and the node the modulator goes under.
     */
    void attachTo(ChangeContext field, AbstractNode newParent);

    /** Sits in the given field of the node it modulates. */
    void register(ChangeContext field, AbstractNode newParent);
}
