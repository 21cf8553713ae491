/*
 * Holds a node's ordered list of style elements plus one selected default element, and tracks
 * change listeners for that default. assignElement sets the default silently during setup.
 * setElement and replaceElement swap it later: they push a value change, attach the new element
 * under a strong reference, run onElementChanged, notify listeners and then detach the old one.
 * Listener sets live in one static map keyed by node; the map is created on the first
 * addChangeListener, and a node's entry is dropped on dispose or when its last listener is
 * removed. The copy and type accessors all funnel into copy() and getStyleType().
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;
import java.util.List;

public abstract class TreeStyleBase extends BaseNode implements TreeStyleBaseApi
{
    /**
     * Shared by every instance and null until the first listener is added; each node maps to its
     * own ListenerSet.
     */
    private static HashMap listenerMap;
    protected StyleElement element;

    protected TreeStyleBase() {
    }

    /**
     * Sets the default element directly, with no change event, attach or listener call; used while
     * the element list is being built.
     */
    protected final void assignElement(final StyleElement element) {
        assert Verify.check(element != null);
        this.element = element;
    }

    @Override
    public void dispose() {
        assert Verify.check(!this.isDisposed());
        // Drops this node's listeners from the shared map before the base disposal, so the static
        // map keeps no entry for a disposed node.
        if (TreeStyleBase.listenerMap != null) {
            TreeStyleBase.listenerMap.remove(this);
        }
        super.dispose();
    }

    /**
     * Copies through ParameterCopier; the cast means the receiver must be a TreeStyles at runtime.
     */
    public TreeStyles copy() {
        return (TreeStyles)new ParameterCopier().copy((TreeStyles)this);
    }

    public TreeStyleType getStyleType() {
        return TreeStyleType.INSTANCE;
    }

    @Override
    public List getChildren() {
        return super.getChildren();
    }

    public StyleElement getElementAt(final int n) {
        return (StyleElement)super.getChildAt(n);
    }

    public StyleElement getElement() {
        assert this.hasElement();
        return this.element;
    }

    public void setElement(final ReferenceHolder referenceHolder) {
        assert this.hasElement();
        assert Verify.check(referenceHolder instanceof StyleElement);
        assert this.hasElement();
        this.replaceElement((StyleElement)referenceHolder);
    }

    protected void replaceElement(final StyleElement element) {
        assert element != null;
        assert element instanceof StyleElement;
        assert this.hasElement();
        // only a strong reference takes ownership of the element
        final boolean b = this.getStyleType().getDefaultStyleProperty().getStrength() == ReferenceStrength.STRONG;
        // Nothing happens when the new element equals the current one, so setting the same value
        // fires no event and calls no listener.
        if (!element.equals(this.element)) {
            // The change is pushed while this.element still holds the old value, before the swap
            // below.
            this.pushValueChange(this.getStyleType().getDefaultStyleProperty(), this, element, false);
            final StyleElement element2 = this.element;
            this.element = element;
            // For TreeStyleType the default_style property is created with SHARED strength, so b
            // is false there and the attach here and the detach below are skipped; only the field
            // swap, the hook and the listeners run.
            if (element != null && b) {
                element.attach(this.getStyleType().getDefaultStyleProperty(), this);
                this.onElementAttached(element);
            }
            this.onElementChanged(element2);
            if (TreeStyleBase.listenerMap != null) {
                final ListenerSet set = (ListenerSet)TreeStyleBase.listenerMap.get(this);
                if (set != null) {
                    // Listeners receive the new element first and the previous one second.
                    set.fireValueChanged(new ValueChangeEvent(this, this.getStyleType().getDefaultStyleProperty()), element, element2);
                }
            }
            // The old element is detached only after listeners have seen the change.
            if (element2 != null && b) {
                element2.detach(null, null);
            }
        }
    }

    /**
     * Hook for subclasses, called with the previous element after the swap; it does nothing here.
     */
    protected void onElementChanged(final StyleElement styleElement) {
        assert this.hasElement();
    }

    public void addChangeListener(final ValueListener valueListener) {
        assert Verify.check(valueListener != null);
        assert this.hasElement();
        assert Verify.check(!this.isDisposed());
        // Lazy creation keeps the static map absent until some node actually asks for change
        // events.
        if (TreeStyleBase.listenerMap == null) {
            TreeStyleBase.listenerMap = new HashMap();
        }
        ListenerSet set = (ListenerSet)TreeStyleBase.listenerMap.get(this);
        if (set == null) {
            set = new ListenerSet();
            TreeStyleBase.listenerMap.put(this, set);
        }
        set.addListener(valueListener);
    }

    public void removeChangeListener(final ValueListener valueListener) {
        assert Verify.check(valueListener != null);
        assert this.hasElement();
        assert Verify.check(TreeStyleBase.listenerMap != null);
        if (TreeStyleBase.listenerMap != null) {
            final ListenerSet set = (ListenerSet)TreeStyleBase.listenerMap.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                // An empty set is removed, so the map only holds nodes with at least one listener.
                if (set.getListenerCount() == 0) {
                    TreeStyleBase.listenerMap.remove(this);
                }
            }
        }
    }

    /**
     * getType, getTypeDescriptor and getTypeInfo all return the same singleton from getStyleType.
     */
    @Override
    public NodeType getType() {
        return this.getStyleType();
    }

    /**
     * The copy overrides, including clone, all return the result of copy() under different
     * declared types.
     */
    @Override
    public Container copyContainer() {
        return this.copy();
    }

    @Override
    public StyleNode getChildAt(final int n) {
        return this.getElementAt(n);
    }

    @Override
    public StyleTypeBase getTypeDescriptor() {
        return this.getStyleType();
    }

    @Override
    public BaseNode copyAsBaseNode() {
        return this.copy();
    }

    @Override
    public AbstractNode copyAsNode() {
        return this.copy();
    }

    @Override
    public TypeSource getTypeInfo() {
        return this.getStyleType();
    }

    @Override
    public Object clone() {
        return this.copy();
    }
}
