package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The value types of the channels of a value context, one for each channel index.
 */
public final class IndexedValueTypes
{
    private static final Map<String, ValueType> TYPES = new HashMap<>();

    private IndexedValueTypes()
    {
    }

    /** The value type of the channel in the context; the same index gives the same type. */
    public static synchronized ValueType create(final ChannelIndex index, final ValueContext context)
    {
        // Keyed by context name plus index, e.g. "mix" and an index printing as 2 give "mix[2]".
        // Contexts sharing a name share types, and no entry is ever removed.
        return TYPES.computeIfAbsent(context.getName() + "[" + index + "]", ValueType::new);
    }
}
