package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The value types of the value modes of a value context, one for each mode.
 */
public final class ValueTypes
{
    private static final Map<String, ValueType> TYPES = new HashMap<>();

    private ValueTypes()
    {
    }

    /** The value type of the mode in the context; the same mode gives the same type. */
    public static synchronized ValueType forMode(final ValueMode mode, final ValueContext context)
    {
        // Key and type name are the context name, a dot and the lowercased mode, as in
        // pitch.scalar; synchronized so each key gets one type.
        return TYPES.computeIfAbsent(context.getName() + "." + mode.name().toLowerCase(), ValueType::new);
    }
}
