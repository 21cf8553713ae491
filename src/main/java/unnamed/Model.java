package unnamed;

import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ModelObject;

/**
 * Base of the models that parameterized objects and views belong to.
 */
public abstract class Model extends ModelObject implements ModelElement, ModelNode, DataModel, ViewModel, SelectionModel
{
    /**
     * Abstract with a protected constructor, so only subclasses are created.
     */
    protected Model()
    {
    }
}
