package unnamed;

/**
 * The content of a parameter taken from a replica, restored through restoreContent.
 */
public interface ContentState extends Content
{
}
