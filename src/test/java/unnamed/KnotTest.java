package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * The assertion helpers return their condition, so the assert in Knot rejects a negative sample.
 */
class KnotTest
{
    @Test
    void negativeSampleFailsItsAssert ()
    {
        assertEquals (2.5, new Knot (2.5).getValue ());
        // The negative sample throws only when assertions are enabled with -ea.
        assertThrows (AssertionError.class, () -> new Knot (-1));
    }
}
