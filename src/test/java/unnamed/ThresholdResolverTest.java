package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class ThresholdResolverTest
{
    private static SnapMarker marker(final double position, final boolean secondary)
    {
        return new SnapMarker()
        {
            public double getPosition()
            {
                return position;
            }

            public boolean isSecondary()
            {
                return secondary;
            }
        };
    }

    /** A range from 5 to 9, a marker at 4 and a secondary marker at 7. */
    private final ThresholdResolver resolver = new ThresholdResolver(new SnapSource()
    {
        public TimeRange getTimeRange()
        {
            return new TimeRange(5.0, 9.0);
        }

        public List<SnapMarker> getMarkers()
        {
            return List.of(marker(4.0, false), marker(7.0, true));
        }
    }, null);

    @Test
    void ceilingAndFloorStepPastAnEqualPosition()
    {
        // The ceiling of 2 is marker 4, the nearest snap point above it.
        assertEquals(4.0, resolver.findCeiling(2.0));
        // A snap point at the position itself is passed over, so repeated calls move on.
        assertEquals(5.0, resolver.findCeiling(4.0));
        // Marker 4 lies below the range start 5, so the floor of 6 is 5; above the range, the
        // floor of 10 is the range end 9.
        assertEquals(5.0, resolver.findFloor(6.0));
        assertEquals(9.0, resolver.findFloor(10.0));
    }

    @Test
    void secondarySnappingUsesOnlySecondaryMarkers()
    {
        // Range ends still count in secondary mode: from 6 the secondary marker 7 is above, and
        // the range start 5 is below.
        assertEquals(7.0, resolver.findCeilingSecondary(6.0));
        assertEquals(5.0, resolver.findFloorSecondary(6.0));
        // In primary mode the next point above 7.5 is the range end 9.
        assertEquals(9.0, resolver.findCeiling(7.5));
    }
}
