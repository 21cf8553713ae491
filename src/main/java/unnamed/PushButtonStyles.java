/*
 * Singleton style set for PushButtonStyle elements. It names its element class, creates fresh
 * PushButtonStyle nodes and exposes one lazily built "styles" list parameter that points back at
 * INSTANCE.
 */
package unnamed;

import java.util.List;

public class PushButtonStyles extends StyleSet {
    public static final PushButtonStyles INSTANCE = new PushButtonStyles();
    private static Parameter cachedStyles = null;

    private PushButtonStyles() {
        super("push_button_styles", 0x8A4);
    }

    @Override
    public void initialize() { initialize(DEFAULT); }

    @Override
    protected void initialize(List styleSets) { super.initialize(styleSets); }

    @Override
    public void postInitialize() { super.postInitialize(); }

    @Override
    public Class getElementClass() { return PushButtonStyle.class; }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode() { return createElement(); }

    protected PushButtonStyle createElement() { return new PushButtonStyle(); }

    @Override
    public boolean isAbstract() { return false; }

    /**
     * Built on the first call and kept in a static field, so later calls return the same
     * ListParameter object.
     */
    @Override
    public Parameter getStylesParameter() {
        if (cachedStyles == null) {
            cachedStyles = new ListParameter("styles", 0x1F07, INSTANCE, ParameterFlags.DEFAULT, ReferenceStrength.STRONG, "style", 0, null, 0x188);
        }
        assert Assert3.check(cachedStyles != null);
        return cachedStyles;
    }
}
