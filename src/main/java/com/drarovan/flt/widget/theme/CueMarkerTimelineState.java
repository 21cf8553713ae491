package com.drarovan.flt.widget.theme;

import unnamed.Gain;
import unnamed.Target4;
import unnamed.Track3;

/**
 * The state of the cue marker timeline style: the styles of normal and selected loop regions and
 * the colours, gains and tracks of the timeline style fields, by field id.
 */
public class CueMarkerTimelineState extends StyleState
{
    public CueMarkerTimelineState()
    {
    }

    public DualColorTheme getNormalLoopRegionStyle()
    {
        return normalLoopRegionStyle;
    }

    public DualColorTheme getSelectedLoopRegionStyle()
    {
        return selectedLoopRegionStyle;
    }

    /**
     * The number in each getter's name is the id of the field it returns; the ids run from 9474 to
     * 9503, one per field.
     */
    public Target4 getColor9474()
    {
        return color9474;
    }

    public Target4 getColor9475()
    {
        return color9475;
    }

    public Target4 getColor9476()
    {
        return color9476;
    }

    public Target4 getColor9477()
    {
        return color9477;
    }

    public Target4 getColor9478()
    {
        return color9478;
    }

    public Target4 getColor9479()
    {
        return color9479;
    }

    public Gain getGain9480()
    {
        return gain9480;
    }

    public Target4 getColor9481()
    {
        return color9481;
    }

    public Target4 getColor9482()
    {
        return color9482;
    }

    public Target4 getColor9483()
    {
        return color9483;
    }

    public Target4 getColor9484()
    {
        return color9484;
    }

    public Target4 getColor9485()
    {
        return color9485;
    }

    public Target4 getColor9486()
    {
        return color9486;
    }

    public Target4 getColor9487()
    {
        return color9487;
    }

    public Target4 getColor9488()
    {
        return color9488;
    }

    public Target4 getColor9489()
    {
        return color9489;
    }

    public Target4 getColor9490()
    {
        return color9490;
    }

    public Target4 getColor9491()
    {
        return color9491;
    }

    public Target4 getColor9492()
    {
        return color9492;
    }

    public Target4 getColor9493()
    {
        return color9493;
    }

    public Target4 getColor9494()
    {
        return color9494;
    }

    public Target4 getColor9495()
    {
        return color9495;
    }

    public TrackOrGroup getTrackOrGroup9496()
    {
        return trackOrGroup9496;
    }

    public TrackOrGroup getTrackOrGroup9497()
    {
        return trackOrGroup9497;
    }

    public TrackOrGroup getTrackOrGroup9498()
    {
        return trackOrGroup9498;
    }

    public TrackOrGroup getTrackOrGroup9499()
    {
        return trackOrGroup9499;
    }

    public TrackOrGroup getTrackOrGroup9500()
    {
        return trackOrGroup9500;
    }

    public Target4 getColor9501()
    {
        return color9501;
    }

    public Gain getGain9502()
    {
        return gain9502;
    }

    public Track3 getTrack9503()
    {
        return track9503;
    }

    /**
     * All fields are package-private and stay null until code in this package sets them; the two
     * loop region styles carry no id.
     */
    DualColorTheme normalLoopRegionStyle;
    DualColorTheme selectedLoopRegionStyle;
    Target4 color9474;
    Target4 color9475;
    Target4 color9476;
    Target4 color9477;
    Target4 color9478;
    Target4 color9479;
    /**
     * Ids 9480 and 9502 are gains, 9496 to 9500 tracks or groups, and 9503 a track; the rest are
     * colours.
     */
    Gain gain9480;
    Target4 color9481;
    Target4 color9482;
    Target4 color9483;
    Target4 color9484;
    Target4 color9485;
    Target4 color9486;
    Target4 color9487;
    Target4 color9488;
    Target4 color9489;
    Target4 color9490;
    Target4 color9491;
    Target4 color9492;
    Target4 color9493;
    Target4 color9494;
    Target4 color9495;
    TrackOrGroup trackOrGroup9496;
    TrackOrGroup trackOrGroup9497;
    TrackOrGroup trackOrGroup9498;
    TrackOrGroup trackOrGroup9499;
    TrackOrGroup trackOrGroup9500;
    Target4 color9501;
    Gain gain9502;
    Track3 track9503;
}
