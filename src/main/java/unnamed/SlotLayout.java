package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the kinds of slots: a singleton with a name and a numeric id whose slots are made
 * new or taken from the kind's default. {@link #INSTANCE} describes the plain slot layout (the first
 * commit gives it no id of its own).
 */
public class SlotLayout extends BaseObjectType
{
    public static final SlotLayout INSTANCE = new SlotLayout("slot_layout", 0);

    protected SlotLayout(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Whether the slots of this kind stand in for content that is not there yet.
     */
    public boolean isPlaceholder()
    {
        // Plain layouts are never placeholders. Subclasses may override this to say otherwise.
        return false;
    }

    // The slot that stands for the kind when no other is given

    public AbstractNode createDefaultNode()
    {
        return getDefaultNode();
    }

    public AbstractItem createDefaultItem()
    {
        return (AbstractItem) createDefaultNode();
    }

    public BaseSlot createDefaultSlot()
    {
        // Each step down the chain casts. A default node that is not a BaseSlot throws
        // ClassCastException here.
        return (BaseSlot) createDefaultItem();
    }

    // New slots

    @Override
    protected AbstractNode createItem()
    {
        // This goes through the layered create methods, so a subclass can override any one level.
        return createSlotInstance();
    }

    protected BaseSlot createSlotInstance()
    {
        return (BaseSlot) createItemInstance();
    }

    protected AbstractItem createItemInstance()
    {
        return (AbstractItem) createNodeInstance();
    }

    /**
     * A new slot of this kind: an instance of the element class.
     */
    protected AbstractNode createNodeInstance()
    {
        // This must call super rather than createItem. This class's createItem ends up here, so
        // calling it would recurse without end.
        return super.createItem();
    }
}
