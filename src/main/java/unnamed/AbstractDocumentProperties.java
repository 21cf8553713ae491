/*
 * Holds the enabled, visible and selected flags and the attached document for a properties object,
 * and tells registered listeners when a flag changes. Each setter goes through an apply method
 * that acts only on a real change: it stores the value, runs an overridable hook with the old
 * value, then fires the listener set kept for this instance in a static map shared by all
 * instances. The document is set with setDocument, reported to onDocumentAttached on activate and
 * to onDocumentDetached on deactivate, which also drops this instance's listener sets. Property
 * references, expression support and the many as-views all go through getOwner and peer; peer is
 * abstract and getOwner throws here, so a working instance needs a subclass to supply both.
 */
package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.DocumentHandle;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.expression.eval.ExpressionContext;

import java.util.HashMap;
import com.drarovan.ramona.core.AbstractNode;

public abstract class AbstractDocumentProperties extends BaseProperties implements DocumentProperties {
    /**
     * Every as-peer method and clone return whatever a subclass gives here.
     */
    public abstract PropertiesPeer peer();

    /**
     * Set only through setDocument, which rejects null when assertions are on; deactivate clears
     * it back to null after the detach hook has run.
     */
    protected Document document;
    // Listener sets are kept per instance in shared maps that are created on first use
    private static HashMap enabledListeners;
    /**
     * The flags start enabled, visible and not selected, and the apply methods compare against
     * these values to decide whether anything changed.
     */
    protected boolean enabled = true;
    private static HashMap visibleListeners;
    protected boolean visible = true;
    private static HashMap selectedListeners;
    protected boolean selected = false;
    private ExpressionContext expressionContext;
    /**
     * True when assertions are off for this class, so every guard below is skipped and only the
     * plain logic runs; with assertions on, each guard throws AssertionError on a broken
     * precondition.
     */
    static final boolean assertionsDisabled;

    static {
        assertionsDisabled = !AbstractDocumentProperties.class.desiredAssertionStatus();
    }

    protected final void setDocument(Document document) {
        // A null document is a precondition failure only when assertions are on; otherwise null is
        // stored as given.
        if (!assertionsDisabled && !Check.check(document != null)) {
            throw new AssertionError();
        }
        this.document = document;
    }

    @Override
    public void activate() {
        // The base class activates first, so the attach hook runs on an activated object; with no
        // document, nothing is reported.
        super.activate();
        if (this.document != null) {
            onDocumentAttached(this.document);
        }
    }

    @Override
    public void deactivate() {
        // Precondition when assertions are on: the object must already report itself inactive
        // before this cleanup runs.
        if (!assertionsDisabled && !Check.check(!isActive())) {
            throw new AssertionError();
        }
        // The detach hook receives the document before the field is cleared, so overrides still
        // see which document is leaving.
        if (this.document != null) {
            onDocumentDetached(this.document);
            this.document = null;
        }
        // Each static map may still be null if no listener of that kind was ever added, hence the
        // checks; removing this key drops all listeners of this instance at once.
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (visibleListeners != null) {
            visibleListeners.remove(this);
        }
        if (selectedListeners != null) {
            selectedListeners.remove(this);
        }
        super.deactivate();
    }

    protected AbstractDocumentProperties() {
    }

    public DocumentPropertiesType getOwner() {
        // As written this always throws, so every method that reaches getOwner, including the
        // property references, createDocumentRef, populateExpressionContext and the as-type views,
        // throws unless a subclass overrides it.
        throw new IllegalStateException();
    }

    @Override
    public DocumentHandle getDocumentHandle() {
        // The handle is a fresh ValueChangeEvent pairing this object with the owner's document
        // descriptor, so each call gives a new object.
        return createDocumentRef();
    }

    protected void onDocumentAttached(Document document) {
        // The default hook only checks, when assertions are on, that a document was passed;
        // overrides can add attach work here.
        if (!assertionsDisabled && document == null) {
            throw new AssertionError();
        }
    }

    protected void onDocumentDetached(Document document) {
        if (!assertionsDisabled && document == null) {
            throw new AssertionError();
        }
    }

