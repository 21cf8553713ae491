package unnamed;

import java.util.Collections;

/**
 * The step that toggles clips on or off.
 */
public class ToggleEdit extends ClipEdit
{
    public ToggleEdit(final ClipActionsBase actions)
    {
        // Passes an empty list, so nothing is given to the parent up front.
        super(actions, Collections.emptyList());
    }
}
