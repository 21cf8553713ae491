package unnamed;

import java.util.Collections;

/**
 * The step that stretches clips to their analysed tempo.
 */
public class AnalyzedTempoStretchEdit extends ClipEdit
{
    public AnalyzedTempoStretchEdit(final ClipActionsBase actions)
    {
        // Starts with an empty, unmodifiable list of clips.
        super(actions, Collections.emptyList());
    }
}
