package unnamed;

/**
 * A track node of the hierarchy with its sixteen flags: the concrete class of
 * {@link AbstractTrack2}, created by {@link ViewSettings}.
 */
public class Track2 extends AbstractTrack2
{
    public Track2()
    {
    }
}
