package unnamed;

/**
 * A clip as the model of its editors: the curves and values they edit.
 */
public interface ClipModel extends ViewModel, SelectionModel
{
}
