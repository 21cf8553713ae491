/*
 * Base for slicing strategies. forMode picks a concrete slicer for a SliceKind, and subclasses
 * call addRegion to append regions that carry both clip-relative times and source-relative
 * offsets.
 */
package unnamed;

import java.util.List;

public abstract class SliceMode extends Slicer {

    protected SliceMode() {
    }

    /**
     * The threshold is used only by onset slicing. Grid lengths are in quarter-note units, so a
     * half note is 2.0, an eighth is 0.5 and a bar is 4.0. A kind without a case throws
     * IllegalStateException.
     */
    public static SliceMode forMode(final SliceKind mode, final double thresholdDb) {
        switch(mode) {
            case WARP_MARKER:
                return new WarpMarkerSliceMode();

            case ONSET:
                return new OnsetSliceMode(thresholdDb);

            case AUDIO_EVENT:
                return new AudioEventSliceMode();

            case QUARTER_NOTE:
                return new GridSliceMode(1.0D);

            case HALF_NOTE:
                return new GridSliceMode(2.0D);

            case EIGHTH_NOTE:
                return new GridSliceMode(0.5D);

            case SIXTEENTH_NOTE:
                return new GridSliceMode(0.25D);

            case THIRTY_TWO_NOTE:
                return new GridSliceMode(0.125D);

            case BAR:
                return new GridSliceMode(4.0D);

            default:
                throw new IllegalStateException("Unknown slice mode: " + mode);
        }
    }

    /**
     * Requires a non-negative start and an end strictly after it, checked only when assertions are
     * enabled.
     */
    protected void addRegion(final Clip clip, final List sample, final double sourceStart, final double sourceEnd, final WarpMode algorithm) {
        assert Checks.checkArgument(sourceStart >= 0.0D);
        assert Checks.checkArgument(sourceEnd > sourceStart);
        final double clipSourceStart = clip.getSourceStart();
        final double t0 = clip.getClipStart();
        final com.drarovan.flt.document.core.master.AutomationSettings automationSettings = clip.getAutomationSettings();
        // Maps source time through the clip's automation settings, clamps the result at 0 and then
        // subtracts the clip start. Because the clamp comes before the subtraction, the
        // clip-relative time can still be negative.
        final double clipStart = Math.max(0.0D, automationSettings.mapTime(sourceStart)) - t0;
        final double clipEnd = Math.max(0.0D, automationSettings.mapTime(sourceEnd)) - t0;
        // Source offsets are taken from the clip's source start: with clip source start 4 and
        // source range 10 to 14, the region gets offsets 6 and 10.
        sample.add(new SliceRegion(clip, clipStart, clipEnd, sourceStart - clipSourceStart, sourceEnd - clipSourceStart, algorithm));
    }
}
