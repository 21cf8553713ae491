package unnamed;

/**
 * One recorded span of a history view: its top y and its height, in pixels.
 */
class HistoryPoint
{
    /**
     * Both values are in pixels, so the span covers y up to y + height.
     */
    final double y;
    final double height;

    HistoryPoint (final double y, final double height)
    {
        this.y = y;
        this.height = height;
    }
}
