package unnamed;

/**
 * Something that carries a payload the renderers read.
 */
public interface PayloadHolder
{
    /**
     * The returned info can be changed through its setters.
     */
    PayloadInfo getPayload();
}
