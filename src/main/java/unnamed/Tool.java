package unnamed;

/**
 * An edit tool of the timeline, as the component registry hands it out.
 */
public interface Tool
{
    /** True once the tool is loaded on a node of a document. */
    boolean isActive();
}
