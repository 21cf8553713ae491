package unnamed;

/**
 * The keys under which a sampler finds its sequence in a painter's content.
 */
public interface SamplerContext
{
    /**
     * The first of the two keys for finding the sequence.
     */
    Object primaryKey();

    Object secondaryKey();
}
