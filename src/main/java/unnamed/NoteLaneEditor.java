package unnamed;

/**
 * An editor drawn over the note lanes of a note editor, brought up to date on each display update.
 */
public interface NoteLaneEditor
{
    /**
     * Runs on each display update, so its cost adds to every redraw.
     */
    void update(com.drarovan.graphics.Canvas canvas);
}
