package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ModelNode;

/**
 * A parameter with coarse and fine values and steps, mode, depth, offset and rate, copied as a
 * container, a model element and a model node.
 */
public interface Parameter20Model extends Container, ModelElement, ModelNode
{
}
