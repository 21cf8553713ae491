package com.drarovan.flt.document.core.master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClipCollection;

/**
 * The tracks of a document in their order from top to bottom, under a key that names the list.
 */
public class TrackList
{
    private final String key;
    private final List<TrackNode> tracks;

    public TrackList(String key, List<? extends TrackNode> tracks)
    {
        this.key = key;
        // Copied so that the caller can change its list without changing this one.
        this.tracks = new ArrayList<TrackNode>(tracks);
    }

    public String getKey()
    {
        return key;
    }

    /** The reference drags keep to the list: its key. */
    public String getReference()
    {
        return getKey();
    }

    public List<TrackNode> getTracks()
    {
        return Collections.unmodifiableList(tracks);
    }

    /** The tracks, as getTracks. */
    public List<TrackNode> items()
    {
        return getTracks();
    }

    public TrackNode getFirstTrack()
    {
        // Gives null rather than throwing on an empty list; getLastTrack does the same.
        return tracks.isEmpty() ? null : tracks.get(0);
    }

    public TrackNode getLastTrack()
    {
        return tracks.isEmpty() ? null : tracks.get(tracks.size() - 1);
    }

    /** The content of each track's clips that has one, in track order. */
    public List getContents()
    {
        // Tracks whose clips have no content are skipped, so the result can be shorter than the
        // track list.
        final List contents = new ArrayList();
        for (TrackNode track : tracks)
        {
            final ClipCollection clips = track.getClips();
            if (clips.getContent() != null)
                contents.add(clips.getContent());
        }
        return contents;
    }

    /** The track after (or, with previous, before) the given one, or null at the end. */
    public TrackNode neighbour(TrackNode track, boolean previous)
    {
        // Matched with equals, and a track outside the list gives null. Stepping past either end
        // also gives null: index 0 with previous gives -1, so null.
        final int index = tracks.indexOf(track);
        if (index < 0)
            return null;
        final int other = previous ? index - 1 : index + 1;
        return other >= 0 && other < tracks.size() ? tracks.get(other) : null;
    }
}
