package unnamed;

/**
 * The store of a document's clips, as a model that controllers show.
 */
public interface ClipStore extends ViewModel
{
}
