package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Singleton type of {@link EnvelopeParameter}: it creates the envelope parameters, whose property
 * keys come from {@link ParameterContext#INSTANCE}.
 */
public class EnvelopeParameterType extends ParameterContext
{
    /**
     * This is the only instance, since the constructor is private. Its id is 0.
     */
    public static final EnvelopeParameterType INSTANCE = new EnvelopeParameterType();

    private EnvelopeParameterType()
    {
        super("envelope_parameter", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // This must name the same class that createInstance builds.
        return EnvelopeParameter.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new EnvelopeParameter();
    }
}
