package unnamed;

/**
 * The automation of a clip as a model: it processes the automation's events, its timing and the
 * removal of its points.
 */
public interface ClipAutomationModel extends ViewModel, SelectionModel
{
    /**
     * Each of the three calls handles one part that the type comment names.
     */
    void processEvents();

    void processTime();

    void processRemove();
}
