package unnamed;

/**
 * The theme of the cue markers, as the timeline asks for it.
 */
public interface ICueMarkerTheme
{
}
