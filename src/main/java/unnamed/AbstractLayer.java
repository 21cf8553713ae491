/*
 * Holds a layer's title, color, editable flag, insertion layer, visible flag and enabled flag, and
 * notifies per-layer listeners when any of them changes. Setters for the first four look for a
 * named setting through findSetting and write through it when one exists; otherwise, and always
 * for visible and enabled, they call the matching apply method. Each apply method acts only on a
 * real change: it stores the new value, calls an overridable on...Changed hook with the old value,
 * then fires the layer's ListenerSet taken from a static map shared by all layers. init stores
 * owner and target, and the property getters depend on getContainer, which throws here unless a
 * subclass overrides it.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ColorParamCursor;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ObjectParameterRef;

import java.util.HashMap;

/**
 * Subclasses supply createView, and must override getContainer for the property getters and the
 * container-based conversions to work.
 */
public abstract class AbstractLayer extends AbstractItem
        implements Layer {
    // Listener sets live in lazily created static maps, keyed by layer instance.
    protected TrackContainer owner = null;
    /**
     * owner and target stay null until init stores them, and getOwner and getTarget return them as
     * they are.
     */
    protected Object target = null;
    /**
     * Shared by every layer: maps a layer to its ListenerSet of title listeners, created on the
     * first addTitleListener and never reset to null; the other five listener maps follow the same
     * pattern.
     */
    private static HashMap titleListeners;
    protected String title = "Untitled Layer";
    private static HashMap colorListeners;
    /**
     * Starting color, built from four components of 1.0F; applyColor compares new colors against
     * it with equalTo.
     */
    protected Color color = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    private static HashMap editableListeners;
    protected boolean editable = true;
    private static HashMap insertionListeners;
    /**
     * May be null; applyInsertionLayer treats null as a value of its own when comparing.
     */
    protected Object insertionLayer = null;
    private static HashMap visibleListeners;
    /**
     * Starts false, like enabled, while editable starts true, so a new layer reports hidden and
     * disabled until the setters change that.
     */
    protected boolean visible = false;
    private static HashMap enabledListeners;
    protected boolean enabled = false;

    protected AbstractLayer() {
    }

    /**
     * Final, so subclasses cannot replace how owner and target are stored.
     */
    protected final void init(TrackContainer paramTrackContainer, Object paramObject) {
        this.owner = paramTrackContainer;
        this.target = paramObject;
    }

    @Override
    public void dispose() {
        // Dispose expects an unshared layer, matching the add methods, which assert the same
        // before registering listeners.
        assert (Invariants2.holds((!(isShared()))));
        // Each map is checked for null because it exists only once a listener of that kind has
        // been added; removing this layer's entry drops all its listeners of that kind at once.
        if (titleListeners != null)
            titleListeners.remove(this);
        if (colorListeners != null)
            colorListeners.remove(this);
        if (editableListeners != null)
            editableListeners.remove(this);
        if (insertionListeners != null)
            insertionListeners.remove(this);
        if (visibleListeners != null)
            visibleListeners.remove(this);
        if (enabledListeners != null)
            enabledListeners.remove(this);
        // Listener entries are cleared before the superclass disposes the layer.
        super.dispose();
    }

    /**
     * Also backs asContainer, asItem, asBaseObject, asComponent, asCopyView, asNode and clone.
     */
    public abstract ViewHandle createView();

    /**
     * Throws IllegalStateException unless overridden; every property getter and six of the
     * conversion methods call it, so they fail the same way while this version is in place.
     */
    public LayerContext getContainer() {
        throw new IllegalStateException();
    }

    public TrackContainer getOwner() {
        return this.owner;
    }

    public Object getTarget() {
        return this.target;
    }

    public NameView getTitleProperty() {
        assert (isInitialized());
        // Builds a new NameView on each call from the container's title id, so two calls return
        // distinct objects.
        return new NameView(this, getContainer().getTitleId());
    }

    public String getTitle() {
        assert (isInitialized());
        return this.title;
    }

    /**
     * If a "title" setting exists the value goes through it, and is dropped when that setting is
     * not settable; only when no setting exists does applyTitle run. Example: with a setting that
     * is not settable, setTitle("A") leaves title unchanged and notifies nobody.
     */
    public void setTitle(String paramString) {
        assert (isInitialized());
        BoolSetting localBoolSetting = findSetting("title");
        if (localBoolSetting != null) {
            if (localBoolSetting.isSettable())
                localBoolSetting.setValue(paramString);
        } else {
            applyTitle(paramString);
        }
    }

    /**
     * Null is rejected by assertion because equals is called on the argument; an equal string is
     * ignored, so calling setTitle("A") twice notifies listeners only on the first call.
     */
    protected void applyTitle(String paramString) {
        assert (isInitialized());
        assert (paramString != null);
        if (!(paramString.equals(this.title))) {
            String str = this.title;
            // The field is updated before the hook and listeners run, so getTitle already returns
            // the new value while they receive the old one as an argument.
            this.title = paramString;
            onTitleChanged(str);
            // Listeners receive the property, then the new value, then the old one; a layer with
            // no registered set is skipped.
            if (titleListeners != null) {
                ListenerSet localListenerSet = (ListenerSet) titleListeners.get(this);
                if (localListenerSet != null)
                    localListenerSet.fireValueChanged(getTitleProperty(), paramString, str);
            }
        }
    }

    /**
     * Hook for subclasses, called with the previous title after the field changes and before
     * listeners fire; does nothing here.
     */
    protected void onTitleChanged(String paramString) {
        assert (isInitialized());
    }

    public void addTitleListener(ValueListener paramValueListener) {
        // Registration asserts a non-null listener and an unshared layer.
        assert (Invariants2.holds((paramValueListener != null)));
        assert (isInitialized());
        assert (Invariants2.holds((!(isShared()))));
        // The map and this layer's set are both created lazily, on the first listener added.
        if (titleListeners == null)
            titleListeners = new HashMap();
        ListenerSet localListenerSet = (ListenerSet) titleListeners.get(this);
        if (localListenerSet == null) {
            localListenerSet = new ListenerSet();
            titleListeners.put(this, localListenerSet);
        }
        localListenerSet.addListener(paramValueListener);
    }

    public void removeTitleListener(ValueListener paramValueListener) {
        assert (isInitialized());
        // Asserts the map exists, yet still checks for null, so with assertions off the call does
        // nothing when no listener was ever added.
        assert (Invariants2.holds((titleListeners != null)));
        if (titleListeners != null) {
            ListenerSet localListenerSet = (ListenerSet) titleListeners.get(this);
            if (localListenerSet != null) {
                localListenerSet.removeListener(paramValueListener);
                // An emptied set is removed from the map, so entries exist only for layers with at
                // least one title listener; the map itself stays allocated.
                if (localListenerSet.getListenerCount() == 0)
                    titleListeners.remove(this);
            }
        }
    }

    /**
     * Like the other property getters, creates a fresh ColorParamCursor keyed by the container's
     * color id on every call.
     */
    public ColorParamCursor getColorProperty() {
        assert (isInitialized());
        return new ColorParamCursor(this, getContainer().getColorId());
    }

    public Color getColor() {
        assert (isInitialized());
        return this.color;
    }

    /**
     * Same routing as setTitle, keyed by the "color" setting.
     */
    public void setColor(Color paramColor) {
        assert (isInitialized());
        BoolSetting localBoolSetting = findSetting("color");
        if (localBoolSetting != null) {
            if (localBoolSetting.isSettable())
                localBoolSetting.setValue(paramColor);
        } else {
            applyColor(paramColor);
        }
    }

    /**
     * Change is detected with equalTo called on the argument, which is why it must be non-null.
     */
    protected void applyColor(Color paramColor) {
        assert (isInitialized());
        assert (paramColor != null);
        if (!(paramColor.equalTo(this.color))) {
            // The old color is kept so the hook and listeners can receive it after the field is
            // overwritten.
            Color localColor = this.color;
            this.color = paramColor;
            onColorChanged(localColor);
            if (colorListeners != null) {
                ListenerSet localListenerSet = (ListenerSet) colorListeners.get(this);
                if (localListenerSet != null)
                    localListenerSet.fireValueChanged(getColorProperty(), paramColor, localColor);
            }
        }
    }

    protected void onColorChanged(Color paramColor) {
        assert (isInitialized());
    }

    public void addColorListener(ValueListener paramValueListener) {
        assert (Invariants2.holds((paramValueListener != null)));
        assert (isInitialized());
        assert (Invariants2.holds((!(isShared()))));
        if (colorListeners == null)
            colorListeners = new HashMap();
        ListenerSet localListenerSet = (ListenerSet) colorListeners.get(this);
        if (localListenerSet == null) {
            localListenerSet = new ListenerSet();
            colorListeners.put(this, localListenerSet);
        }
        localListenerSet.addListener(paramValueListener);
    }

    public void removeColorListener(ValueListener paramValueListener) {
        assert (isInitialized());
        assert (Invariants2.holds((colorListeners != null)));
        if (colorListeners != null) {
            ListenerSet localListenerSet = (ListenerSet) colorListeners.get(this);
            if (localListenerSet != null) {
                localListenerSet.removeListener(paramValueListener);
                if (localListenerSet.getListenerCount() == 0)
                    colorListeners.remove(this);
            }
        }
    }

    public BoolParameterRef getEditableProperty() {
        assert (isInitialized());
        return new BoolParameterRef(this, getContainer().getEditableId());
    }

    public boolean isEditable() {
        assert (isInitialized());
        return this.editable;
    }

    public void setEditable(boolean paramBoolean) {
        assert (isInitialized());
        // The editable setting is looked up under "is_editable", not "editable".
        BoolSetting localBoolSetting = findSetting("is_editable");
        if (localBoolSetting != null) {
            if (localBoolSetting.isSettable())
                localBoolSetting.setValue(paramBoolean);
        } else {
            applyEditable(paramBoolean);
        }
    }

    protected void applyEditable(boolean paramBoolean) {
        assert (isInitialized());
        // Booleans compare with !=, so only an actual flip runs the hook and listeners.
        if (paramBoolean != this.editable) {
            boolean bool = this.editable;
            this.editable = paramBoolean;
            onEditableChanged(bool);
            if (editableListeners != null) {
                ListenerSet localListenerSet = (ListenerSet) editableListeners.get(this);
                if (localListenerSet != null)
                    localListenerSet.fireValueChanged(getEditableProperty(), paramBoolean, bool);
            }
        }
    }

    protected void onEditableChanged(boolean paramBoolean) {
        assert (isInitialized());
    }

    public void addEditableListener(ValueListener paramValueListener) {
        assert (Invariants2.holds((paramValueListener != null)));
        assert (isInitialized());
        assert (Invariants2.holds((!(isShared()))));
        if (editableListeners == null)
            editableListeners = new HashMap();
        ListenerSet localListenerSet = (ListenerSet) editableListeners.get(this);
        if (localListenerSet == null) {
            localListenerSet = new ListenerSet();
            editableListeners.put(this, localListenerSet);
        }
        localListenerSet.addListener(paramValueListener);
    }

    public void removeEditableListener(ValueListener paramValueListener) {
        assert (isInitialized());
        assert (Invariants2.holds((editableListeners != null)));
        if (editableListeners != null) {
            ListenerSet localListenerSet = (ListenerSet) editableListeners.get(this);
            if (localListenerSet != null) {
                localListenerSet.removeListener(paramValueListener);
                if (localListenerSet.getListenerCount() == 0)
                    editableListeners.remove(this);
            }
        }
    }

    public ObjectParameterRef getInsertionProperty() {
        assert (isInitialized());
        return new ObjectParameterRef(this, getContainer().getInsertionId());
    }

    public Object getInsertionLayer() {
        assert (isInitialized());
        return this.insertionLayer;
    }

    public void setInsertionLayer(Object paramObject) {
        assert (isInitialized());
        // Looked up under "insertion_layer"; a null value passes on to the setting or to
        // applyInsertionLayer with no null check here.
        BoolSetting localBoolSetting = findSetting("insertion_layer");
        if (localBoolSetting != null) {
            if (localBoolSetting.isSettable())
                localBoolSetting.setValue(paramObject);
        } else {
            applyInsertionLayer(paramObject);
        }
    }

    protected void applyInsertionLayer(Object paramObject) {
        assert (isInitialized());
        // Null-aware comparison: null to null is no change; null to X is a change; X to null is a
        // change because X.equals(null) is false under the equals contract; otherwise equals
        // decides.
        if (((this.insertionLayer == null) && (paramObject != (null)))
                || ((this.insertionLayer != null) && (!(this.insertionLayer.equals(paramObject))))) {
            Object localObject = this.insertionLayer;
            this.insertionLayer = paramObject;
            onInsertionLayerChanged(localObject);
            if (insertionListeners != null) {
                ListenerSet localListenerSet = (ListenerSet) insertionListeners.get(this);
                if (localListenerSet != null)
                    localListenerSet.fireValueChanged(getInsertionProperty(), paramObject, localObject);
            }
        }
    }

    protected void onInsertionLayerChanged(Object paramObject) {
        assert (isInitialized());
    }

    public void addInsertionListener(ValueListener paramValueListener) {
        assert (Invariants2.holds((paramValueListener != null)));
        assert (isInitialized());
        assert (Invariants2.holds((!(isShared()))));
        if (insertionListeners == null)
            insertionListeners = new HashMap();
        ListenerSet localListenerSet = (ListenerSet) insertionListeners.get(this);
        if (localListenerSet == null) {
            localListenerSet = new ListenerSet();
            insertionListeners.put(this, localListenerSet);
        }
        localListenerSet.addListener(paramValueListener);
    }

    public void removeInsertionListener(ValueListener paramValueListener) {
        assert (isInitialized());
        assert (Invariants2.holds((insertionListeners != null)));
        if (insertionListeners != null) {
            ListenerSet localListenerSet = (ListenerSet) insertionListeners.get(this);
            if (localListenerSet != null) {
                localListenerSet.removeListener(paramValueListener);
                if (localListenerSet.getListenerCount() == 0)
                    insertionListeners.remove(this);
            }
        }
    }

    public BoolParameterRef getVisibleProperty() {
        assert (isInitialized());
        return new BoolParameterRef(this, getContainer().getVisibleId());
    }

    public boolean isVisible() {
        assert (isInitialized());
        return this.visible;
    }

    /**
     * Unlike title, color, editable and insertion layer, visibility is not routed through
     * findSetting; it always applies directly.
     */
    public void setVisible(boolean paramBoolean) {
        assert (isInitialized());
        applyVisible(paramBoolean);
    }

    protected void applyVisible(boolean paramBoolean) {
        assert (isInitialized());
        // Same order as the other apply methods: store, hook with the old value, then notify with
        // new and old.
        if (paramBoolean != this.visible) {
            boolean bool = this.visible;
            this.visible = paramBoolean;
            onVisibleChanged(bool);
            if (visibleListeners != null) {
                ListenerSet localListenerSet = (ListenerSet) visibleListeners.get(this);
                if (localListenerSet != null)
                    localListenerSet.fireValueChanged(getVisibleProperty(), paramBoolean, bool);
            }
        }
    }

    protected void onVisibleChanged(boolean paramBoolean) {
        assert (isInitialized());
    }

    public void addVisibleListener(ValueListener paramValueListener) {
        assert (Invariants2.holds((paramValueListener != null)));
        assert (isInitialized());
        assert (Invariants2.holds((!(isShared()))));
        if (visibleListeners == null)
            visibleListeners = new HashMap();
        ListenerSet localListenerSet = (ListenerSet) visibleListeners.get(this);
        if (localListenerSet == null) {
            localListenerSet = new ListenerSet();
            visibleListeners.put(this, localListenerSet);
        }
        localListenerSet.addListener(paramValueListener);
    }

    public void removeVisibleListener(ValueListener paramValueListener) {
        assert (isInitialized());
        assert (Invariants2.holds((visibleListeners != null)));
        if (visibleListeners != null) {
            ListenerSet localListenerSet = (ListenerSet) visibleListeners.get(this);
            if (localListenerSet != null) {
                localListenerSet.removeListener(paramValueListener);
                if (localListenerSet.getListenerCount() == 0)
                    visibleListeners.remove(this);
            }
        }
    }

    public BoolParameterRef getEnabledProperty() {
        assert (isInitialized());
        return new BoolParameterRef(this, getContainer().getEnabledId());
    }

    public boolean isEnabled() {
        assert (isInitialized());
        return this.enabled;
    }

    /**
     * Also bypasses findSetting and applies directly, as setVisible does.
     */
    public void setEnabled(boolean paramBoolean) {
        assert (isInitialized());
        applyEnabled(paramBoolean);
    }

    protected void applyEnabled(boolean paramBoolean) {
        assert (isInitialized());
        if (paramBoolean != this.enabled) {
            boolean bool = this.enabled;
            this.enabled = paramBoolean;
            onEnabledChanged(bool);
            if (enabledListeners != null) {
                ListenerSet localListenerSet = (ListenerSet) enabledListeners.get(this);
                if (localListenerSet != null)
                    localListenerSet.fireValueChanged(getEnabledProperty(), paramBoolean, bool);
            }
        }
    }

    protected void onEnabledChanged(boolean paramBoolean) {
        assert (isInitialized());
    }

    public void addEnabledListener(ValueListener paramValueListener) {
        assert (Invariants2.holds((paramValueListener != null)));
        assert (isInitialized());
        assert (Invariants2.holds((!(isShared()))));
        if (enabledListeners == null)
            enabledListeners = new HashMap();
        ListenerSet localListenerSet = (ListenerSet) enabledListeners.get(this);
        if (localListenerSet == null) {
            localListenerSet = new ListenerSet();
            enabledListeners.put(this, localListenerSet);
        }
        localListenerSet.addListener(paramValueListener);
    }

    public void removeEnabledListener(ValueListener paramValueListener) {
        assert (isInitialized());
        assert (Invariants2.holds((enabledListeners != null)));
        if (enabledListeners != null) {
            ListenerSet localListenerSet = (ListenerSet) enabledListeners.get(this);
            if (localListenerSet != null) {
                localListenerSet.removeListener(paramValueListener);
                if (localListenerSet.getListenerCount() == 0)
                    enabledListeners.remove(this);
            }
        }
    }

    @Override
    public void validate()
            throws InvariantFailedException {
        // Adds no checks of its own beyond the superclass's.
        super.validate();
    }

    @Override
    public ParameterType9 asParameterType() {
        // Conversions that return getContainer, this one and asNodeFacet, asComponentType,
        // asContext, asTypeInfo and asParameterSource, throw IllegalStateException unless
        // getContainer is overridden.
        return getContainer();
    }

    @Override
    public Container asContainer() {
        // Conversions that call createView ask the subclass for a view instead of returning this
        // layer.
        return createView();
    }

    @Override
    public NodeFacet asNodeFacet() {
        return getContainer();
    }

    @Override
    public AbstractItem asItem() {
        return createView();
    }

    @Override
    public ComponentType asComponentType() {
        return getContainer();
    }

    @Override
    public BaseObject6 asBaseObject() {
        return createView();
    }

    @Override
    public Context2 asContext() {
        return getContainer();
    }

    @Override
    public Component asComponent() {
        return createView();
    }

    @Override
    public TypeInfo2 asTypeInfo() {
        return getContainer();
    }

    @Override
    public CopyView asCopyView() {
        return createView();
    }

    @Override
    public AbstractNode asNode() {
        return createView();
    }

    @Override
    public ParameterSource3 asParameterSource() {
        return getContainer();
    }

    @Override
    public Object clone() {
        // Returns createView's result instead of calling Object.clone, so this method makes no
        // field copy of the layer.
        return createView();
    }
}
