package unnamed;

/**
 * A copy of a settings node as a view of the model; the runtime class of such copies implements it.
 */
public interface ModelView
{
}
