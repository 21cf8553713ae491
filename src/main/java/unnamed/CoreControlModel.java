package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * The concrete {@link AbstractControl}, created by {@link ControlDomain}; a control's copies are of
 * this class.
 */
public class CoreControlModel extends AbstractControl implements Container, CoreState, CoreLayout, CorePaint
{
    public CoreControlModel()
    {
    }

    /** A control placed in the model must have been given its owner. */
    @Override
    public boolean requiresOwner()
    {
        // True only once the control has a parent node; a detached control reports false.
        return getParentNode() != null;
    }
}
