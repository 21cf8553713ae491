package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The value of the cue mix of the master track; described by {@link CueMixValueAtom}.
 */
public class CueMixValue extends AbstractNode implements DuplicateRef
{
    public CueMixValue()
    {
    }

    @Override
    public ParameterSource getParameterSource()
    {
        // Every cue mix value shares the one CueMixValueAtom descriptor.
        return CueMixValueAtom.INSTANCE;
    }
}