    public Document getDocument() {
        return this.document;
    }

    public ValueChangeEvent createDocumentRef() {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        // Built on every call rather than cached; it needs getOwner to return a type that provides
        // the document descriptor.
        return new ValueChangeEvent(this, getOwner().getDocumentDescriptor());
    }

    public BoolParameterRef getEnabledProperty() {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        // A new reference on each call, naming this object and the enabled descriptor; visible and
        // selected use the same shape.
        return new BoolParameterRef(this, getOwner().getEnabledDescriptor());
    }

    public boolean isEnabled() {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        // The public setter adds nothing beyond the consistency check, so an override of
        // applyEnabled sees every set.
        applyEnabled(value);
    }

    protected void applyEnabled(boolean value) {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        // Equal values return at once, so setting true on an already enabled object fires nothing.
        // For example, with enabled true and value false, oldValue is true, the field becomes
        // false, onEnabledChanged(true) runs, and then listeners get (ref, false, true).
        if (value != this.enabled) {
            boolean oldValue = this.enabled;
            // The field is written before the hook and listeners run, so both read the new value
            // from isEnabled while the old one arrives as an argument.
            this.enabled = value;
            onEnabledChanged(oldValue);
            // With no map or no set for this instance, the change is silent.
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getEnabledProperty(), value, oldValue);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldValue) {
        // The default hook does nothing but the consistency check when assertions are on.
        if (assertionsDisabled || isConsistent()) {
            return;
        }
        throw new AssertionError();
    }

