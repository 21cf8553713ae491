package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * What the clip editor's section toggles ask of the tracks follows the selected clip's lane: an instrument lane with only note
 * clips is no audio track, and holds both kinds once an audio clip lies on it too.
 */
class DocumentTracksTest
{
    /** Audio track, audio clips, note clips, hybrid track. */
    private static List<Boolean> kinds(final DocumentTracks tracks)
    {
        return List.of(tracks.isAudioTrack().getValue(), tracks.hasAudioClips().getValue(), tracks.hasNoteClips().getValue(),
            tracks.isHybridTrack().getValue());
    }

    @Test
    void selectingAClipTellsItsLanesChannelAndTheKindsOfClipOnIt()
    {
        final Document document = new Document();
        final DocumentTracks tracks = new DocumentTracks(document);
        final ArrangerLane instrument = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.INSTRUMENT);
        document.getRootGroup().addTrack(instrument);
        final SequenceEvent notes = new SequenceEvent(0.0, 4.0);
        instrument.getItem().addEvent(notes);
        // With note clips only, the lane reports note clips and counts as hybrid, yet it is
        // neither an audio track nor holds audio clips.
        tracks.select(List.of(notes));
        assertEquals(List.of(false, false, true, true), kinds(tracks));
        instrument.getItem().addEvent(new AudioEvent(4.0, 8.0));
        // The flags are read again by selecting anew after the audio clip has been added to the
        // same lane.
        tracks.select(List.of(notes));
        assertEquals(List.of(false, true, true, true), kinds(tracks));
    }
}
