package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GridSnapperTest
{
    private final GridQuantizer quantizer = EventUtils.quantizer;

    @Test
    void snapsToTheNearestGridLine()
    {
        // The grid lines are 4 apart at 1, 5, 9, 13, ...
        assertEquals(9.0, quantizer.snapToGrid(10.9));
        // 11.2 lies 1.8 from 13 but 2.2 from 9.
        assertEquals(13.0, quantizer.snapToGrid(11.2));
    }

    @Test
    void snapsUpAndDownAcrossZero()
    {
        assertEquals(13.0, quantizer.snapUp(9.5));
        // A value already on a line stays where it is.
        assertEquals(9.0, quantizer.snapUp(9.0));
        // The lines go on below zero, at -3, -7 and so on.
        assertEquals(-3.0, quantizer.snapDown(0.0));
        assertEquals(-7.0, quantizer.snapDown(-3.5));
    }
}
