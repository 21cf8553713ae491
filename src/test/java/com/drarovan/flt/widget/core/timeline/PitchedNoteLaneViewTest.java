package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.base.geom.DoubleRectangle;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.ChannelSettings;
import unnamed.LaneStyle;
import unnamed.NoteLaneModel;
import unnamed.NoteMonitor;
import unnamed.NoteOutput;
import unnamed.NoteTarget;
import unnamed.PointerGesture;
import unnamed.PointerModifiers;

/**
 * Pressing the keys of a keyboard lane plays them on the target's channel: a move to another key
 * first stops the one held, and the release stops the last one.
 */
class PitchedNoteLaneViewTest
{
    @Test
    void pressedKeysPlayOnTheTargetChannel ()
    {
        final List<String> played = new ArrayList<> ();
        final ChannelSettings channel = new ChannelSettings ();
        channel.setChannel (3);
        final NoteMonitor monitor = new NoteMonitor ();
        final NoteOutput output = new NoteOutput ()
        {
            @Override
            public void noteOn (final int ch, final int note, final float velocity)
            {
                played.add ("on " + ch + " " + note);
            }

            @Override
            public void noteOff (final int ch, final int note, final float velocity)
            {
                played.add ("off " + ch + " " + note);
            }
        };
        final NoteTarget target = new NoteTarget ()
        {
            @Override
            public NoteMonitor getNoteMonitor ()
            {
                return monitor;
            }

            @Override
            public NoteOutput getNoteOutput ()
            {
                return output;
            }

            @Override
            public ChannelSettings getChannelSettings ()
            {
                return channel;
            }
        };
        final PitchedNoteLaneView lane = PitchedNoteLaneView.create (new NoteLaneModel (), () -> { }, LaneStyle.DEFAULT);
        // Twelve pixels for each of the 128 keys makes the lane 1536 high, the same height as the
        // gesture bounds.
        lane.setHeight (128 * 12.0);
        lane.setNoteTarget (target);

        // key 60 spans y 804 to 816 at zoom 1 and scale 1
        final PointerGesture gesture = lane.createGesture (10.0, 810.0, PointerModifiers.NONE, new DoubleRectangle (0, 0, 48, 1536), 1);
        gesture.start ();
        // y 798 lies in key 61 (792 to 804), so the move must stop 60 before starting 61.
        gesture.moveTo (10.0, 798.0);
        gesture.finish ();

        // Every call carries channel 3 from the target's settings; only finish sends the off for
        // 61.
        assertEquals (List.of ("on 3 60", "off 3 60", "on 3 61", "off 3 61"), played);
    }
}
