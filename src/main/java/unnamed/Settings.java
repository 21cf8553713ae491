package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * Settings of an owner node, seen as the levels of the node line, with its schema seen as the
 * matching descriptor.
 */
public interface Settings extends MetadataLike, Controller
{
    NodeType getTypeDescriptor();

    /**
     * Each getter names one level of the node line or its schema; callers choose by the type they
     * need.
     */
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

    /** Puts the settings into the field of their new owner, or out of any owner when both are null. */
    void setOwner(ChangeContext field, AbstractNode newParent);
}
