package unnamed;

/**
 * A handle on a MIDI port or device of the program.
 */
public interface MidiHandleBase
{
}
