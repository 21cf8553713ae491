package unnamed;

/**
 * Where a launched clip starts playing.
 */
public enum StartMode
{
    /**
     * The only start mode a launched clip has.
     */
    FROM_START
}
