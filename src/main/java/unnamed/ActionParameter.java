package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Descriptor of an action of a kind of node: name, id, owning descriptor, the group it is listed
 * under, its arguments, whether it is hidden, and free attributes.
 */
public class ActionParameter
{
    private final String name;
    private final int id;
    private final Object owner;
    private final CommandCategory category;
    private final CommandArgument[] arguments;
    private final boolean hidden;
    /**
     * The only mutable part: attributes can be put after construction, and a key never put reads
     * as null.
     */
    private final Map<String, Object> attributes = new HashMap<>();

    public ActionParameter(final String name, final int id, final Object owner, final CommandCategory category,
        final CommandArgument[] arguments, final boolean hidden)
    {
        // Name must be non-empty, id non-zero, category and arguments non-null; checked only with
        // assertions on.
        assert name != null && !name.isEmpty();
        assert id != 0;
        assert category != null && arguments != null;
        this.name = name;
        this.id = id;
        this.owner = owner;
        this.category = category;
        // Copied, so later changes to the caller's array do not reach this descriptor.
        this.arguments = arguments.clone();
        this.hidden = hidden;
    }

    public String getName()
    {
        return name;
    }

    public int getId()
    {
        return id;
    }

    public Object getOwner()
    {
        return owner;
    }

    public CommandCategory getCategory()
    {
        return category;
    }

    public int getArgumentCount()
    {
        return arguments.length;
    }

    public CommandArgument getArgument(final int index)
    {
        // Valid indexes run from 0 to getArgumentCount() - 1; others throw
        // ArrayIndexOutOfBoundsException.
        return arguments[index];
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public void putAttribute(final String key, final Object value)
    {
        attributes.put(key, value);
    }

    public Object getAttribute(final String key)
    {
        return attributes.get(key);
    }

    @Override
    public String toString()
    {
        // For example, name "copy" with id 7 gives "copy (7)".
        return name + " (" + id + ")";
    }
}
