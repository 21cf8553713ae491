package unnamed;

/**
 * The coarse/fine value that the program creates and copies; its descriptor is
 * {@link ParamType#DEFAULT}.
 */
public class Parameter6Copyable extends ParameterBase6 implements Copyable, Handle
{
    public Parameter6Copyable()
    {
    }

    @Override
    public ParamType getParameterSource()
    {
        // The descriptor is the field type, so it always follows whatever getFieldType returns.
        return getFieldType();
    }
}
