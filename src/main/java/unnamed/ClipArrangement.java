package unnamed;

/**
 * How a clip's content is arranged in time.
 */
public interface ClipArrangement
{
    /**
     * The span of time the clip's content covers.
     */
    ClipSpan getClipSpan();
}
