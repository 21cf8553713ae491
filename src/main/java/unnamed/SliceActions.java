package unnamed;

import java.util.Collection;

/**
 * Carries out the splits and analyses of clip slices.
 */
public interface SliceActions
{
    /**
     * The collections are raw, so the element type of the slices is not checked here.
     */
    void performSplitAtTransients(Collection slices, EditContext context);

    void performSplitAtBeats(Collection slices, EditContext context);

    void performSplitAtBars(Collection slices, EditContext context);

    void performTempoDetection(Collection slices, EditContext context);
}
