package unnamed;

/**
 * The layout of a view: zoom, sizes in pixels and device-independent units, resizing, visibility,
 * state flags, overflow mode and alignment. The concrete class of AbstractParameter29, created by
 * {@link ParameterType8}.
 */
public class Parameter29 extends AbstractParameter29
{
    public Parameter29()
    {
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // The parameter's own type serves as its parameter source.
        return getType();
    }
}
