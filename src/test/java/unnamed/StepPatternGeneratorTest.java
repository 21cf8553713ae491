package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StepPatternGeneratorTest
{
    /**
     * Keeps the last message instead of sending it, so the tests can inspect its bytes.
     */
    private static final class Recorder extends SysexCommandBuilder
    {
        byte[] last;

        @Override
        void sendBytes(byte[] data)
        {
            this.last = data;
        }
    }

    /** Value of slot n in the recorded list: after command, count and slot bytes, two bytes a slot. */
    private static int value(Recorder recorder, int slot)
    {
        return recorder.last[3 + 2 * slot + 1];
    }

    /**
     * Index byte of slot n, which sits just before that slot's value.
     */
    private static int index(Recorder recorder, int slot)
    {
        return recorder.last[3 + 2 * slot];
    }

    @Test
    void belowCentreTheArcRunsBackwardsFromSlot31()
    {
        Recorder recorder = new Recorder();
        new StepPatternGenerator(recorder).applyPosition(0.25);

        // Header: command 6, then 32 slots, then a third byte of 37; the slot pairs start at
        // offset 3.
        assertEquals(6, recorder.last[0]);
        assertEquals(32, recorder.last[1]);
        assertEquals(37, recorder.last[2]);
        // Factor 0.5 over 13 slots: 31 down to 26 full, 25 half, the rest of the arc empty.
        assertEquals(127, value(recorder, 31));
        assertEquals(127, value(recorder, 26));
        assertEquals(64, value(recorder, 25));
        assertEquals(0, value(recorder, 24));
        // The 13-slot arc runs from 31 down to 19 (31 - 12), so slot 19 still carries index 1 and
        // slot 18 lies outside the arc.
        assertEquals(1, index(recorder, 19));
        assertEquals(0, index(recorder, 18));
    }

    @Test
    void aboveCentreTheArcWrapsForwardToSlotZero()
    {
        Recorder recorder = new Recorder();
        new StepPatternGenerator(recorder).applyPosition(1.0);

        // Above centre the index is 2 and the 13 slots are 31 and then 0 to 11, so slots 12 and 30
        // fall outside the arc.
        assertEquals(2, index(recorder, 31));
        assertEquals(2, index(recorder, 0));
        assertEquals(127, value(recorder, 11));
        assertEquals(2, index(recorder, 11));
        assertEquals(0, index(recorder, 12));
        assertEquals(0, index(recorder, 30));
    }
}
