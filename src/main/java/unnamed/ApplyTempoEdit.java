package unnamed;

import java.util.Collections;

/**
 * The step that applies the project tempo to clips.
 */
public class ApplyTempoEdit extends ClipEdit
{
    public ApplyTempoEdit(final ClipActionsBase actions)
    {
        // No clips at construction; the list given is empty and unmodifiable.
        super(actions, Collections.emptyList());
    }
}
