package unnamed;

/**
 * The model a controller shows and edits.
 */
public interface ViewModel
{
}
