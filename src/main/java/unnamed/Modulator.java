package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node that modulates a parameter; it is attached to the parameter it modulates.
 */
public interface Modulator
{
    void attachTo(ChangeContext field, AbstractNode newParent);
}
