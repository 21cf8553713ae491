package unnamed;

/**
 * Base of the ways an audio clip is cut into slices.
 */
public abstract class Slicer
{
    /**
     * The constructor is protected, so only subclasses can be created. The base holds no state.
     */
    protected Slicer()
    {
    }
}
