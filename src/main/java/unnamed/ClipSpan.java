package unnamed;

/**
 * The clips an arrangement plays over its span.
 */
public interface ClipSpan
{
    /**
     * Sets the span, from start to end, that the clips are taken over.
     */
    void setRange(double start, double end);

    int size();

    ClipItem getFirst();
}
