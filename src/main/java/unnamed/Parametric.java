package unnamed;

import com.drarovan.ramona.core.CopyableObject;
import com.drarovan.ramona.core.ObjectBase;

/**
 * A text parameter as its descriptor and copies give it at each level.
 */
public interface Parametric
{
    /**
     * Kind and copy methods come in pairs, one pair per level the parameter is seen at.
     */
    ObjectKind getObjectKind();

    CopyableObject copyObject();

    ComponentKind getComponentKind();

    Component copyComponent();

    NamedKind getNamedKind();

    NamedObject copyNamed();

    ObjectBase copyBase();

    BaseKind getBaseKind();
}
