package unnamed;

/**
 * A descriptor seen as the context of MIDI parameters.
 */
public interface ContextRef3
{
}
