package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the listenable boolean items ({@link ListenableItem}): creates them; its id is the key
 * their value changes are recorded under.
 */
public class ListenableItemType extends ParamDescriptor
{
    /**
     * The one descriptor that every listenable item returns from getContext; its id 0 is their
     * record key.
     */
    public static final ListenableItemType INSTANCE = new ListenableItemType("listenable_item", 0);

    protected ListenableItemType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getObjectClass()
    {
        return ListenableItem.class;
    }

    @Override
    public boolean isCreatable()
    {
        return true;
    }

    /** A new item, set up as an item built new is; items read from a document are set up by readFrom. */
    @Override
    protected AbstractNode instantiate()
    {
        final ListenableItem item = new ListenableItem();
        // onInit runs here and not in the constructor, so items read from a document skip it.
        item.onInit();
        return item;
    }
}
