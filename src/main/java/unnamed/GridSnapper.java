package unnamed;

/**
 * Snaps onto the grid lines of EventUtils.quantizeToGrid: down, up, or to the nearest line.
 */
class GridSnapper implements GridQuantizer {

    private final GridModel grid;
    private final SnapSettings settings;

    GridSnapper() {
        this(null, null);
    }

    /** Snaps forward and backward onto the lines of the grid while the settings snap. */
    GridSnapper(final GridModel grid, final SnapSettings settings) {
        this.grid = grid;
        this.settings = settings;
    }

    private boolean snapsToGrid() {
        return grid != null && (settings == null || settings.isSnapping());
    }

    /** The time on a line of the grid, or the next line after it; unchanged without snapping. */
    public double snapForward(final double time) {
        return !snapsToGrid() || grid.isOnLine(time) ? time : grid.lineAfter(time);
    }

    /** The time on a line of the grid, or the last line before it; unchanged without snapping. */
    public double snapBackward(final double time) {
        return !snapsToGrid() || grid.isOnLine(time) ? time : grid.lineBefore(time);
    }
    
    @Override
    public double snapDown(final double data)
    {
        // Flooring drops the fraction first: 9.7 becomes 9 and then stays 9.
        return EventUtils.quantizeToGrid((long) Math.floor(data));
    }

    @Override
    public double snapUp(final double data) {
        final double down = snapDown(data);
        return down == data ? down : down + 4;
    }

    @Override
    public double snapStart(final double data) {
        return EventUtils.quantizeToGrid((long) data);
    }

    @Override
    public double snapEnd(final double data) {
        return EventUtils.quantizeToGrid((long) data);
    }

    @Override
    public double snapToGrid(final double data) {
        // The grid lines are 4 apart; halfway between two goes to the later one.
        final double down = snapDown(data);
        return data - down < 2 ? down : down + 4;
    }
}
