package unnamed;

/**
 * A parameter with a name, muted, visible, locked and editable flags, an index, a width, a button
 * mode and a gain: the concrete class of AbstractParameter23, created by {@link Parameter23Type}.
 */
public class ParameterCore extends AbstractParameter23
{
    public ParameterCore()
    {
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // The descriptor is the property type, so it always follows whatever getPropertyType
        // returns.
        return getPropertyType();
    }
}
