package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * An envelope segment that decays exponentially; described by {@link EnvelopeAtomDescriptor}.
 */
public class ExponentialDecayAtom extends AbstractNode
{
    public ExponentialDecayAtom()
    {
    }

    /**
     * The atom shared by all users that need no atom of their own, created on first use.
     */
    public static synchronized ExponentialDecayAtom getDefault()
    {
        // Synchronized, so concurrent first calls create only one atom; it is never replaced
        // afterwards.
        if (defaultAtom == null)
        {
            defaultAtom = new ExponentialDecayAtom();
        }
        return defaultAtom;
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // Every atom, shared or not, reports the same descriptor.
        return EnvelopeAtomDescriptor.INSTANCE;
    }

    private static ExponentialDecayAtom defaultAtom;
}
