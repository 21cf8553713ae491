package unnamed;

/**
 * The state of something that has none.
 */
public final class NoStateSource implements StateSource
{
    public static final NoStateSource INSTANCE = new NoStateSource();

    /**
     * Private, so INSTANCE is the only object that stands for having no state.
     */
    private NoStateSource()
    {
    }
}
