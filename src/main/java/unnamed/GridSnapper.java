package unnamed;

/**
 * Every snap mode rounds the same way, so snapUp also rounds down.
 */
class GridSnapper implements GridQuantizer {
    
    @Override
    public double snapDown(final double data)
    {
        // Casting to long drops the fraction first: 9.7 becomes 9 and then stays 9.
        return EventUtils.quantizeToGrid((long) data);
    }

    @Override
    public double snapUp(final double data) {
        return EventUtils.quantizeToGrid((long) data);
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
        return EventUtils.quantizeToGrid((long) data);
    }
}
