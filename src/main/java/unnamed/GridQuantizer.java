package unnamed;

/**
 * Snaps times onto a grid.
 */
public interface GridQuantizer
{
    double snapDown(double data);

    double snapUp(double data);

    double snapStart(double data);

    double snapEnd(double data);

    /**
     * Each method takes a time and returns a time on the grid.
     */
    double snapToGrid(double data);
}
