package unnamed;

/**
 * A zoom factor that tells its listeners of each change; factors are above zero.
 */
public class ZoomModel implements ZoomValue
{
    private final ObservedSetting<Double> zoom;

    public ZoomModel(final double zoom)
    {
        // Factors must be above zero. The check runs only with assertions enabled, so zero or
        // negative values pass otherwise.
        assert Preconditions.check(zoom > 0.0);
        this.zoom = new ObservedSetting<>(zoom);
    }

    @Override
    public double getZoom()
    {
        return zoom.get();
    }

    @Override
    public void setZoom(final double value)
    {
        assert Preconditions.check(value > 0.0);
        // Listeners are told of the change through the observed setting.
        zoom.set(value);
    }

    public void addListener(final ValueListener listener)
    {
        zoom.addListener(listener);
    }

    public void removeListener(final ValueListener listener)
    {
        zoom.removeListener(listener);
    }
}