    public void addEnabledListener(ValueListener listener) {
        if (!assertionsDisabled && !Check.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Check.check(!isActive())) {
            // The shared map and the per-instance set are both created lazily on the first add.
            if (enabledListeners == null) {
                enabledListeners = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                enabledListeners.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeEnabledListener(ValueListener listener) {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Check.check(enabledListeners != null)) {
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    // An emptied set is taken out of the map, so the next change finds no set and
                    // skips firing.
                    if (listeners.getListenerCount() == 0) {
                        enabledListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public BoolParameterRef getVisibleProperty() {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        return new BoolParameterRef(this, getOwner().getVisibleDescriptor());
    }

    public boolean isVisible() {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        return this.visible;
    }

    public void setVisible(boolean value) {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        applyVisible(value);
    }

    protected void applyVisible(boolean value) {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        // Same change-only flow as applyEnabled: store the value, call the hook with the old
        // value, then fire with a fresh visible reference.
        if (value != this.visible) {
            boolean oldValue = this.visible;
            this.visible = value;
            onVisibleChanged(oldValue);
            if (visibleListeners != null) {
                ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getVisibleProperty(), value, oldValue);
                }
            }
        }
    }

    protected void onVisibleChanged(boolean oldValue) {
        if (assertionsDisabled || isConsistent()) {
            return;
        }
        throw new AssertionError();
    }

    public void addVisibleListener(ValueListener listener) {
        if (!assertionsDisabled && !Check.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Check.check(!isActive())) {
            if (visibleListeners == null) {
                visibleListeners = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                visibleListeners.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeVisibleListener(ValueListener listener) {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Check.check(visibleListeners != null)) {
            if (visibleListeners != null) {
                ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    // The set is dropped once its last listener is gone.
                    if (listeners.getListenerCount() == 0) {
                        visibleListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public BoolParameterRef getSelectedProperty() {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        return new BoolParameterRef(this, getOwner().getSelectedDescriptor());
    }

    public boolean isSelected() {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        return this.selected;
    }

    public void setSelected(boolean value) {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        applySelected(value);
    }

    protected void applySelected(boolean value) {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        }
        // Same change-only flow for selected; a repeated value fires nothing.
        if (value != this.selected) {
            boolean oldValue = this.selected;
            this.selected = value;
            onSelectedChanged(oldValue);
            if (selectedListeners != null) {
                ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getSelectedProperty(), value, oldValue);
                }
            }
        }
    }

    protected void onSelectedChanged(boolean oldValue) {
        if (assertionsDisabled || isConsistent()) {
            return;
        }
        throw new AssertionError();
    }

    public void addSelectedListener(ValueListener listener) {
        if (!assertionsDisabled && !Check.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Check.check(!isActive())) {
            if (selectedListeners == null) {
                selectedListeners = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                selectedListeners.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeSelectedListener(ValueListener listener) {
        if (!assertionsDisabled && !isConsistent()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Check.check(selectedListeners != null)) {
            if (selectedListeners != null) {
                ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    // The emptied set leaves the map, so later changes skip firing.
                    if (listeners.getListenerCount() == 0) {
                        selectedListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public boolean supportsExpressions() {
        // Always true here, which satisfies the supportsExpressions checks in getExpressionContext
        // and resetExpressionContext.
        return true;
    }

    @Override
    public ExpressionContext getExpressionContext() {
        // Requires an initialized object when assertions are on; the context is built once by
        // createExpressionContext and cached until reset.
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !supportsExpressions()) {
            throw new AssertionError();
        } else if (this.expressionContext == null) {
            this.expressionContext = createExpressionContext();
        }
        return this.expressionContext;
    }

    @Override
    protected void resetExpressionContext() {
        if (!assertionsDisabled && !supportsExpressions()) {
            throw new AssertionError();
        }
        // Clearing the cache after the base reset means the next getExpressionContext builds a new
        // context.
        super.resetExpressionContext();
        this.expressionContext = null;
    }

    @Override
    protected void populateExpressionContext(ExpressionContext context) {
        super.populateExpressionContext(context);
        // Adds a fresh document reference under the key document_to_save, next to whatever the
        // base class put in.
        context.put("document_to_save", createDocumentRef());
    }

    @Override
    public void validateState() throws InvariantFailedException {
        super.validateState();
        // A document must be attached only when requiresDocument is true; with assertions off, the
        // check is skipped.
        if (assertionsDisabled || Check.check(requiresDocument() ? getDocument() != null : true)) {
            return;
        }
        throw new AssertionError();
    }

    @Override
    public ContainerType asContainerType() {
        // Each as-type method returns the owner from getOwner, and each as-peer method returns
        // peer(), so all views share those two objects.
        return getOwner();
    }

    @Override
    public Container asContainerPeer() {
        return peer();
    }

    @Override
    public BasePropertiesType asBasePropertiesType() {
        return getOwner();
    }

    @Override
    public BaseProperties asBasePropertiesPeer() {
        return peer();
    }

    @Override
    public ElementKindView asElementKindView() {
        return getOwner();
    }

    @Override
    public ObjectBase asObjectBasePeer() {
        return peer();
    }

    @Override
    public ListKind asListKind() {
        return getOwner();
    }

    @Override
    public AbstractEntity asAbstractEntityPeer() {
        return peer();
    }

    @Override
    public AbstractNodeType asAbstractNodeType() {
        return getOwner();
    }

    @Override
    public AbstractNode asAbstractNodePeer() {
        return peer();
    }

    @Override
    public BaseCopyType asBaseCopyType() {
        return getOwner();
    }

    @Override
    public BaseCopy asBaseCopyPeer() {
        return peer();
    }

    @Override
    public ChannelViewType asChannelViewType() {
        return getOwner();
    }

    @Override
    public ChannelView asChannelViewPeer() {
        return peer();
    }

    @Override
    public ViewObjectType asViewObjectType() {
        return getOwner();
    }

    @Override
    public ViewObject asViewObjectPeer() {
        return peer();
    }

    @Override
    public ComponentType asComponentType() {
        return getOwner();
    }

    @Override
    public Component asComponentPeer() {
        return peer();
    }

    @Override
    public CopyViewType asCopyViewType() {
        return getOwner();
    }

    @Override
    public CopyView asCopyViewPeer() {
        return peer();
    }

    @Override
    public CoreObject asCoreObjectPeer() {
        return peer();
    }

    @Override
    public CoreObjectType asCoreObjectType() {
        return getOwner();
    }

    @Override
    public Object clone() {
        // Returns peer() itself; no new instance is made here.
        return peer();
    }
}
