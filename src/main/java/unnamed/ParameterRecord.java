package unnamed;

/**
 * The boolean parameter set that the program creates and copies; its descriptor is
 * {@link ParameterSystem#INSTANCE}.
 */
public class ParameterRecord extends BooleanParameterBase implements SwitchView, RuleView, RecordView, SinkView
{
    public ParameterRecord()
    {
    }

    /**
     * Narrows the return type to ParameterSystem, the set's own descriptor.
     */
    @Override
    public ParameterSystem getParameterSource()
    {
        return getParameterSet();
    }
}
