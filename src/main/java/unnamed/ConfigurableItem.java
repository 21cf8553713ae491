package unnamed;

import com.drarovan.ramona.core.CopyableObject;

/**
 * A configurable item: ordered against the others, and giving its kind and a copy of itself
 * under the roles it is asked in.
 */
public interface ConfigurableItem extends ComparableItem, Comparable
{
    /**
     * Each get/copy pair answers for one role: its kind under that role, and a copy typed for it.
     */
    ObjectType getObjectType();

    CopyableObject copyObject();

    ItemType getItemType();

    ComparableItem copyItem();

    ActionType getActionType();

    ActionItem copyActionItem();
}
