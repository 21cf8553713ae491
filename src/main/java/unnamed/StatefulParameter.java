package unnamed;

import com.drarovan.ramona.core.CopyableObject;

/**
 * A parameter with a saved state that gives its definition and copies of itself under the names
 * its users ask for.
 */
public interface StatefulParameter
{
    /**
     * The saved state of the parameter.
     */
    ParameterState getState();

    ContainerDefinition getContainerDefinition();

    ParameterBaseDefinition getParameterBaseDefinition();

    /**
     * Each copy method returns a copy typed for one level of the hierarchy; each definition getter
     * gives that level's descriptor.
     */
    ParameterBase copyParameterBase();

    ParameterObjectDefinition getParameterObjectDefinition();

    ParameterObject copyParameterObject();

    EditableObject copyEditableObject();

    EditableObjectDefinition getEditableObjectDefinition();

    ObservableObjectDefinition getObservableObjectDefinition();

    ObservableObject copyObservableObject();

    PersistentObjectDefinition getPersistentObjectDefinition();

    PersistentObject copyPersistentObject();

    CopyableObjectDefinition getCopyableObjectDefinition();

    CopyableObject copyCopyableObject();

    NodeDefinition getNodeDefinition();
}
