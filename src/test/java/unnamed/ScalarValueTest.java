package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ScalarValueTest
{
    @Test
    void interpolationMovesTheMinimumOfACopyBetweenTheTwoMinimums()
    {
        // The first argument is the minimum; the flag is read back with getValue.
        final ScalarValue low = ScalarValue.create(0.0, true);
        final ScalarValue high = ScalarValue.create(1.0, false);

        // At 0.5 the minimum is 0.0 + (1.0 − 0.0) × 0.5 = 0.5.
        final ScalarValue between = (ScalarValue) low.interpolate(high, 0.5, null);
        assertEquals(0.5, between.getMinimum(), 1e-12);
        // At 0.5 the result keeps the low value's flag, true.
        assertTrue(between.getValue());
        // Interpolation works on a copy; the receiver's minimum stays 0.0.
        assertEquals(0.0, low.getMinimum(), 1e-12);

        // A fraction outside 0..1 is rejected.
        assertThrows(AssertionError.class, () -> low.interpolate(high, 1.5, null));
    }
}
