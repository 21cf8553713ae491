/*
 * Turns a position between 0 and 1 into 32 WaveEntry slots and sends them to the sink as a sysex
 * list with the number 37. At exactly 0.5, one full slot at index 31 gets intensity 0. Below 0.5,
 * up to 13 slots step downward from 31 with intensity 1. Above 0.5, they step upward, wrapping to
 * 0, with intensity 2.
 */
package unnamed;

class StepPatternGenerator
{

    private SysexCommandBuilder sink;

    public StepPatternGenerator(final SysexCommandBuilder sink) {
        this.sink = sink;
    }

    public void applyPosition(final double position) {
        assert ValueChecks.check(0.0 <= position && position <= 1.0);
        // Clearing first means slots this call does not write hold zero entries rather than values
        // from the previous position.
        this.clearSlots();
        final int centerPoint = 31;
        final int arcWidth = 13;
        if (position == 0.5) {
            this.fillPattern(1.0, 31, 1, 1, 0);
        } else if (position < 0.5) {
            // Distance from the centre scaled to 0..1: position 0.25 gives 2 * 0.25 = 0.5.
            final double factor = 2.0 * (0.5 - position);
            this.fillPattern(factor, 31, 13, -1, 1);
        } else {
            final double factor = 2.0 * (position - 0.5);
            this.fillPattern(factor, 31, 13, 1, 2);
        }
    }

    private void fillPattern(final double scaleFactor, final int n, final int n2, final int n3, final int intensity) {
        assert ValueChecks.check(0.0 <= scaleFactor && scaleFactor <= 1.0);
        assert ValueChecks.check(0 <= n && n < 32);
        assert ValueChecks.check(0 < n2 && n2 <= 32);
        assert ValueChecks.check(Math.abs(n3) == 1);
        // A factor of 0.5 over 13 slots gives (int) (13 * 128 * 0.5) = 832. Slot i then gets
        // clamp(832 - 128 * i, 0, 127): 127 for i up to 5, 64 for i = 6, and 0 from i = 7 on.
        final int topValue = (int)(n2 * 128 * scaleFactor);
        for (int i = 0; i < n2; ++i) {
            final int scaledValue = MathUtils.clamp(topValue - i * 128, 0, 127);
            final WaveEntry entry = new WaveEntry(intensity, scaledValue);
            // Step i moves i slots in direction n3 from n: from 31 going up, i = 1 lands on 0;
            // going down, it lands on 30.
            final int slotIndex = this.wrapIndex(n, i * n3);
            this.slots[slotIndex] = entry;
        }
        // The sink receives the same array object on every call, and later calls overwrite it.
        this.sink.sendSysexList(37, this.slots);
    }

    // Wraps the offset position into the 32 available slots.
    private int wrapIndex(final int n, final int n2) {
        assert ValueChecks.check(0 <= n && n < 32);
        assert ValueChecks.check(-32 <= n2);
        // Adding 32 keeps the sum non-negative, because Java's % keeps the dividend's sign: n = 31
        // and n2 = -12 give 51 % 32 = 19.
        return (n + n2 + 32) % 32;
    }

    private void clearSlots() {
        for (int i = 0; i < this.slots.length; ++i) {
            this.slots[i] = new WaveEntry(0, 0);
        }
    }

    private WaveEntry[] slots = new WaveEntry[32];
}
