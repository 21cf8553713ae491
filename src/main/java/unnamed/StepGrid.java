package unnamed;

/**
 * A grid of equal steps, such as the steps of a note's pattern.
 */
public class StepGrid extends GridModel
{
    public StepGrid(final double step, final double offset, final TimeRange range)
    {
        // Step, offset and range are passed unchanged to the grid model.
        super(step, offset, range);
    }
}
