package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A plug-in format: its name, MIME types, the tags that describe its files and the tags given to
 * the devices it loads.
 */
public abstract class API
{
    protected API()
    {
    }

    public abstract String getName();

    public abstract String[] getMimeTypes();

    /**
     * Each call builds a new list that callers can't modify; subclasses add to it through addTags.
     */
    public List getTags()
    {
        final List tags = new ArrayList();
        addTags(tags);
        return Collections.unmodifiableList(tags);
    }

    public List getDeviceTags()
    {
        final List tags = new ArrayList();
        addDeviceTags(tags);
        return Collections.unmodifiableList(tags);
    }

    /**
     * Adds the tags of this format's files; the formats add theirs around the call to this. The
     * base format names none.
     */
    protected void addTags(final List tags)
    {
        // Overrides call this and add their tags before or after it; only a null list is refused,
        // and only with assertions on.
        assert tags != null;
    }

    /**
     * Adds the tags of the devices this format loads; the formats add theirs around the call to this.
     * The base format names none.
     */
    protected void addDeviceTags(final List tags)
    {
        assert tags != null;
    }
}
