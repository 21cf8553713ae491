package unnamed;

/**
 * A painter of looped content, faded in at its start and out at its end.
 */
public interface LoopedPainter extends DocumentPainter
{
    /**
     * The fades at the start and at the end of the content.
     */
    double getFadeIn();

    double getFadeOut();
}
