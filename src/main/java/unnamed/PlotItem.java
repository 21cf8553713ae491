package unnamed;

/**
 * The plot content a {@link PlotHandler} keeps for one paint surface: the width it was made for.
 */
public class PlotItem
{
    /**
     * 0 means unsized, and PlotPainter then uses the full view width.
     */
    private int size;

    public PlotItem(final int size)
    {
        this.size = size;
    }

    public int getSize()
    {
        return size;
    }

    public void setSize(final int size)
    {
        this.size = size;
    }
}
