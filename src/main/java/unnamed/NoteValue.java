package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The properties of a note of a clip; described by {@link ClipNoteProperties}.
 */
public class NoteValue extends AbstractNode
{
    public NoteValue()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // Every note value shares the one ClipNoteProperties descriptor.
        return ClipNoteProperties.INSTANCE;
    }
}
