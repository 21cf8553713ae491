/*
 * Holds seven node properties (mode, enabled, style, alignment, label, hidden and locked) and
 * reports each change of them. Every property runs the same chain: a final entry method calls one
 * overridable step, which calls a change method. The change method ignores equal values, calls
 * notifyPropertyEvent, stores the value, runs an empty onXChanged hook with the old value, and
 * then fires this node's listeners from a static map for that property. All type views go through
 * getDocumentType, and all copy views go through copyAsCore. Access is meant to stay on the
 * observable thread, which the assertions check only when they are enabled.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.CopyableNode;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import java.util.HashMap;

/**
 * Base node with observable mode, enabled, style, alignment, label, hidden and locked properties.
 * Listener lists are kept in static maps keyed by node and are only created once a listener is added.
 */
public abstract class AbstractObservableNode extends SettingCopy implements ObservableNodeProperties {
    /**
     * Maps each node to its ValueListenerList for mode changes. Being static, one map serves every
     * instance of every subclass, and it stays null until the first addModeListener call on any
     * node. The other six listener maps below follow the same pattern for their property.
     */
    private static HashMap modeListeners;
    /**
     * These defaults work with the equality checks in the change methods, so setting a property to
     * its default on a new node fires nothing; for example, setEnabled(true) returns at once.
     */
    protected Mode mode = Mode.NORMAL;
    private static HashMap enabledListeners;
    protected boolean enabled = true;
    private static HashMap styleListeners;
    protected Style style = Style.DEFAULT;
    private static HashMap alignmentListeners;
    protected Alignment alignment = Alignment.RIGHT;
    private static HashMap labelListeners;
    protected String label = "";
    private static HashMap hiddenListeners;
    protected boolean hidden = false;
    private static HashMap lockedListeners;
    protected boolean locked = false;

    protected AbstractObservableNode() {
    }

    protected final void initDefaults() {

    }

    @Override
    public void dispose() {
        // The check runs only when assertions are enabled.
        assert Preconditions.check(!isDisposed());

        // Drops this node's entry from each listener map that exists, so the shared static maps
        // stop holding the node and its listeners. A map that no node has ever created is skipped.
        if (modeListeners != null)
            modeListeners.remove(this);
        if (enabledListeners != null)
            enabledListeners.remove(this);
        if (styleListeners != null)
            styleListeners.remove(this);
        if (alignmentListeners != null)
            alignmentListeners.remove(this);
        if (labelListeners != null)
            labelListeners.remove(this);
        if (hiddenListeners != null)
            hiddenListeners.remove(this);
        if (lockedListeners != null)
            lockedListeners.remove(this);
        // Parent cleanup runs last, after the listener entries are gone.
        super.dispose();
    }

    /**
     * Builds a copy with a new ParameterCopier. Every copyAs view and clone below return this same
     * result, typed as the view they declare.
     */
    public ObservableNode copyAsCore() {
        return (ObservableNode) new ParameterCopier().copy((ObservableNode) this);
    }

    /**
     * Returns the shared ObservableNodeType singleton. The getXType views and the property handles
     * given to notifyPropertyEvent and to the reference objects all come from it.
     */
    public ObservableNodeType getDocumentType() {
        return ObservableNodeType.INSTANCE;
    }

    /**
     * Builds a new ModeEvent on each call, pairing this node with the mode property; changeMode
     * passes it to listeners as the source.
     */
    public ModeEvent createModeReference() {
        assert isInObservableThread();
        return new ModeEvent(this, getDocumentType().modeProperty());
    }

    @Override
    public Mode getMode() {
        assert isInObservableThread();
        return this.mode;
    }

    /**
     * Final public entry point. Subclasses intercept through applyMode, which by default just
     * forwards to changeMode.
     */
    public final void setMode(Mode mode) {
        assert isInObservableThread();
        applyMode(mode);
    }

    protected void applyMode(Mode mode) {
        assert isInObservableThread();
        changeMode(mode);
    }

