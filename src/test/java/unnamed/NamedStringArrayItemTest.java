package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NamedStringArrayItemTest
{
    @Test
    void createdItemHoldsNameKeyAndValues()
    {
        final String[] values = { "low", "high" };
        final NamedStringArrayItem item = NamedStringArrayItem.create("Range", "range", values);
        // Changing the caller's array after creation must not reach the item, so the item is
        // expected to hold values apart from that argument.
        values[0] = "changed";
        assertTrue(item.isInitialized());
        assertEquals("Range", item.getName());
        assertEquals("range", item.getKey());
        assertArrayEquals(new String[] { "low", "high" }, item.getValues());
    }

    @Test
    void itemWithoutValuesIsRefused()
    {
        // A null values array is refused with an AssertionError rather than an ordinary exception.
        assertThrows(AssertionError.class, () -> NamedStringArrayItem.create("Range", "range", null));
    }
}
