package unnamed;

/**
 * A file dragged onto an editor, as the model is asked whether it accepts it.
 */
public interface FileInfo
{
}
