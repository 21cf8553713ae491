package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A cell seen as a setting: through its descriptor under the type roles and through a copy of
 * itself under the node roles.
 */
public interface SettingCell
{
    /**
     * Type roles come from the cell's descriptor; node roles come from a copy of the cell.
     */
    ContainerType getDescriptor();

    Container getCellModel();

    NodeFacet getParameterSet();

    AbstractItem getCellBase();

    BaseObjectType getInstanceRef();

    BaseObject getInstance();

    ComponentType getValueRef();

    Component getCellInstanceRef();

    CopyViewType getCellType();

    CopyView getModel();

    AbstractNode getCellRef();

    NodeType getValueType();
}
