/*
 * An abstract item that belongs to an owner and holds an optional reference and an optional link,
 * each replaced through a setter that attaches the new target when its scope's strength is STRONG,
 * runs a change hook, notifies this instance's listeners and then detaches the old target.
 * Listener sets live in two static maps keyed by the setting itself; each map is created on the
 * first add, and this setting's entry is removed on dispose or when its set empties. Expression
 * variables are built on first request and dropped on reset. Copies go through ParameterCopier,
 * and the remaining accessor overrides return either a fresh copy or getType().
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.core.ValuePath;
import com.drarovan.ramona.expression.eval.ExpressionVariables;

import java.util.HashMap;

public abstract class AbstractSetting extends AbstractItem implements Evaluable {
    /**
     * Assigned only through setOwner and cleared on dispose after onOwnerDetached has run.
     */
    protected Owner2 owner;
    // Listener sets per instance, shared by all settings
    private static HashMap referenceListeners;
    protected Reference reference;
    /**
     * Keyed by setting like the reference map and null until the first addLinkListener; being
     * static, it keeps every setting that has link listeners reachable until its entry is removed.
     */
    private static HashMap linkListeners;
    protected Target4 link;
    /**
     * Cached variables, null until getExpression builds them and reset to null by resetExpression.
     */
    private ExpressionVariables evaluable;

    protected AbstractSetting() {
    }

    /**
     * The hook onOwnerAttached is not called here; it runs in onActivate, so the owner must be set
     * before activation for the hook to see it.
     */
    protected final void setOwner(Owner2 newOwner) {
        assert Assert2.check(newOwner != null);
        owner = newOwner;
    }

    @Override
    public void onActivate() {
        super.onActivate();
        if (owner != null) {
            onOwnerAttached(owner);
        }
    }

    @Override
    public void dispose() {
        // onOwnerDetached runs while the owner field is still set, and both listener map entries
        // are dropped before the superclass disposes the item.
        assert Assert2.check(!isDisposed());
        if (owner != null) {
            onOwnerDetached(owner);
            owner = null;
        }
        if (referenceListeners != null) {
            referenceListeners.remove(this);
        }
        if (linkListeners != null) {
            linkListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * The cast of this requires every concrete subclass to implement Snapshot2, otherwise it
     * throws ClassCastException.
     */
    public Snapshot2 copy() {
        return (Snapshot2) new ParameterCopier().copy((Snapshot2) this);
    }

    /**
     * Every getDomain, getKind and similar override returns this value, and the path builders read
     * its scopes, so subclasses change all of them by overriding this one method.
     */
    public Scope getType() {
        return Scope.DEFAULT;
    }

    @Override
    public ValuePath getPath() {
        return getOwnerPath();
    }

    protected void onOwnerAttached(Owner2 owner) {
        assert owner != null;
    }

    protected void onOwnerDetached(Owner2 owner) {
        assert owner != null;
    }

    public Owner2 getOwner() {
        return owner;
    }

    public ValueChangeEvent getOwnerPath() {
        assert isAlive();
        return new ValueChangeEvent(this, getType().getSnapshot());
    }

    public Reference getReference() {
        assert isAlive();
        return reference;
    }

    public ValueChangeEvent getReferencePath() {
        assert isAlive();
        return new ValueChangeEvent(this, getType().getReferenceScope());
    }

    /**
     * With assertions off, a non-null argument that is not a Reference fails at the cast with
     * ClassCastException; null passes through and clears the reference.
     */
    public void setReference(ReferenceTarget re) {
        assert isAlive();
        assert Assert2.check(re == null || re instanceof Reference);
        assert isAlive();
        setReference((Reference) re);
    }

    protected void setReference(Reference newReference) {
        assert newReference == null || newReference instanceof Reference;
        assert isAlive();
        // Strength is read once, before the field changes, and governs both the attach of the new
        // target and the detach of the old one.
        boolean enableStrongRef = getType().getReferenceScope().getStrength() == ReferenceStrength.STRONG;
        // Only a real change proceeds: null to A, A to null, or A to B where A.equals(B) is false.
        // Setting an equal reference or null over null fires nothing.
        if (reference == null && newReference != null || reference != null && !reference.equals(newReference)) {
            Reference oldRef = reference;
            reference = newReference;
            if (newReference != null && enableStrongRef) {
                newReference.attach(getType().getReferenceScope(), this);
                attachReference(newReference);
            }
            // The field already holds the new value here, so the hook receives the previous one.
            onReferenceChanged(oldRef);
            if (referenceListeners != null) {
                ListenerSet listeners = (ListenerSet) referenceListeners.get(this);
                if (listeners != null) {
                    // Listeners receive the new value first and the old value second.
                    listeners.fireValueChanged(new ValueChangeEvent(this, getType().getReferenceScope()), newReference, oldRef);
                }
            }
            // The old target is detached last, after the hook and listeners have seen it, and only
            // under a strong scope.
            if (oldRef != null && enableStrongRef) {
                oldRef.detach(null, null);
            }
        }
    }

    protected void onReferenceChanged(Reference reference) {
        assert isAlive();
    }

    public void addReferenceListener(ValueListener listener) {
        assert Assert2.check(listener != null);
        assert isAlive();
        assert Assert2.check(!isDisposed());

        // The shared map exists only once some setting has added a reference listener.
        if (referenceListeners == null) {
            referenceListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) referenceListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            referenceListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeReferenceListener(ValueListener listener) {
        assert Assert2.check(listener != null);
        assert isAlive();
        assert Assert2.check(referenceListeners != null);
        // With assertions off, a missing map or set is tolerated; an emptied set is removed so the
        // static map no longer holds this setting.
        if (referenceListeners != null) {
            ListenerSet listeners = (ListenerSet) referenceListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    referenceListeners.remove(this);
                }
            }
        }
    }

    public Target4 getLink() {
        assert isAlive();
        return link;
    }

    public ValueChangeEvent getLinkPath() {
        assert isAlive();
        return new ValueChangeEvent(this, getType().getLinkScope());
    }

    public void setLink(TargetRef target) {
        assert isAlive();
        assert Assert2.check(target == null || target instanceof Target4);
        assert isAlive();
        setLink((Target4) target);
    }

    /**
     * Follows the same order as the reference setter, using the link scope for strength, attach
     * and the event path.
     */
    protected void setLink(Target4 newLink) {
        assert newLink == null || newLink instanceof Target4;
        assert isAlive();
        boolean enableStrongLinks = getType().getLinkScope().getStrength() == ReferenceStrength.STRONG;
        if (link == null && newLink != null || link != null && !link.equals(newLink)) {
            Target4 oldLink = link;
            link = newLink;
            if (newLink != null && enableStrongLinks) {
                newLink.attach(getType().getLinkScope(), this);
                attachLink(newLink);
            }
            onLinkChanged(oldLink);
            if (linkListeners != null) {
                ListenerSet listeners = (ListenerSet) linkListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new ValueChangeEvent(this, getType().getLinkScope()), newLink, oldLink);
                }
            }
            if (oldLink != null && enableStrongLinks) {
                oldLink.detach(null, null);
            }
        }
    }

    protected void onLinkChanged(Target4 link) {
        assert isAlive();
    }

    public void addLinkListener(ValueListener listener) {
        assert Assert2.check(listener != null);
        assert isAlive();
        assert Assert2.check(!isDisposed());

        // Created lazily like the reference listener map.
        if (linkListeners == null) {
            linkListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) linkListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            linkListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeLinkListener(ValueListener listener) {
        assert Assert2.check(listener != null);
        assert isAlive();
        assert Assert2.check(linkListeners != null);
        if (linkListeners != null) {
            ListenerSet listeners = (ListenerSet) linkListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    linkListeners.remove(this);
                }
            }
        }
    }

    @Override
    public boolean isEvaluable() {
        return true;
    }

    @Override
    public ExpressionVariables getExpression() {
        assert canEvaluate();
        assert isEvaluable();
        // Built on first use and reused until resetExpression clears it.
        if (evaluable == null) {
            evaluable = createEvaluable();
        }
        return evaluable;
    }

    @Override
    protected void resetExpression() {
        assert isEvaluable();
        super.resetExpression();
        // Cleared after the superclass reset so the next getExpression rebuilds from current
        // state.
        evaluable = null;
    }

    @Override
    protected void addExpressionVariables(ExpressionVariables Evaluable) {
        super.addExpressionVariables(Evaluable);
        // The superclass defines its variables first, then this binds "keyboard_shortcut" to a
        // freshly built owner path event.
        Evaluable.define("keyboard_shortcut", getOwnerPath());
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
        // Only subclasses whose requiresOwner returns true must have an owner to pass validation.
        assert Assert2.check(requiresOwner() ? getOwner() != null : true);
    }

    @Override
    public ParameterType9 getDomain() {
        return getType();
    }

    /**
     * Each call makes a new copy, so repeated calls return distinct objects.
     */
    @Override
    public Container getSnapshot() {
        return copy();
    }

    @Override
    public NodeFacet getKind() {
        return getType();
    }

    @Override
    public AbstractItem getCopyBase() {
        return (AbstractItem) copy();
    }

    @Override
    public ItemKind getTypeInfo() {
        return getType();
    }

    @Override
    public BaseObject6 getCopyInfo() {
        return (BaseObject6) copy();
    }

    @Override
    public Context2 getKindInfo() {
        return getType();
    }

    @Override
    public Component getCopyState() {
        return (Component) copy();
    }

    @Override
    public TypeInfo2 getCategory() {
        return getType();
    }

    @Override
    public CopyView getCopyData() {
        return (CopyView) copy();
    }

    @Override
    public AbstractNode getCopyHandle() {
        return (AbstractNode) copy();
    }

    @Override
    public ParameterSource3 getStyle() {
        return getType();
    }

    /**
     * Returns copy() instead of calling super.clone, so cloning follows the ParameterCopier path.
     */
    @Override
    public Object clone() {
        return copy();
    }
}
