package unnamed;

/**
 * What the pointer hovers over when a tooltip is asked for.
 */
public interface HoverInfo
{
}
