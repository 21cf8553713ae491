package unnamed;

/**
 * Arithmetic of looped clip content.
 */
public final class LoopMath
{
    private LoopMath ()
    {
    }

    /**
     * The timeline position at which a clip first plays the content position. Content before the
     * play start that lies inside the loop is reached after the play start wraps round the loop;
     * for example start 8, play start 2 and a loop of 4 from 0 play content position 1 at 8 + 2 + 1 = 11.
     */
    public static double computeLoopStart (final double start, final double length, final double playStart, final double loopStart,
                                           final double loopLength, final double position)
    {
        double offset = position - playStart;
        // Wraps only content before the play start that lies in a non-empty loop; anything else
        // maps linearly.
        if (offset < 0.0 && loopLength > 0.0 && position >= loopStart && position < loopStart + loopLength)
        {
            // Time from the play start to the loop end, then from the loop start to the position.
            offset = (loopStart + loopLength - playStart) + (position - loopStart);
        }
        return start + offset;
    }
}
