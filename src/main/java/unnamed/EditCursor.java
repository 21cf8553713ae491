package unnamed;

/**
 * The arranger's edit cursor: the time edits start at.
 */
public class EditCursor
{
    /**
     * Starts at 0 until set; any value is taken unchecked, negative ones included.
     */
    private double position;

    public double getPosition()
    {
        return position;
    }

    public void setPosition(final double position)
    {
        this.position = position;
    }
}
