package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The engine that runs the controller mappings of a {@link MappingTarget}.
 */
public class Engine extends AbstractNode
{
}
