package unnamed;

import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ModelObject;

/**
 * The threshold control as the model knows it: at each level of the node hierarchy it gives the
 * descriptor of its kind and a copy of itself.
 */
public interface ThresholdControlModel extends LayoutComponent, ModelElement, ModelNode
{
    /**
     * Each class getter gives the descriptor at one level of the hierarchy; each copy method gives
     * a copy typed for that level.
     */
    ModelClass getModelClass ();

    ModelObject copyModelObject ();

    AbstractItemClass getItemClass ();

    AbstractItem copyItem ();

    LayoutComponentClass getLayoutComponentClass ();

    LayoutComponent copyLayoutComponent ();

    ComponentClass getComponentClass ();

    Component copyComponent ();

    ModelElementClass getModelElementClass ();

    ModelElement copyModelElement ();

    ModelNodeClass getModelNodeClass ();

    ModelNode copyModelNode ();
}
