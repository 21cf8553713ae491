package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConditionEvaluatorTest
{
    /**
     * CLIP is the third segment of its lane, slot 2.
     */
    private static final Owner CLIP = clipInSlot(2);

    /** A clip segment that plays from the given slot of its lane. */
    private static Owner clipInSlot(final int slot)
    {
        final LaneTimeline timeline = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO).getContent().getTimeline();
        ClipSegment segment = null;
        // Adds back-to-back one-unit segments from slot 0 up to the given slot and returns the
        // last, so its place in the lane equals slot.
        for (int i = 0; i <= slot; i++)
        {
            segment = new ClipSegment("sequence", i, i + 1.0);
            timeline.addSegment(segment);
        }
        return segment;
    }

    /** Options that test step patterns, order conditions and ranges, and propagate. */
    private static final ConditionOptions ALL = new ConditionOptions(false, false, false, false, false, false);

    private static ChannelNode note(double value)
    {
        return new ChannelNode(CLIP, 1, 0, value);
    }

    @Test
    void stepPatternWrapsOverItsLength()
    {
        final ConditionEvaluator evaluator = new ConditionEvaluator(ALL);
        // The pattern length sits above bit 16 and the step in the low bits: (3 << 16) | 1 is step
        // 1 of 3. It matches offsets 0 and 3, i.e. offset % 3 == 0.
        final int firstOfThree = (3 << 16) | 1;
        for (int offset = 0; offset < 4; offset++)
        {
            final ChannelNode output = note(0.5);
            output.setRestriction(firstOfThree);
            assertEquals(offset % 3 == 0, evaluator.evaluateAndApply(note(0.5), output, offset), "offset " + offset);
        }
    }

    @Test
    void previousConditionsFollowEarlierResults()
    {
        final ConditionEvaluator evaluator = new ConditionEvaluator(ALL);
        final ChannelNode first = note(0.5);
        first.setOrder(OrderCondition.NOT_FIRST);
        // NOT_FIRST fails at offset 0.
        assertFalse(evaluator.evaluateAndApply(note(0.5), first, 0));

        final ChannelNode prev = note(0.5);
        prev.setOrder(OrderCondition.PREV);
        // The previous result, from the evaluation above, was false, so PREV fails. NOT_PREV
        // passes and leaves availability at ALWAYS.
        assertFalse(evaluator.evaluateAndApply(note(0.5), prev, 1));
        final ChannelNode notPrev = note(0.5);
        notPrev.setOrder(OrderCondition.NOT_PREV);
        assertTrue(evaluator.evaluateAndApply(note(0.5), notPrev, 1));
        assertEquals(Availability.ALWAYS, notPrev.getAvailability());

        // Channel 1 now has history (Yes last), channel 5 none, which counts as No.
        final ChannelNode prevChannel = note(0.5);
        prevChannel.setOrder(OrderCondition.PREV_CHANNEL);
        assertTrue(evaluator.evaluateAndApply(note(0.5), prevChannel, 1));
        final ChannelNode otherChannel = note(0.5);
        otherChannel.setOrder(OrderCondition.PREV_CHANNEL);
        // Channel 5 has no earlier result, which counts as No, so PREV_CHANNEL fails.
        assertFalse(evaluator.evaluateAndApply(new ChannelNode(CLIP, 5, 0, 0.5), otherChannel, 1));
    }

    @Test
    void inputOutOfRangeIsRejectedAndAcceptedNotesMoveConnections()
    {
        final ConditionEvaluator evaluator = new ConditionEvaluator(ALL);
        final ChannelNode outOfRange = note(0.9);
        outOfRange.setRange(0.0, 0.5);
        // An input of 0.9 lies outside its own range 0.0..0.5 and is rejected.
        assertFalse(evaluator.evaluateAndApply(outOfRange, note(0.5), 0));

        final Connection connection = new Connection();
        connection.setValue(0.5);
        connection.setScale(0.5);
        connection.setPending(0.3);
        connection.setParent(new ParentNode()
        {
            public double getMin()
            {
                return 0.0;
            }

            public double getMax()
            {
                return 1.0;
            }
        });
        final Group group = new Group();
        group.addLink(connection);
        final ChannelNode output = note(0.5);
        output.getLinkSet().addGroup(group);
        // An accepted note makes the output active. It moves the connection, whose parent spans
        // 0..1, to 0.7 and clears the pending amount to 0.
        assertTrue(evaluator.evaluateAndApply(note(0.4), output, 0));
        assertTrue(output.isActive());
        assertEquals(0.7, connection.getValue(), 1e-9);
        assertEquals(0.0, connection.getPending());
    }
}
