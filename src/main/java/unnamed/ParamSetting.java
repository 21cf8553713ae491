package unnamed;

/**
 * The time setting that the program creates and copies; its descriptor is
 * {@link ContextType#TIME}, and its value is whether it is enabled.
 */
public class ParamSetting extends Setting
{
    public ParamSetting()
    {
    }

    @Override
    public Object getValue()
    {
        // The value is the enabled flag itself, boxed as a Boolean.
        return isEnabled();
    }

    @Override
    public ContextType getParameterSource()
    {
        // The time context serves as the parameter source.
        return getTimeContext();
    }
}
