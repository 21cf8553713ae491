/*
 * Typed list style of push-toggle button styles built on AbstractStyle. Index lookups are cast to
 * PushToggleButtonStyle and copies go through the core parameter copier. The type, source and
 * style-set queries all return the PushToggleButtonStyles singleton.
 */
package unnamed;

import java.util.List;

abstract public class AbstractPushToggleButtonStyleSet extends AbstractStyle implements StyleSetLike {
    protected AbstractPushToggleButtonStyleSet() { super(); }

    protected final void initDefaults() {}

    public ChannelRouter copy() { return (ChannelRouter) new com.drarovan.ramona.core.ParameterCopier().copy((ChannelRouter) this); }

    public PushToggleButtonStyles getStyles() { return PushToggleButtonStyles.INSTANCE; }

    @Override
    public List getElements() { return super.getElements(); }

    /**
     * Casts what super.findElementAt returns, so an element of another class at that index fails
     * with a ClassCastException; the findElementAt override forwards here without recursing.
     */
    public PushToggleButtonStyle getElementAt(final int idx) { return (PushToggleButtonStyle) super.findElementAt(idx); }

    @Override
    public ParameterType9 getParameterType() { return getStyles(); }

    @Override
    public com.drarovan.ramona.core.Container copyContainer() { return copy(); }

    @Override
    public BaseNode2 findElementAt(final int idx) { return getElementAt(idx); }

    @Override
    public StyleSet getStyleSet() { return getStyles(); }

    @Override
    public AbstractStyle copyStyle() { return copy(); }

    @Override
    public com.drarovan.ramona.core.AbstractNode copyNode() { return copy(); }

    @Override
    public ParameterSource3 getParameterSource() { return getStyles(); }

    @Override
    public Object clone() { return copy(); }
}
