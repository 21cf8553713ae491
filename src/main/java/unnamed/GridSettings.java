package unnamed;

import com.drarovan.ramona.core.NodeReference;

/**
 * Snap and grid settings, as their descriptor and copies give them at each level.
 */
public interface GridSettings
{
    NodeReference getReference();

    /**
     * Each descriptor method is paired with the copy method that follows it, one pair per level.
     */
    ContainerDescriptor containerDescriptor();

    NodeFacet nodeFacet();

    AbstractItem copyAsItem();

    BaseObjectDescriptor baseObjectDescriptor();

    BaseObject copyAsBaseObject();

    ComponentDescriptor componentDescriptor();

    Component copyAsComponent();

    CopyViewDescriptor copyViewDescriptor();

    CopyView copyAsCopyView();

    NodeDescriptor nodeDescriptor();
}
