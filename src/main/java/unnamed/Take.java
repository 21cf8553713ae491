package unnamed;

/**
 * One recorded take of a comping lane.
 */
public interface Take
{
    /**
     * The name the take is listed under.
     */
    String getName();
}
