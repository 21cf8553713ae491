/*
 * Creates named items holding a string array through a static factory, which sets the name, then
 * the key and values, and then finishes initialization before returning the item.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;

public class NamedStringArrayItem extends NamedItem
    implements StringArraySource
{
    public static NamedStringArrayItem create(String name, String key, String[] values)
    {
        NamedStringArrayItem item = new NamedStringArrayItem();
        item.init(name, key, values);
        item.finishInit();
        assert Preconditions.check(item.isInitialized());
        return item;
    }

    protected NamedStringArrayItem()
    {
    }

    protected final void init(String name, String key, String[] values)
    {
        super.initName(name);
        initValues(key, values);
    }
}
