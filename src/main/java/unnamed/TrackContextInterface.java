package unnamed;

/**
 * The descriptor of a parameter's properties, as the parameter hands it out.
 */
public interface TrackContextInterface
{
}
