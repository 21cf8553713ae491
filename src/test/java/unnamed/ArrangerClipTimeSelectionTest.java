package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class ArrangerClipTimeSelectionTest
{
    private static ArrangerLane laneOf(final Document document, final AudioEvent... clips)
    {
        final ArrangerLane lane = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO);
        document.getRootGroup().addTrack(lane);
        for (final AudioEvent clip : clips)
            lane.getContent().getTimeline().addEvent(clip);
        return lane;
    }

    @Test
    void autoFadeOverASharedEdgeMakesALinkedCrossfade()
    {
        final Document document = new Document();
        final AudioEvent first = new AudioEvent(0.0, 4.0);
        final AudioEvent second = new AudioEvent(4.0, 8.0);
        final ArrangerLane lane = laneOf(document, first, second);

        // The range 2..6 straddles the shared edge at 4. The first clip's end and the second's
        // start both move to 6, and each fade is the range width, 6 - 2 = 4.
        ArrangerClipTimeSelection.getInstance().autoFade(List.of(lane), 2.0, 6.0, document.getTimeSelection());

        assertEquals(6.0, first.getEnd());
        assertEquals(6.0, second.getStart());
        assertEquals(4.0, first.getFadeOutLength());
        assertEquals(-4.0, second.getFadeInLength());
    }
}
