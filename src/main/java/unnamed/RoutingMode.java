package unnamed;

/**
 * How a device routes its signal.
 */
public enum RoutingMode
{
    AUDIO_TO_AUDIO
}
