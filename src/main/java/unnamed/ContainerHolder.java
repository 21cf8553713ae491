package unnamed;

import com.drarovan.ramona.core.ItemContainer;

/**
 * Holds the container it stands for.
 */
public interface ContainerHolder
{
    /**
     * The container this holder stands for.
     */
    ItemContainer getContainer();
}
