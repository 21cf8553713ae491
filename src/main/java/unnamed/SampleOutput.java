package unnamed;

/**
 * The sample output that a parameter fills a buffer or a preview buffer into.
 */
public interface SampleOutput
{
}
