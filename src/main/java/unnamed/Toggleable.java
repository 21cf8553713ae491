package unnamed;

/**
 * NamedFlagBase
 */
public interface Toggleable
{
    String getName();

    com.drarovan.ramona.core.BoolParameterRef createFlagHandle();

    com.drarovan.ramona.core.AbstractNode getNode();

    com.drarovan.ramona.core.Container getContainer();
}
