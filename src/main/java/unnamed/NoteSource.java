package unnamed;

/**
 * The painter of a lane of notes, with the colour its notes are keyed to.
 */
public interface NoteSource extends DocumentPainter
{
    /**
     * The colour that the notes this source paints are keyed to.
     */
    Color getColorKey();
}
