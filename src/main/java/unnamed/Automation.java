package unnamed;

/**
 * The automation of a device, as the device holds it.
 */
public interface Automation extends AutomationLinkable
{
    /** Puts the automation into the field of the node that holds it, or takes it out for nulls. */
    void setOwner(ChangeContext field, com.drarovan.ramona.core.AbstractNode owner);

    /** Puts the automation into the field of its parent node, or takes it out for nulls. */
    void setParent(ChangeContext field, com.drarovan.ramona.core.AbstractNode parent);
}
