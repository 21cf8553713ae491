/*
 * Singleton style set whose element class and created nodes are ChannelRouter, with one "styles"
 * list parameter built on first use and cached in a static field.
 */
package unnamed;

import java.util.List;

public class PushToggleButtonStyles extends StyleSet {
    public static final PushToggleButtonStyles INSTANCE = new PushToggleButtonStyles();
    private static Parameter cachedStyles = null;

    private PushToggleButtonStyles() {
        super("push_toggle_button_styles", 0x89B);
    }

    @Override
    public void initialize() { initialize(DEFAULT); }

    @Override
    protected void initialize(List styleSets) { super.initialize(styleSets); }

    @Override
    public void postInitialize() { super.postInitialize(); }

    @Override
    public Class getElementClass() { return ChannelRouter.class; }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode() { return createElement(); }

    protected ChannelRouter createElement() { return new ChannelRouter(); }

    @Override
    public boolean isAbstract() { return false; }

    /**
     * Created on the first call only and returned unchanged afterwards; INSTANCE and the
     * PushToggleButtonStates singleton are passed to the ListParameter constructor.
     */
    @Override
    public Parameter getStylesParameter() {
        if (cachedStyles == null) {
            cachedStyles = new ListParameter("styles", 0x1F07, INSTANCE, PushToggleButtonStates.INSTANCE, ReferenceStrength.STRONG, "style", 0, null, 0x188);
        }
        assert Assert3.check(cachedStyles != null);
        return cachedStyles;
    }
}
