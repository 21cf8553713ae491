/*
 * Typed toggle-button style on top of Lane2 that holds a normal skin and a selected skin. Every
 * copy hook returns copy(), which runs the core parameter copier. The type, context, source and
 * toggle-style-set queries all return the PushToggleButtonStates singleton.
 */
package unnamed;

abstract public class AbstractPushToggleButtonStyle extends Lane2 implements ToggleStyleLike {
    protected AbstractPushToggleButtonStyle() { super(); }

    protected final void initDefaults() {}

    public PushToggleButtonStyle copy() { return (PushToggleButtonStyle) new com.drarovan.ramona.core.ParameterCopier().copy((PushToggleButtonStyle) this); }

    public PushToggleButtonStates getStyles() { return PushToggleButtonStates.INSTANCE; }

    /**
     * Reads super.getNormalSkin directly because the getNormalSkin override below calls back into
     * this method; getSelectedStyle pairs with getSelectedSkin the same way.
     */
    public Container2 getNormalStyle() { return (Container2) super.getNormalSkin(); }

    public Container2 getSelectedStyle() { return (Container2) super.getSelectedSkin(); }

    @Override
    public ParameterType9 getParameterType() { return getStyles(); }

    @Override
    public com.drarovan.ramona.core.Container copyContainer() { return copy(); }

    @Override
    public ButtonSkin getSelectedSkin() { return getSelectedStyle(); }

    @Override
    public ButtonSkin getNormalSkin() { return getNormalStyle(); }

    @Override
    public AbstractToggleStyleSet getToggleStyleSet() { return getStyles(); }

    @Override
    public Lane2 copyLane() { return copy(); }

    @Override
    public Context3 getContext() { return getStyles(); }

    @Override
    public BaseNode2 copyBaseNode() { return copy(); }

    @Override
    public com.drarovan.ramona.core.AbstractNode copyNode() { return copy(); }

    @Override
    public ParameterSource3 getParameterSource() { return getStyles(); }

    @Override
    public Object clone() { return copy(); }
}
