package unnamed;

import java.util.Collection;

/**
 * The step that transposes clips.
 */
public class TransposeEdit extends ClipEdit
{
    public TransposeEdit(final ClipActionsBase actions, final Collection targets)
    {
        // Actions and targets go unchanged to the ClipEdit base.
        super(actions, targets);
    }
}
