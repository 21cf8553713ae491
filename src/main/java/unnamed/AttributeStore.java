package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The attributes of items: one value per item, created on first use, whose listeners are told
 * when it changes.
 */
public class AttributeStore
{
    /**
     * Keyed by identity, so items that are equal but distinct get separate attributes.
     */
    private final Map<Object, AttributeValue> attributes = new IdentityHashMap<>();

    public AttributeValue getAttribute(final Object item)
    {
        AttributeValue attribute = attributes.get(item);
        // Created once and kept, so later calls for the same item return the same value and its
        // listeners.
        if (attribute == null)
        {
            attribute = new AttributeValue(item);
            attributes.put(item, attribute);
        }
        return attribute;
    }
}
