package unnamed;

/**
 * A named node with a flag that can be switched.
 */
public interface Toggleable
{
    String getName();

    /**
     * Makes a handle onto the flag that can be switched.
     */
    com.drarovan.ramona.core.BoolParameterRef createFlagHandle();

    com.drarovan.ramona.core.AbstractNode getNode();

    com.drarovan.ramona.core.Container getContainer();
}
