package unnamed;

/**
 * Binding of a timecode rate to whatever follows it; set once on the rate through setBound.
 */
public interface RateBinding
{
}
