package unnamed;

/**
 * A reference to a named theme colour, resolved against the widget that draws with it.
 */
public interface TargetRef
{
}