    /**
     * Steps run in a fixed order. notifyPropertyEvent runs while the field still holds the old
     * mode; then the field is replaced; then onModeChanged sees the new field and receives the old
     * value; and listeners are told last. The other change methods keep the same order.
     */
    protected void changeMode(Mode newValue) {
        assert isInObservableThread();
        // Null is rejected here only when assertions are enabled. Otherwise a null newValue throws
        // NullPointerException at the equals call below.
        assert Preconditions.check(newValue != null);
        // An equal value ends the call with no event, hook or listener call; for example, setting
        // NORMAL on a node already in NORMAL does nothing.
        if (newValue.equals(this.mode)) {
            return;
        }

        notifyPropertyEvent(getDocumentType().modeProperty(), this, newValue);
        Mode oldValue = this.mode;
        this.mode = newValue;
        onModeChanged(oldValue);
        // The map is null until some node adds a mode listener, and a node with no entry has no
        // listeners, so both lookups guard against null.
        if (modeListeners != null) {
            ValueListenerList listeners = (ValueListenerList) modeListeners.get(this);
            if (listeners != null) {
                // Arguments go in the order reference, new value, old value.
                listeners.fireValueChanged(this.createModeReference(), newValue, oldValue);
            }
        }
    }

    protected void onModeChanged(Mode oldValue) {
        assert isInObservableThread();

    }

    /**
     * Creates the shared map and this node's list on demand. Adding to a disposed node trips the
     * assertion, since dispose has already removed the node's entry.
     */
    public void addModeListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isInObservableThread();
        assert Preconditions.check(!isDisposed());
        if (modeListeners == null) {
            modeListeners = new HashMap<>();
        }

