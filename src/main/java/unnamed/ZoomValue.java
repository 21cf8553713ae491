package unnamed;

/**
 * A zoom factor that can be read and set.
 */
public interface ZoomValue
{
    double getZoom();

    /**
     * Implementations may restrict the factor; ZoomModel asserts it is above zero.
     */
    void setZoom(double zoom);
}
