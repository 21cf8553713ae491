package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClipSelectionEditorTest
{
    /**
     * A minimal stop/rec track: its button is null and only the visibility flag is stored.
     */
    private static final class StopRecTrack implements StopRecButtonTrack
    {
        private boolean visible = true;

        public Object getButton()
        {
            return null;
        }

        public boolean isVisible()
        {
            return this.visible;
        }

        public void setVisible(final boolean visible)
        {
            this.visible = visible;
        }
    }

    /**
     * The model returns the given track. Each getClips call logs "clips" into calls and returns
     * that same list.
     */
    private static ClipSelectionEditor editorOn(final ValueLike track, final List<String> calls)
    {
        return new ClipSelectionEditor(new ClipSelectionModel()
        {
            public ValueLike getTrack()
            {
                return track;
            }

            public List getClips()
            {
                calls.add("clips");
                return calls;
            }
        }, null);
    }

    @Test
    void stopRecTrackGetsALauncherViewWithItsButtonBinding()
    {
        final StopRecTrack track = new StopRecTrack();
        final ClipSelectionEditor editor = editorOn(track, new ArrayList<>());
        final Component canvas = new Component() { };

        // Only a stop/rec track gets a launcher view. Both the view and its button binding refer
        // back to that same track.
        editor.attachView(canvas);

        final TrackClipLauncherView view = (TrackClipLauncherView) canvas.getComponent(TrackClipLauncherView.class);
        assertSame(track, view.getTrack());
        assertSame(track, ((StopRecButtonBinding) view.getComponent(StopRecButtonBinding.class)).getTrack());
    }

    @Test
    void otherTracksGetNoViewAndTheClipsCommandAsksTheModel()
    {
        final List<String> calls = new ArrayList<>();
        // A plain value that is not a stop/rec track, so attaching adds no launcher view.
        final ClipSelectionEditor editor = editorOn(new ValueLike() { }, calls);
        final Component canvas = new Component() { };

        editor.attachView(canvas);
        assertNull(canvas.getComponent(TrackClipLauncherView.class));

        // The canvas is passed and both other arguments are null. Performing the CLIPS action asks
        // the model for its clips exactly once.
        final List<ActionItem> actions = editor.getActions(canvas, null, null);
        final ActionItem clips = actions.stream().filter(a -> a.getKey() == ClipCommands.CLIPS).findFirst().orElseThrow();
        clips.perform();
        assertEquals(List.of("clips"), calls);
    }
}
