package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the listenable boolean items ({@link ListenableItem}): creates them; its id is the key
 * their value changes are recorded under.
 */
public class ListenableItemType extends ParamDescriptor
{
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

    @Override
    protected AbstractNode instantiate()
    {
        return new ListenableItem();
    }
}
