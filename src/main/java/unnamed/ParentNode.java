package unnamed;

/**
 * The parameter that connections modulate, with the range its value is kept in.
 */
public interface ParentNode
{
    double getMin();

    double getMax();

    /** Puts the node into the field of its new parent, or out of any parent when both are null. */
    void attach(ChangeContext field, com.drarovan.ramona.core.AbstractNode newParent);
}
