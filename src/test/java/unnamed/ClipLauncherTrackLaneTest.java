package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.iface.TrackContainer;
import com.drarovan.flt.document.core.iface.TrackNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClipLauncherTrackLaneTest
{
    /** The tracks of a document: one track node per launcher track, each its own parent. */
    private static final class Tracks implements TrackContainer
    {
        /**
         * Filled after the session is made. The model below reads it only when asked, so it sees
         * the tracks.
         */
        final List<Track> tracks = new ArrayList<>();
        final ClipLauncherSession session;

        Tracks(final int count)
        {
            session = new ClipLauncherSession(new ClipSelectionEditor(new ClipSelectionModel()
            {
                public ValueLike getTrack()
                {
                    return tracks.get(0);
                }

                public List getClips()
                {
                    // A new empty list on each call: no clips.
                    return new ArrayList<>();
                }
            }, null));
            for (int i = 0; i < count; i++)
                tracks.add(new Track(this, i));
        }

        public int size()
        {
            return tracks.size();
        }

        public TrackNode getMasterTrack()
        {
            // The last track is the master, so with a single track that track is also the master.
            return tracks.get(tracks.size() - 1);
        }

        public List getTrackList(final boolean includeNested)
        {
            // Nested or not, this is one flat list.
            return tracks;
        }

        public TrackNode getTrackAt(final int index)
        {
            return tracks.get(index);
        }

        public ClipLauncherSession getSong()
        {
            return session;
        }

        public Object getRootRef()
        {
            return this;
        }
    }

    private static final class Track implements TrackNode, ClipLauncherTrack
    {
        final Tracks container;
        final int index;

        Track(final Tracks container, final int index)
        {
            this.container = container;
            this.index = index;
        }

        public TrackContainer getContainer()
        {
            return container;
        }

        public TrackType getType()
        {
            return null;
        }

        public TrackLayout getLayout()
        {
            // A fixed size of 30, in a new layout on each call.
            return new TrackLayout(new TrackSize(30), null);
        }

        public TrackNode getParent()
        {
            return this;
        }

        public int getIndex()
        {
            return index;
        }
    }

    /** A lane made by its descriptor, opened on the tracks in the arranger's clip launcher, with a view per track. */
    private static ClipLauncherArea openLane(final Tracks tracks, final List<TrackClipLauncherView> views)
    {
        final ClipLauncherArea lane = (ClipLauncherArea) ClipLauncherAreaType.INSTANCE.create();
        // Opened in the arranger's clip launcher context, on the master track.
        lane.open(tracks, new ActivationContext(ClipLauncherTrackLane.contextInArrangerClipLauncher, tracks.getMasterTrack()));
        for (final Track track : tracks.tracks)
        {
            // Each view sits in its own group holder, registered for its track. That is how the
            // lane reaches the view of a track.
            final TrackGroupNode holder = (TrackGroupNode) GroupTrackOwner.INSTANCE.create();
            final TrackClipLauncherView view = new TrackClipLauncherView(track);
            holder.addChild(view);
            lane.addChild(holder);
            lane.setTrackHolder(track, holder);
            views.add(view);
        }
        return lane;
    }

    @Test
    void valueChangeReachesListenerAndEnablesTheTrackViews()
    {
        final List<TrackClipLauncherView> views = new ArrayList<>();
        final ClipLauncherArea lane = openLane(new Tracks(2), views);
        final List<Object> heard = new ArrayList<>();
        lane.addValueListener(heard::add);

        // One listener call, and every track view is enabled.
        lane.setValue(true);

        assertEquals(1, heard.size());
        assertEquals(Boolean.TRUE, lane.getValue());
        assertTrue(views.get(0).isClipLauncherEnabled() && views.get(1).isClipLauncherEnabled());
    }

    @Test
    void focusMovesBetweenTrackViewsUntilTheLaneIsDisposed()
    {
        final Tracks tracks = new Tracks(2);
        final List<TrackClipLauncherView> views = new ArrayList<>();
        final ClipLauncherArea lane = openLane(tracks, views);
        final ClipSelectionEditor editor = lane.getLauncherModel();

        editor.setFocusedTrack(tracks.tracks.get(0));
        // Focusing the second track takes focus from the first.
        editor.setFocusedTrack(tracks.tracks.get(1));
        assertFalse(views.get(0).isFocused());
        assertTrue(views.get(1).isFocused());

        final List contexts = new ArrayList();
        // The lane fills the list in place.
        lane.collectContexts(contexts);
        assertTrue(contexts.contains(ClipLauncherTrackLane.cursorInLastScene));

        lane.dispose();
        // After dispose, focus changes no longer reach the views.
        editor.setFocusedTrack(tracks.tracks.get(0));
        assertFalse(views.get(0).isFocused());
    }

    @Test
    void slotIndexFollowsSlotSizePlusGap()
    {
        final ClipLauncherArea lane = (ClipLauncherArea) ClipLauncherAreaType.INSTANCE.create();
        // Scale 1.0 keeps the pixel math unscaled.
        lane.setDeviceScale(1.0);
        // 20 px slots and a 2 px gap give a 22 px pitch: 45 is in slot 2, -1 in slot -1.
        assertEquals(2, lane.slotIndexAtX(45));
        // Floor, not truncation: -1 / 22 truncates to 0, but the slot left of 0 is -1.
        assertEquals(-1, lane.slotIndexAtX(-1));
    }

    /** A launcher track with a stop/record button slot of its own, shown or not. */
    private static final class StopRecTrack implements StopRecButtonTrack
    {
        boolean visible;

        StopRecTrack(final boolean visible)
        {
            this.visible = visible;
        }

        public Object getButton()
        {
            // No button object is needed here.
            return null;
        }

        public boolean isVisible()
        {
            return visible;
        }

        public void setVisible(final boolean visible)
        {
            this.visible = visible;
        }
    }

    @Test
    void menuSetsEverySelectedStopRecTrackToTheOppositeOfTheItemsVisibility()
    {
        final ClipLauncherArea lane = openLane(new Tracks(1), new ArrayList<>());
        final StopRecTrack item = new StopRecTrack(true);
        final StopRecTrack alreadyHidden = new StopRecTrack(false);
        lane.getLauncherModel().getSelectedItem().setValue(item);
        // The selected tracks include one that is already hidden.
        lane.getLauncherModel().getSelectedTracks().setValue(List.of(item, alreadyHidden));
        final MenuBuilder menu = new MenuBuilder();

        // Menu position 0, 0 with the default drag mode.
        lane.populateMenu(menu, 0.0, 0.0, DragMode.DEFAULT);
        // The label follows the selected item, which is shown. Every selected track is set to the
        // opposite of that item's visibility, hidden, rather than each one being toggled on its
        // own.
        menu.findItem("Remove Stop/Rec Button").run();

        assertFalse(item.isVisible());
        assertFalse(alreadyHidden.isVisible());
    }
}
