/*
 * Gives push-button styles a typed surface over AbstractStyle. Copying goes through the core
 * parameter copier, and the type, source and style-set queries all answer with the shared
 * PushButtonStyles singleton. The generic copy and lookup overrides forward to the typed copy and
 * getElementAt methods.
 */
package unnamed;

import java.util.List;

abstract public class AbstractPushButtonStyle extends AbstractStyle implements AbstractPushButtonStyleLike {
    protected AbstractPushButtonStyle() { super(); }

    protected final void initDefaults() {}

    /**
     * The cast to PushButtonStyle means copying only works when the concrete object is a
     * PushButtonStyle; for any other class it throws a ClassCastException.
     */
    public PushButtonStyle copy() { return (PushButtonStyle) new com.drarovan.ramona.core.ParameterCopier().copy((PushButtonStyle) this); }

    public PushButtonStyles getStyles() { return PushButtonStyles.INSTANCE; }

    @Override
    public List getElements() { return super.getElements(); }

    /**
     * Reads through super.findElementAt so that the findElementAt override below, which calls this
     * method, does not loop back into itself.
     */
    public Container2 getElementAt(final int idx) { return (Container2) super.findElementAt(idx); }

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
