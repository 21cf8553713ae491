package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.master.GroupTrack;

import org.junit.jupiter.api.Test;

class MixerChannelPanelTest
{
    @Test
    void mixerShowsAPanelPerChannelListingAGroupsTracks()
    {
        Descriptors.registerAll();
        final MixerWidget mixer = (MixerWidget) MixerButtonsWidgetType.INSTANCE.create();
        final Document document = new Document();
        final GroupTrack group = new GroupTrack();
        final ArrangerLane lane = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO);
        document.getRootGroup().addTrack(group);
        group.addTrack(lane);

        // One panel is built per channel. The group's panel must be a child of the mixer and
        // already initialized.
        mixer.showDocument(document, new ChannelStripSpec());

        final MixerChannelPanel panel = mixer.getChannelPanel(group);
        assertTrue(mixer.getChildComponents().contains(panel));
        assertTrue(panel.isInitialized());
        // the group's tracks are shown (its binding starts shown): one cell for the lane
        final TrackBinding binding = mixer.bindings().getBindings(group).get(0);
        // The binding's frame wraps a ClipStep with one child per track of the group, here only
        // the lane.
        final ClipStep step = (ClipStep) ((BaseCopy) binding.getFrameContent()).getFrameContent();
        assertEquals(1, step.getChildComponents().size());
        // hiding them through the binding's target empties the binding
        binding.target().setValue(Boolean.FALSE);
        // Hiding the tracks drops the frame content entirely rather than leaving an empty step.
        assertNull(binding.getFrameContent());
        // disposing the panel releases its binding
        panel.dispose();
        // Disposing releases the binding and removes it from the mixer's bindings for the group.
        assertTrue(binding.isReleased());
        assertTrue(mixer.bindings().getBindings(group).isEmpty());
    }

    @Test
    void wrappedContentScrollsInStepsAndStopsTheTrackOnClipEvents()
    {
        final GroupTrack track = new GroupTrack();
        final ScrollPanelCopy copy = (ScrollPanelCopy) MixerChannelPanel.wrapWithButton(ParameterSnapshot.create(0), track, Alignment.OFF);
        // OFF as passed in comes back as RIGHT, with the alignment hidden.
        assertSame(Alignment.RIGHT, copy.getAlignment());
        assertTrue(!copy.isAlignmentVisible());
        copy.getContent().setBounds(100, 100);
        copy.setScrollPosition(10);
        // time 27 is 17 in the scrolled content, snapped down to the stop at 15 (steps of 5), which is 5 in local units
        copy.fireClipEvent(27, new ClipEventData(EventFlags.STOP));
        assertEquals(5, track.getStopPosition());
        // A stop event both sets the stop position and puts the track into stopping.
        assertTrue(track.isStopping());
    }
}
