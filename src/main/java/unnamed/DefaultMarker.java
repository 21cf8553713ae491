package unnamed;

/**
 * The marker that the program creates and copies; its descriptor is {@link MarkerType#INSTANCE}.
 */
public class DefaultMarker extends MarkerBase implements Marker, Handle
{
    public DefaultMarker()
    {
    }

    @Override
    public MarkerType getParameterSource()
    {
        // The source is whatever getDomain returns for this marker.
        return getDomain();
    }
}
