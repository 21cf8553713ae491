package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Called once clips were adjusted: redraws them.
 */
public class AdjustCallback
{
    private final ClipActionsBase actions;
    private final List clips;

    public AdjustCallback(final ClipActionsBase actions, final List clips)
    {
        this.actions = actions;
        // Copied, so later changes to the caller's list do not change which clips get redrawn.
        this.clips = Collections.unmodifiableList(new ArrayList(clips));
    }

    public ClipActionsBase getActions()
    {
        return actions;
    }

    public void adjusted()
    {
        for (final Object clip : clips)
        {
            // Entries that are not a ClipItem are skipped.
            if (clip instanceof ClipItem)
                ((ClipItem) clip).refreshDisplay();
        }
    }
}
