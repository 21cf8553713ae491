package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AbstractTimeCoordinateTest
{
    private static AbstractTimeCoordinate coordinate(final boolean computed)
    {
        final ModulationContext modulation = new ModulationContext(new AutomationBreakpoint(0, 8), 2, new Dimensions(6, 1));
        final StructureService service = new StructureService()
        {
            @Override
            public double getValue()
            {
                // The clip's start, 16, to which the in-clip position is added: 16 + 5 = 21.
                return 16;
            }

            @Override
            public StructureSession getSession()
            {
                return () -> modulation;
            }
        };
        final AbstractTimeCoordinate coordinate = new AbstractTimeCoordinate()
        {
        };
        // The raw value is 3. Only with computed set is it mapped through the clip.
        coordinate.applyUpdate(new AutomationBreakpoint(0, 3), 1, computed, service);
        return coordinate;
    }

    @Test
    void rawCoordinateUnlessComputed()
    {
        assertEquals(3, coordinate(false).getEffectiveValue());
    }

    @Test
    void computedPositionGoesThroughTheLoopPassOfTheClip()
    {
        // Clip at 16 lasting 8, looping 2..6 at rate 1: content 3 in the second pass is 4 + 3 - 2 = 5 in.
        assertEquals(21, coordinate(true).getEffectiveValue());
    }
}
