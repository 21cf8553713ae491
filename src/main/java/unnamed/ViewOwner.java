package unnamed;

/**
 * The context in which an editor makes its views.
 */
public interface ViewOwner
{
}
