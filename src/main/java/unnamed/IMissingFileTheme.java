package unnamed;

/**
 * The theme of missing, external and found file entries, as the media views ask for it.
 */
public interface IMissingFileTheme extends Style
{
}
