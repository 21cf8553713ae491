package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

class SegmentNodeTest
{
    /**
     * Implements both interfaces because createRegion needs a source that is also a ReplicaCopy.
     */
    private static final class Source implements RegionSource, ReplicaCopy
    {
    }

    @Test
    void regionsAreMadeFromReplicaSourcesAndOwnedBySegment()
    {
        final SegmentNode segment = SegmentNode.create(960);
        assertTrue(segment.isValid());

        final Source source = new Source();
        // The last two arguments are start and end in beats, so the end reads back as 3.0.
        final Region region = segment.createRegion(source, 1.0, 3.0);
        assertEquals(List.of(region), segment.getRegions());
        // The segment adopts every region it creates.
        assertSame(segment, region.getParentNode());
        assertSame(source, region.getSource());
        assertEquals(3.0, region.getEndBeats());

        // A source that is not a ReplicaCopy fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> segment.createRegion(new RegionSource() { }, 0.0, 1.0));
    }
}
