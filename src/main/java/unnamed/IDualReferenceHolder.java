package unnamed;

import com.drarovan.ramona.core.ModelObject;

/**
 * A node that holds two references and can be copied as a model object.
 */
public interface IDualReferenceHolder
{
    /**
     * The copy is returned typed only as a model object.
     */
    ModelObject copyObject();

    ObjectType getObjectType();
}
