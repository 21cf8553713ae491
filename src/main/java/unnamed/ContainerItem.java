package unnamed;

import com.drarovan.ramona.core.ItemContainer;

/**
 * A selectable item that lies in a container; selecting it selects the container.
 */
public interface ContainerItem extends SelectableItem
{
    /**
     * Selecting the item selects this container.
     */
    ItemContainer getContainer();
}
