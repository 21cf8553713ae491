package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class GridSizeTest
{
    @Test
    void squareGridIsValid()
    {
        final GridSize grid = GridSize.create(4, 4);
        assertEquals(4, grid.value());
        assertEquals(4, grid.baseValue());
    }

    @Test
    void valueOutsideTheMidiRangeIsRefused()
    {
        // 128 is one past the MIDI maximum of 127; since the check is an assert, it needs -ea.
        assertThrows(AssertionError.class, () -> GridSize.create(128, 2));
    }
}
