package unnamed;

/**
 * The concrete envelope parameter; its copies are of this class.
 */
public class EnvelopeParameter extends AbstractEnvelopeParameter implements ParameterCopy, Handle
{
    /**
     * EnvelopeParameterType builds its parameters with this public no-argument constructor.
     */
    public EnvelopeParameter()
    {
    }
}
