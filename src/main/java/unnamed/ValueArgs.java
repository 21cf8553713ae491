package unnamed;

/**
 * A value that can be set as a gate; the runtime class is a {@link GateRef}.
 */
public interface ValueArgs
{
}
