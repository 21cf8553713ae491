package unnamed;

/**
 * A point that positions snap to; secondary markers are the weaker ones that secondary snapping
 * uses.
 */
public interface SnapMarker
{
    double getPosition();

    /**
     * The plain searches in SnapMath still return secondary markers. Only the secondary searches
     * filter on this flag.
     */
    boolean isSecondary();
}
