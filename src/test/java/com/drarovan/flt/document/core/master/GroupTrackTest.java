package com.drarovan.flt.document.core.master;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.ArrangerLane;
import unnamed.ChannelType;
import unnamed.TrackKind;

class GroupTrackTest
{
    @Test
    void pastedTrackHeadersGoInAtTheIndexInTheirOrder()
    {
        final GroupTrack group = new GroupTrack();
        final ArrangerLane first = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO);
        final ArrangerLane last = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO);
        group.addTrack(first);
        group.addTrack(last);
        final ArrangerLane a = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO);
        final ArrangerLane b = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO);

        // Index 1 is the slot after first, so a and b go in between first and last, in list order.
        group.paste(new TrackHeaders(List.of(a, b)), 1);

        assertEquals(List.of(first, a, b, last), group.getChildren());
        // A pasted lane is adopted by the group it is pasted into.
        assertEquals(group, a.getParentNode());
    }
}
