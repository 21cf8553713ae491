package unnamed;

/**
 * Finds the positions that a position snaps to: the nearest one, and the nearest above or below
 * it; the secondary variants use the secondary snap points.
 */
public interface SnapResolver
{
    double snapToBounds(double position);

    double findCeiling(double position);

    double findCeilingSecondary(double position);

    double findFloor(double position);

    double findFloorSecondary(double position);
}
