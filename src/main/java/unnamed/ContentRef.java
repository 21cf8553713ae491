package unnamed;

/**
 * A reference from a clip's content to an item the content uses.
 */
public interface ContentRef
{
    /** The item referred to, or null when it is gone. */
    ContentItem getContentItem();
}
