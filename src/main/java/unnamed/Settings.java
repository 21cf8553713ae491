package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * Settings of an owner node, seen as the levels of the node line, with its schema seen as the
 * matching descriptor.
 */
public interface Settings
{
    NodeType getTypeDescriptor();

    AbstractNode getSettingsRef();

    ItemType describe();

    AbstractItem getModel();

    ParameterType getDescriptor();

    CopyView getModelHandle();

    ParameterSource getDefinition();

    ModelView getModelView();

    TypeInfo getMetadata();

    Component getSettingsView();

    Container getSettingsModel();

    SchemaContext getSchemaInfo();
}
