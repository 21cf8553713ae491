package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Descriptor of a string field of a record type: name, field id, owning type, default value,
 * optional pattern, length bounds, flags and free attributes.
 */
public class StringParameter
{
    private final String name;
    private final int id;
    private final Object owner;
    private final String defaultValue;
    private final String pattern;
    private final int minLength;
    private final int maxLength;
    private final int flags;
    private final Map<String, Object> attributes = new HashMap<>();

    public StringParameter(String name, int id, Object owner, String defaultValue, String pattern,
        int minLength, int maxLength, int flags)
    {
        // These checks run only with assertions enabled. Otherwise bad bounds pass silently.
        assert name != null && !name.isEmpty();
        assert id != 0;
        // The bounds must satisfy 0 <= minLength <= maxLength. With both set to 0, only the empty
        // string is valid.
        assert minLength >= 0 && minLength <= maxLength;
        this.name = name;
        this.id = id;
        this.owner = owner;
        this.defaultValue = defaultValue;
        this.pattern = pattern;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.flags = flags;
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

    public String getDefaultValue()
    {
        return defaultValue;
    }

    public int getFlags()
    {
        return flags;
    }

    /**
     * Whether the value fits the length bounds and the pattern; null stands for an unset value.
     */
    public boolean isValid(String value)
    {
        if (value == null)
            return true;
        // Both bounds are inclusive. With min 2 and max 5, "ab" and "abcde" pass and "a" fails.
        if (value.length() < minLength || value.length() > maxLength)
            return false;
        // String.matches must match the whole value. With the pattern "[a-z]+", the value "ab1"
        // fails. A null pattern accepts any value within the bounds.
        return pattern == null || value.matches(pattern);
    }

    public void setAttribute(String key, Object value)
    {
        // The fields are final, but the attributes stay mutable. A second put under the same key
        // replaces the earlier value.
        attributes.put(key, value);
    }

    public Object getAttribute(String key)
    {
        // Returns null both for a missing key and for a key that was stored with null.
        return attributes.get(key);
    }
}
