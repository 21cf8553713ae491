package unnamed;

/**
 * The change of an item's attribute: the attribute with its new and old value.
 */
public class AttributeEvent extends Event
{
    public AttributeEvent(final AttributeValue attribute, final Object newValue, final Object oldValue)
    {
        // Passed on to Event in this order: attribute, new value, old value.
        super(attribute, newValue, oldValue);
    }
}
