/*
 * Slot that wraps track data, built by a static factory that initializes it, finishes creation and
 * asserts that the result is initialized.
 */
package unnamed;

public class TrackSlot extends TrackSlotBase implements Slot {
    static final boolean assertionsDisabled;

    public static TrackSlot create(TrackData track) {
        TrackSlot ret = new TrackSlot();
        // initializeWith must run before finishCreation; it calls afterInit once the superclass
        // has taken the track.
        ret.initializeWith(track);
        ret.finishCreation();
        if (!assertionsDisabled) {
            if (!Checks.checkState(ret.isInitialized())) {
                throw new AssertionError();
            }
        }
        return ret;
    }

    protected TrackSlot() {
        super();
    }

    protected final void initializeWith(TrackData track) {
        super.initializeWith(track);
        this.afterInit();
    }

    @Override
    public SlotView getTrackSlot() {
        // Returns a new slot built from the parent context, which must be a TrackData or the cast
        // throws.
        return create((TrackData) this.getParentContext());
    }

    static {
        assertionsDisabled = !TrackSlot.class.desiredAssertionStatus();
    }
}
