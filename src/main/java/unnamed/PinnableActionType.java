/*
 * Describes the pinnable action type as one shared instance: it registers the action and pinned
 * parameters and routes generic, id-based reads, writes and listener calls to the matching
 * PinnableAction members. Parameter 7629 maps to the owning ActionItem and 7630 to the pinned
 * flag, and any other id goes to the superclass. Each Container overload only casts to
 * PinnableAction and forwards, so passing another container type throws ClassCastException.
 * Parameter objects are built on first request and cached in static fields.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

import java.util.List;

public class PinnableActionType extends TypeInfo2 {
    /**
     * The unique object representing the type information for PinnableAction.
     */
    public static final PinnableActionType INSTANCE = new PinnableActionType();

    /**
     * Private constructor to keep the class a singleton. Static instance can be accessed via {@link #INSTANCE}
     */
    private PinnableActionType() {
        super("pinnable_action", 2093);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Parameter registration
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void initializeParameters() {
        // The parameters that every type inherits come first, then this type's own.
        inheritParameters(REGISTERED_PARAMETERS);
    }

    /**
     * Adds the parameters of this type to the given list.
     *
     * @param paramRepositories List of parameter repositories.
     */
    @Override
    protected void collectParameters(final List paramRepositories)
    {
        // The superclass's parameters are added first, then action and then pinned, so the list
        // keeps that order.
        super.collectParameters(paramRepositories);

        addParameter(getAction(), paramRepositories);
        addParameter(getPinnedField(), paramRepositories);
    }

    @Override
    public void initializeSettings()
    {
        super.initializeSettings();
    }

    /**
     * Not abstract, so createInstance may be used to produce PinnableAction objects.
     */
    @Override
    public boolean isAbstract() { return false; }

    /**
     * @return The class of the objects described by this type info.
     */
    @Override
    public Class getInstanceClass() { return PinnableAction.class; }

    /**
     * Creates a new pinnable action.
     *
     * @return The new PinnableAction object.
     */
    protected PinnableAction createAction()
    {
        // createInstance returns this object, so a new action starts with no owner and with pinned
        // false until a value is restored or set.
        final PinnableAction pinnableAction = new PinnableAction();

        return pinnableAction;
    }

    @Override
    protected AbstractNode createInstance() { return createAction(); }

    ///////////////////////////////////////////////////////////////////////////
    // Parameters
    ///////////////////////////////////////////////////////////////////////////

    /**
     * The action parameter of the action entry. It references the action item represented by this entry.
     */
    public EnumParameter getAction()
    {
        if (actionField == null) {
            // Built on the first call and reused afterwards; its id 7629 is the one the node-value
            // switches below test.
            actionField = new EnumParameter("action", 7629, INSTANCE, ParamFlags.DEFAULT, ReferenceStrength.SHARED,
                    "action", false, 0x108);
        }
        assert(Assert2.check(actionField != null));
        return actionField;
    }
    private static EnumParameter actionField = null;

    /**
     * The pinned flag of this action entry.
     */
    public BooleanParameter getPinnedField()
    {
        if (pinnedField == null) {
            // The name is_pinned is the same key AbstractPinnableAction.setPinned uses to look up
            // a bound BoolSetting, and id 7630 is the one the boolean switches below test.
            pinnedField = new BooleanParameter("is_pinned", 7630, INSTANCE, false, 0x18A);
        }
        assert(Assert2.check(pinnedField != null));
        return pinnedField;
    }
    private static BooleanParameter pinnedField = null;

    ///////////////////////////////////////////////////////////////////////////
    // Load/Store Parameter Hooks
    ///////////////////////////////////////////////////////////////////////////

    protected void restoreBooleanValue(final PinnableAction repository, final int parameterId, final boolean newValue)
    {
        assert(Assert2.check(repository != null));
        // Zero is rejected as a parameter id in every typed method here; the ids this class
        // handles itself are 7629 and 7630.
        assert(Assert2.check(parameterId != 0));
        switch (parameterId) {
            // Restoring writes the field directly, so no onPinnedChanged hook, listener event or
            // bound setting is involved; restoring true on an unpinned action fires nothing.
            case 7630:
                repository.pinned = newValue;
                break;
            default:
                super.restoreBooleanValue(repository, parameterId, newValue);
                break;
        }
    }

    public boolean getBooleanValue(final PinnableAction repository, final int parameterId)
    {
        assert(Assert2.check(repository != null));
        assert(Assert2.check(parameterId != 0));
        switch (parameterId) {
            case 7630:
                // Reads the stored field through isPinned, not the value of any bound setting.
                return repository.isPinned();
            default:
                return super.getBooleanValue(repository, parameterId);
        }
    }

    public void setBooleanValue(final PinnableAction repository, final int parameterId, final boolean newValue)
    {
        assert(Assert2.check(repository != null));
        assert(Assert2.check(parameterId != 0));
        switch (parameterId) {
            // setPinned hands the value to a bound is_pinned setting when one exists and drops it
            // if that setting is not settable, so the field may stay unchanged after this call.
            case 7630:
                repository.setPinned(newValue);
                break;
            default:
                super.setBooleanValue(repository, parameterId, newValue);
                break;
        }
    }

    public void updateBooleanValue(final PinnableAction repository, final int parameterId, final boolean newValue)
    {
        assert(Assert2.check(repository != null));
        assert(Assert2.check(parameterId != 0));
        switch (parameterId) {
            // updatePinned bypasses any bound setting, returns early when the value is unchanged,
            // and otherwise runs onPinnedChanged and then fires this action's listeners with the
            // new and old values.
            case 7630:
                repository.updatePinned(newValue);
                break;
            default:
                super.updateBooleanValue(repository, parameterId, newValue);
                break;
        }
    }

    public void addParameterListener(final PinnableAction repository, final int parameterId, final ValueListener listener)
    {
        assert(Assert2.check(repository != null));
        assert(Assert2.check(parameterId != 0));
        switch (parameterId) {
            case 7630:
                // Listeners are kept in a static map keyed by the action instance, one ListenerSet
                // per action, and dispose removes that action's entry.
                repository.addListener(listener);
                break;
            default:
                super.addParameterListener(repository, parameterId, listener);
                break;
        }
    }

    public void removeParameterListener(final PinnableAction repository, final int parameterId, final ValueListener listener)
    {
        assert(Assert2.check(repository != null));
        assert(Assert2.check(parameterId != 0));
        switch (parameterId) {
            case 7630:
                // Removing the last listener drops the action's entry from the shared map; if no
                // pin listener was ever registered on any action, the call returns without effect
                // once assertions are off.
                repository.removeListener(listener);
                break;
            default:
                super.removeParameterListener(repository, parameterId, listener);
                break;
        }
    }

    protected void restoreNodeValue(final PinnableAction repository, final int parameterId, final AbstractNode parameterValue)
    {
        assert(Assert2.check(repository != null));
        assert(Assert2.check(parameterId != 0));
        switch (parameterId) {
            case 7629:
                // The owner field is set directly from the restored node, bypassing setOwner's
                // non-null check; a node that is not an ActionItem throws ClassCastException.
                repository.owner = (ActionItem) parameterValue;
                break;
            default:
                super.restoreNodeValue(repository, parameterId, parameterValue);
                break;
        }
    }

    public AbstractNode getNodeValue(final PinnableAction repository, final int parameterId)
    {
        assert(Assert2.check(repository != null));
        assert(Assert2.check(parameterId != 0));
        switch (parameterId) {
            case 7629:
                return repository.getOwner();
            default:
                return super.getNodeValue(repository, parameterId);
        }
    }

    @Override
    protected void restoreNodeValue(final Container repository, final int parameterId, final AbstractNode parameterValue)
    {
        // This overload and those below only cast and forward, so the typed switches above do all
        // the work.
        restoreNodeValue((PinnableAction) repository, parameterId, parameterValue);
    }

    @Override
    public AbstractNode getNodeValue(final Container repository, final int parameterId)
    {
        return getNodeValue((PinnableAction) repository, parameterId);
    }

    @Override
    public void removeParameterListener(final Container repository, final int parameterId, final ValueListener listener)
    {
        removeParameterListener((PinnableAction) repository, parameterId, listener);
    }

    @Override
    public void addParameterListener(final Container repository, final int parameterId, final ValueListener listener)
    {
        addParameterListener((PinnableAction) repository, parameterId, listener);
    }

    @Override
    public void updateBooleanValue(final Container repository, final int parameterId, final boolean newValue)
    {
        updateBooleanValue((PinnableAction) repository, parameterId, newValue);
    }

    @Override
    public void setBooleanValue(final Container repository, final int parameterId, final boolean newValue)
    {
        setBooleanValue((PinnableAction) repository, parameterId, newValue);
    }

    @Override
    protected void restoreBooleanValue(final Container repository, final int parameterId, final boolean newValue)
    {
        restoreBooleanValue((PinnableAction) repository, parameterId, newValue);
    }

    @Override
    public boolean getBooleanValue(final Container repository, final int parameterId)
    {
        return getBooleanValue((PinnableAction) repository, parameterId);
    }
}
