package unnamed;

/**
 * A descriptor seen as the kind of markers.
 */
public interface MarkerKind
{
}
