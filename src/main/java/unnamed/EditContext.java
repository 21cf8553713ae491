package unnamed;

/**
 * The context an edit runs in: the editor it was started from.
 */
public interface EditContext
{
}
