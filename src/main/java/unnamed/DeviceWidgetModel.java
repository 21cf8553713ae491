package unnamed;

import com.drarovan.ramona.expression.eval.EvaluationContext;

/**
 * The model of a widget of a device: the node it is under each node role and its descriptor under
 * each type role, its enabled and locked states, and the context its expressions are evaluated in.
 */
public interface DeviceWidgetModel
{
    com.drarovan.ramona.core.AbstractNode getAbstractNode();

    com.drarovan.ramona.core.Container getContainer();

    com.drarovan.ramona.core.ObjectRef getReference();

    void setEnabled(boolean value);

    void setLocked(boolean value);

    /**
     * Tells callers whether getEvaluationContext has a context to give.
     */
    boolean providesEvaluationContext();

    EvaluationContext getEvaluationContext();

    CoreNestedWidgetComponentType getCoreNestedWidgetComponentType();

    CoreNestedWidgetComponent getCoreNestedWidgetComponent();

    WidgetComponentType getWidgetComponentType();

    WidgetComponent getWidgetComponent();

    NestedComponentType getNestedComponentType();

    NestedComponent getNestedComponent();

    CoreComponentType getCoreComponentType();

    CoreComponent getCoreComponent();

    AbstractNodeType getAbstractNodeType();
}
