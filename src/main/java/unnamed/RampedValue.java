/*
 * Tracks a value that only moves forward from its origin. Each advanceTo sends the target a ramp
 * from the last value to the new one, through the stored timeline and sink, then keeps the new
 * value.
 */
package unnamed;

public class RampedValue {
    private final AutomationTarget target;
    private final NodeRef timeline;
    private final double origin;
    private final double duration;
    private double currentValue;
    private final ChangeSink sink;

    public RampedValue(final AutomationTarget target, final NodeRef ref, final double origin, final ChangeSink sink, final double duration) {
        assert CoreChecks.check(target != null);
        assert CoreChecks.check(sink != null);
        assert CoreChecks.check(NumberChecks.isValid(origin));
        this.target = target;
        this.timeline = ref;
        this.origin = origin;
        this.duration = duration;
        this.currentValue = origin;
        this.sink = sink;
    }

    public void advanceTo(final double position) {
        // Moving backwards is caught only when assertions are enabled.
        assert CoreChecks.check(position >= this.currentValue);
        assert CoreChecks.check(NumberChecks.isValid(position));
        // An unchanged position sends nothing, so no zero-length ramp reaches the target.
        if (position == this.currentValue) {
            return;
        }
        // The duration argument grows by how far the value has already moved: with origin 10,
        // duration 5 and current value 12, it is 5 + 2 = 7.
        this.target.applyRamp(this.currentValue, position, this.duration + (this.currentValue - this.origin), timeline, sink);
        this.currentValue = position;
    }

}
