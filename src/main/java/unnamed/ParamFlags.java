package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the action items that parameters refer to; {@link #DEFAULT} is the kind the "action"
 * parameter of {@link PinnableActionType} holds. The first commit gives it no id of its own.
 */
public class ParamFlags extends TypeInfo2
{
    /**
     * Uses id 0, as ParamDomain, ParamEpsilonBankType and ParamSet also do; only the name sets it
     * apart from them.
     */
    public static final ParamFlags DEFAULT = new ParamFlags("action_item", 0);

    protected ParamFlags(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return ActionItem.class;
    }

    /**
     * Makes a new ActionItem on each call, matching getInstanceClass.
     */
    @Override
    protected AbstractNode createInstance()
    {
        return new ActionItem();
    }
}
