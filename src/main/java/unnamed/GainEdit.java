package unnamed;

import java.util.Collection;

/**
 * The step that changes the gain of clips.
 */
public class GainEdit extends ClipEdit
{
    /**
     * Only passes the actions and target clips on to ClipEdit.
     */
    public GainEdit(final ClipActionsBase actions, final Collection targets)
    {
        super(actions, targets);
    }
}
