package unnamed;

/**
 * The parameter that connections modulate, with the range its value is kept in.
 */
public interface ParentNode
{
    /**
     * Lower end of the range; getMax gives the upper end.
     */
    double getMin();

    double getMax();
}
