/*
 * Singleton toggle style set for PushToggleButtonStyle. Both the generic node hook and the
 * toggle-style hook create new PushToggleButtonStyle elements. The selected and unselected state
 * parameters are each built lazily and cached in their own static field. A protected constructor
 * lets subclasses choose their own id and type.
 */
package unnamed;

import java.util.List;

public class PushToggleButtonStates extends AbstractToggleStyleSet {
    public static final PushToggleButtonStates INSTANCE = new PushToggleButtonStates();
    private static EnumParameter selectedState = null;
    private static EnumParameter unselectedState = null;

    private PushToggleButtonStates() {
        super("push_toggle_button_style", 0x887);
    }

    protected PushToggleButtonStates(final String id, final int type) {
        super(id, type);
    }

    @Override
    public void initialize() { initialize(DEFAULT); }

    @Override
    protected void initialize(List dst) { super.initialize(dst); }

    @Override
    public void postInitialize() { super.postInitialize(); }

    @Override
    public Class getElementClass() { return PushToggleButtonStyle.class; }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode() { return createElement(); }

    protected PushToggleButtonStyle createElement() { return new PushToggleButtonStyle(); }

    @Override
    protected Lane2 createToggleStyle() { return createElement(); }

    /**
     * Built once and then reused. The unselected parameter below follows the same pattern and
     * differs only in its name strings and the 0x1F56 value.
     */
    @Override
    public EnumParameter getSelectedStateParameter() {
        if (selectedState == null) {
            selectedState = new EnumParameter("selected_state", 0x1F55,
                    INSTANCE, ParameterFlags.DEFAULT, ReferenceStrength.STRONG,
                    "selected_state", true, 0x18A);
        }
        assert Assert3.check(selectedState != null);
        return selectedState;
    }

    @Override
    public EnumParameter getUnselectedStateParameter() {
        if (unselectedState == null) {
            unselectedState = new EnumParameter("unselected_state", 0x1F56,
                    INSTANCE, ParameterFlags.DEFAULT, ReferenceStrength.STRONG,
                    "unselected_state", true, 0x18A);
        }
        assert Assert3.check(unselectedState != null);
        return unselectedState;
    }
}