        ValueListenerList listeners = (ValueListenerList) modeListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            modeListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * With assertions off, removing does nothing when the map was never created, when this node
     * has no entry, or when the listener is not in the list.
     */
    public void removeModeListener(ValueListener listener) {
        assert isInObservableThread();
        // Expects some listener to have been added earlier; this is enforced only when assertions
        // are enabled.
        assert Preconditions.check(modeListeners != null);
        if (modeListeners != null) {
            ValueListenerList listeners = (ValueListenerList) modeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Dropping the empty list removes the node's key, so the static map does not keep
                // nodes that no longer have mode listeners. The next add then creates a fresh
                // list.
                if (listeners.getListenerCount() == 0) {
                    modeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Boolean properties use BoolParameterRef as their listener source, while mode, style and
     * alignment use ModeEvent.
     */
    public BoolParameterRef createEnabledReference() {
        assert isInObservableThread();
        return new BoolParameterRef(this, getDocumentType().enabledProperty());
    }

    @Override
    public boolean isEnabled() {
        assert isInObservableThread();
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        assert isInObservableThread();
        applyEnabled(value);
    }

    protected void applyEnabled(boolean value) {
        assert isInObservableThread();
        changeEnabled(value);
    }

    /**
     * Follows the same order as changeMode, but the primitive value needs no null check and is
     * compared with ==.
     */
    protected void changeEnabled(boolean newValue) {
        assert isInObservableThread();
        if (newValue == this.enabled) {
            return;
        }

        notifyPropertyEvent(getDocumentType().enabledProperty(), this, newValue);
        boolean oldValue = this.enabled;
        this.enabled = newValue;
        onEnabledChanged(oldValue);
        // Listeners receive boxed Boolean values for the new and old state.
        if (enabledListeners != null) {
            ValueListenerList listeners = (ValueListenerList) enabledListeners.get(this);
            if (listeners != null) {
                listeners.fireValueChanged(this.createEnabledReference(), newValue, oldValue);
            }
        }
    }

    protected void onEnabledChanged(boolean oldValue) {
        assert isInObservableThread();

    }

    /**
     * Same lazy creation as addModeListener, but into enabledListeners.
     */
    public void addEnabledListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isInObservableThread();
        assert Preconditions.check(!isDisposed());
        if (enabledListeners == null) {
            enabledListeners = new HashMap<>();
        }

        ValueListenerList listeners = (ValueListenerList) enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            enabledListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeEnabledListener(ValueListener listener) {
        assert isInObservableThread();
        assert Preconditions.check(enabledListeners != null);
        if (enabledListeners != null) {
            ValueListenerList listeners = (ValueListenerList) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a ModeEvent like createModeReference does, but bound to styleProperty instead of
     * modeProperty.
     */
    @Override
    public ModeEvent createStyleReference() {
        assert isInObservableThread();
        return new ModeEvent(this, getDocumentType().styleProperty());
    }

    @Override
    public Style getStyle() {
        assert isInObservableThread();
        return this.style;
    }

    public final void setStyle(Style style) {
        assert isInObservableThread();
        applyStyle(style);
    }

    protected void applyStyle(Style style) {
        assert isInObservableThread();
        changeStyle(style);
    }

    /**
     * Follows changeMode's order. A null style fails the assertion, or with assertions off throws
     * at equals.
     */
    protected void changeStyle(Style newValue) {
        assert isInObservableThread();
        assert Preconditions.check(newValue != null);
        if (newValue.equals(this.style)) {
            return;
        }
        // The event reports the new style while this.style still holds the old one.
        notifyPropertyEvent(getDocumentType().styleProperty(), this, newValue);
        Style oldValue = this.style;
        this.style = newValue;
        onStyleChanged(oldValue);
        if (styleListeners != null) {
            ValueListenerList listeners = (ValueListenerList) styleListeners.get(this);
            if (listeners != null) {
                listeners.fireValueChanged(this.createStyleReference(), newValue, oldValue);
            }
        }
    }

    protected void onStyleChanged(Style oldValue) {
        assert isInObservableThread();

    }

    public void addStyleListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isInObservableThread();
        assert Preconditions.check(!isDisposed());
        if (styleListeners == null) {
            styleListeners = new HashMap<>();
        }

        ValueListenerList listeners = (ValueListenerList) styleListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            styleListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeStyleListener(ValueListener listener) {
        assert isInObservableThread();
        assert Preconditions.check(styleListeners != null);
        if (styleListeners != null) {
            ValueListenerList listeners = (ValueListenerList) styleListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    styleListeners.remove(this);
                }
            }
        }
    }

    public ModeEvent createAlignmentReference() {
        assert isInObservableThread();
        return new ModeEvent(this, getDocumentType().alignmentProperty());
    }

    @Override
    public Alignment getAlignment() {
        assert isInObservableThread();
        return this.alignment;
    }

    public final void setAlignment(Alignment alignment) {
        assert isInObservableThread();
        applyAlignment(alignment);
    }

    protected void applyAlignment(Alignment alignment) {
        assert isInObservableThread();
        changeAlignment(alignment);
    }

    /**
     * The parameter shadows the field, so the current value is read through this.alignment before
     * the field is overwritten.
     */
    protected void changeAlignment(Alignment alignment) {
        assert isInObservableThread();
        assert Preconditions.check(alignment != null);
        if (alignment.equals(this.alignment)) {
            return;
        }
        notifyPropertyEvent(getDocumentType().alignmentProperty(), this, alignment);
        Alignment oldValue = this.alignment;
        this.alignment = alignment;
        onAlignmentChanged(oldValue);
        if (alignmentListeners != null) {
            ValueListenerList listeners = (ValueListenerList) alignmentListeners.get(this);
            if (listeners != null) {
                listeners.fireValueChanged(this.createAlignmentReference(), alignment, oldValue);
            }
        }
    }

    protected void onAlignmentChanged(Alignment oldValue) {
        assert isInObservableThread();

    }

    public void addAlignmentListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isInObservableThread();
        assert Preconditions.check(!isDisposed());
        if (alignmentListeners == null) {
            alignmentListeners = new HashMap<>();
        }

        ValueListenerList listeners = (ValueListenerList) alignmentListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            alignmentListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeAlignmentListener(ValueListener listener) {
        assert isInObservableThread();
        assert Preconditions.check(alignmentListeners != null);
        if (alignmentListeners != null) {
            ValueListenerList listeners = (ValueListenerList) alignmentListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    alignmentListeners.remove(this);
                }
            }
        }

    }

    /**
     * Label changes report through a NameView rather than a ModeEvent or BoolParameterRef.
     */
    @Override
    public NameView createLabelReference() {
        assert isInObservableThread();
        return new NameView(this, getDocumentType().labelProperty());
    }

    public String getLabel() {
        assert isInObservableThread();
        return this.label;
    }

    /**
     * Public label setter, named apply rather than set. It is final and forwards through
     * changeLabelKey, which subclasses can override to intercept the new label before changeLabel
     * stores it.
     */
    public final void applyLabel(String label) {
        assert isInObservableThread();
        changeLabelKey(label);
    }

    protected void changeLabelKey(String newValue) {
        assert isInObservableThread();
        changeLabel(newValue);
    }

    protected void changeLabel(String newValue) {
        assert isInObservableThread();
        assert Preconditions.check(newValue != null);
        // The comparison uses String.equals, so a different string object with the same characters
        // fires nothing.
        if (newValue.equals(this.label)) {
            return;
        }

        notifyPropertyEvent(getDocumentType().labelProperty(), this, newValue);
        String oldValue = this.label;
        this.label = newValue;
        onLabelChanged(oldValue);
        if (labelListeners != null) {
            ValueListenerList listeners = (ValueListenerList) labelListeners.get(this);
            if (listeners != null) {
                listeners.fireValueChanged(this.createLabelReference(), newValue, oldValue);
            }
        }

    }

    protected void onLabelChanged(String oldValue) {
        assert isInObservableThread();

    }

    public void addLabelListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isInObservableThread();
        assert Preconditions.check(!isDisposed());
        if (labelListeners == null) {
            labelListeners = new HashMap<>();
        }

        ValueListenerList listeners = (ValueListenerList) labelListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            labelListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    public void removeLabelListener(ValueListener listener) {
        assert isInObservableThread();
        assert Preconditions.check(labelListeners != null);
        if (labelListeners != null) {
            ValueListenerList listeners = (ValueListenerList) labelListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    labelListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new BoolParameterRef on each call, bound to hiddenProperty; changeHidden passes it
     * to listeners.
     */
    public BoolParameterRef createHiddenReference() {
        assert isInObservableThread();
        return new BoolParameterRef(this, getDocumentType().hiddenProperty());
    }

    @Override
    public boolean isHidden() {
        assert isInObservableThread();
        return this.hidden;
    }

    public final void setHidden(boolean value) {
        assert isInObservableThread();
        applyHidden(value);
    }

    protected void applyHidden(boolean value) {
        assert isInObservableThread();
        changeHidden(value);
    }

    /**
     * As in changeAlignment, the parameter shadows the field, so this.hidden is the current state
     * until the assignment below.
     */
    protected void changeHidden(boolean hidden) {
        assert isInObservableThread();
        if (hidden == this.hidden) {
            return;
        }

        notifyPropertyEvent(getDocumentType().hiddenProperty(), this, hidden);
        boolean oldValue = this.hidden;
        this.hidden = hidden;
        onHiddenChanged(oldValue);
        if (hiddenListeners != null) {
            ValueListenerList listeners = (ValueListenerList) hiddenListeners.get(this);
            if (listeners != null) {
                listeners.fireValueChanged(this.createHiddenReference(), hidden, oldValue);
            }
        }

    }

    protected void onHiddenChanged(boolean oldValue) {
        assert isInObservableThread();

    }

    public void addHiddenListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isInObservableThread();
        assert Preconditions.check(!isDisposed());
        if (hiddenListeners == null) {
            hiddenListeners = new HashMap<>();
        }

        ValueListenerList listeners = (ValueListenerList) hiddenListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            hiddenListeners.put(this, listeners);
        }

        listeners.addListener(listener);

    }

    public void removeHiddenListener(ValueListener listener) {
        assert isInObservableThread();
        assert Preconditions.check(hiddenListeners != null);
        if (hiddenListeners != null) {
            ValueListenerList listeners = (ValueListenerList) hiddenListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    hiddenListeners.remove(this);
                }
            }
        }

    }

    public BoolParameterRef createLockedReference() {
        assert isInObservableThread();
        return new BoolParameterRef(this, getDocumentType().lockedProperty());
    }

    @Override
    public boolean isLocked() {
        assert isInObservableThread();
        return this.locked;
    }

    /**
     * Final entry point for locked. The chain setLocked, applyLocked, changeLocked mirrors the
     * chains for enabled and hidden.
     */
    public final void setLocked(boolean b) {
        assert isInObservableThread();
        applyLocked(b);
    }

    protected void applyLocked(boolean b) {
        assert isInObservableThread();
        changeLocked(b);
    }

    protected void changeLocked(boolean b) {
        assert isInObservableThread();
        if (b == this.locked) {
            return;
        }

        // The event carries the new value while the field still holds the old one.
        notifyPropertyEvent(getDocumentType().lockedProperty(), this, b);
        boolean oldValue = this.locked;
        this.locked = b;
        onLockedChanged(oldValue);
        if (lockedListeners != null) {
            ValueListenerList listeners = (ValueListenerList) lockedListeners.get(this);
            if (listeners != null) {
                listeners.fireValueChanged(this.createLockedReference(), b, oldValue);
            }
        }
    }

    protected void onLockedChanged(boolean oldValue) {
        assert isInObservableThread();

    }

    public void addLockedListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isInObservableThread();
        assert Preconditions.check(!isDisposed());
        if (lockedListeners == null) {
            lockedListeners = new HashMap<>();
        }

        ValueListenerList listeners = (ValueListenerList) lockedListeners.get(this);
        if (listeners == null) {
            listeners = new ValueListenerList();
            lockedListeners.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    /**
     * Removing the last locked listener drops this node's key from the shared map.
     */
    public void removeLockedListener(ValueListener listener) {
        assert isInObservableThread();
        assert Preconditions.check(lockedListeners != null);
        if (lockedListeners != null) {
            ValueListenerList listeners = (ValueListenerList) lockedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    lockedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Each type view answers with the one ObservableNodeType from getDocumentType, so overriding
     * getDocumentType changes all of them at once.
     */
    @Override
    public ContainerType getContainerType() {
        return getDocumentType();
    }

    /**
     * Each copy view delegates to copyAsCore, so every copy path goes through the same
     * ParameterCopier copy.
     */
    @Override
    public Container copyAsContainer() {
        return copyAsCore();
    }

    @Override
    public SettingCopyType getSettingCopyType() {
        return getDocumentType();
    }

    @Override
    public SettingCopy copyAsSettingCopy() {
        // The cast is needed because copyAsCore is declared to return ObservableNode, not
        // SettingCopy.
        return (SettingCopy) copyAsCore();
    }

    @Override
    public ListenableNodeType getListenableNodeType() {
        return getDocumentType();
    }

    @Override
    public ListenableNode copyAsListenableNode() {
        return copyAsCore();
    }

    @Override
    public PropertyNodeType getPropertyNodeType() {
        return getDocumentType();
    }

    @Override
    public PropertyNode copyAsPropertyNode() {
        return copyAsCore();
    }

    @Override
    public CopyableNode copyAsCopyable() {
        return copyAsCore();
    }

    @Override
    public CopyableType getCopyableType() {
        return getDocumentType();
    }

    /**
     * Returns the ParameterCopier copy instead of calling Object.clone, so no field-by-field copy
     * is made here.
     */
    @Override
    public Object clone() {
        return copyAsCore();
    }
}
