package unnamed;

/**
 * Where a browser was opened from; null means the browser's default place.
 */
public interface BrowserContext
{
}
