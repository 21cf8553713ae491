package unnamed;

/**
 * An event that a model sends about an object: the model it comes from and the object.
 */
public class ModelEvent
{
    private final EventOrigin origin;
    private final Object object;

    public ModelEvent(final EventOrigin origin, final Object object)
    {
        // Only the origin is checked, and only with assertions on; the object may be null.
        assert origin != null;
        this.origin = origin;
        this.object = object;
    }

    public EventOrigin getOrigin()
    {
        return origin;
    }

    public Object getObject()
    {
        return object;
    }
}
