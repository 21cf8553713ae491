package unnamed;

/**
 * The size a track takes in its lane, in pixels.
 */
public final class TrackSize
{
    private final int pixels;

    public TrackSize(final int pixels)
    {
        // Zero is allowed; a negative size fails the assertion.
        assert pixels >= 0;
        this.pixels = pixels;
    }

    public int getPixels()
    {
        return pixels;
    }
}
