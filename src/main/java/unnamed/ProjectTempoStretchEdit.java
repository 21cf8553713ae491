package unnamed;

import java.util.Collections;

/**
 * The step that stretches clips to the project tempo.
 */
public class ProjectTempoStretchEdit extends ClipEdit
{
    public ProjectTempoStretchEdit(final ClipActionsBase actions)
    {
        // Starts with no clips.
        super(actions, Collections.emptyList());
    }
}
