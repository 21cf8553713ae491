package unnamed;

/**
 * The session an editor works in: the state its views share.
 */
public interface SessionBase
{
}
