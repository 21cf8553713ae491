package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A format of audio files: its file name extensions, MIME types, description and the codecs its
 * files may hold.
 */
public abstract class AbstractAudioFormat
{
    protected AbstractAudioFormat()
    {
    }

    public abstract String[] getExtensions();

    public abstract String[] getMimeTypes();

    public abstract String getDescription();

    /**
     * The codecs that files of this format may hold, in the order the formats add them.
     */
    public List getCodecs()
    {
        // Each call builds a new list that callers can't modify; the codecs keep the order in
        // which addCodecs adds them.
        final List list = new ArrayList();
        addCodecs(list);
        return Collections.unmodifiableList(list);
    }

    /**
     * Adds the codecs of this format; the formats add theirs after calling this. The base format
     * names none.
     */
    protected void addCodecs(final List list)
    {
        // Only a null list is refused, and only with assertions on.
        assert list != null;
    }
}
