/*
 * Gives a component eight observable properties: title, description, color, x and y position,
 * width, height and an active flag. Each property has a getter, a public setter, a protected apply
 * method that stores the value and reports changes, an empty hook for subclasses, listener
 * add/remove methods and a method that builds a property view from target(). Listeners sit in
 * eight static maps shared by every instance, keyed by the owning object, so cleanup() must run to
 * drop an object's entries. The four geometry setters first try to write through a named parameter
 * and only store the value directly when no such parameter exists.
 */
package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ColorParamCursor;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.NameView;

import java.util.HashMap;

/**
 * Subclasses must supply getModel() and override target(), because every property view, and so
 * every listener notification, goes through target().
 */
public abstract class AbstractParameterizedObject extends Component implements Lifecycle {
    protected AbstractParameterizedObject() {
    }

    // Intentionally empty.
    protected final void finishSetup() {
    }

    /**
     * Cleans up all internal datastructures that might exist for this object, to make it eligible for GC.
     */
    @Override
    public void cleanup() {
        // Cleanup is meant to run once, before the object is disposed; the check only runs when
        // assertions are enabled.
        assert Invariants2.check(!isDisposed());
        // Each map is created lazily by the first add call for that property, so it can still be
        // null here; removing this object's key lets the shared static map stop holding it.
        if (AbstractParameterizedObject.titleListeners != null) {
            AbstractParameterizedObject.titleListeners.remove(this);
        }
        if (AbstractParameterizedObject.descriptionListeners != null) {
            AbstractParameterizedObject.descriptionListeners.remove(this);
        }
        if (AbstractParameterizedObject.colorListeners != null) {
            AbstractParameterizedObject.colorListeners.remove(this);
        }
        if (AbstractParameterizedObject.xPositionListeners != null) {
            AbstractParameterizedObject.xPositionListeners.remove(this);
        }
        if (AbstractParameterizedObject.yPositionListeners != null) {
            AbstractParameterizedObject.yPositionListeners.remove(this);
        }
        if (AbstractParameterizedObject.widthListeners != null) {
            AbstractParameterizedObject.widthListeners.remove(this);
        }
        if (AbstractParameterizedObject.heightListeners != null) {
            AbstractParameterizedObject.heightListeners.remove(this);
        }
        if (AbstractParameterizedObject.activeListeners != null) {
            AbstractParameterizedObject.activeListeners.remove(this);
        }
        // The base class cleanup runs last, after this object's listener entries are gone.
        super.cleanup();
    }

    /**
     * The adapter getters near the end of the class and clone() all return this value, so its type
     * must fit every one of their return types.
     */
    public abstract Model getModel();
    
    /**
     * Unless a subclass overrides this, it throws, and so does every get...Property() method.
     * Since apply methods build a property view only when listeners are registered, a subclass
     * without an override still works until someone adds a listener.
     */
    public Target target() {
        throw new IllegalStateException();
    }

    /**
     * Builds a new view on each call; the title parameter it wraps comes from target().
     */
    public NameView getTitleProperty() {
        assert isConsistent();
        return new NameView(this, this.target().titleParameter());
    }

    public String getTitle() {
        assert isConsistent();
        return this.title;
    }

    public void setTitle(final String title) {
        assert isConsistent();
        this.applyTitle(title);
    }

    /**
     * Subclasses can call this to store a title while skipping anything a setTitle override adds.
     */
    protected void applyTitle(final String title) {
        assert isConsistent();
        // This check runs only with assertions enabled; without them a null title fails at the
        // equals call below with a NullPointerException.
        assert title != null;
        // Content equality decides the change, so setting "A" twice fires once, and setting the
        // empty default "" on a new object fires nothing.
        if (!title.equals(this.title)) {
            final String oldTitle = this.title;
            this.title = title;
            // The field is updated before the hook runs, and the hook runs before listeners, so
            // both see the new value; if the hook throws, the field stays changed and no listener
            // is told.
            this.onTitleChanged(oldTitle);
            if (AbstractParameterizedObject.titleListeners != null) {
                final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.titleListeners.get(this);
                if (listeners != null) {
                    // Listeners get the property view, then the new value, then the old one.
                    listeners.fireValueChanged(this.getTitleProperty(), title, oldTitle);
                }
            }
        }
    }

    protected void onTitleChanged(final String oldTitle) {
        assert isConsistent();
    }

    public void addTitleListener(final ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isConsistent();
        assert Invariants2.check(!isDisposed());
        // Maps start as null and are created on first use; nothing in this class sets them back to
        // null.
        if (AbstractParameterizedObject.titleListeners == null) {
            AbstractParameterizedObject.titleListeners = new HashMap();
        }
        // One ListenerSet per object; all listeners of that object for this property share it.
        ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.titleListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractParameterizedObject.titleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeTitleListener(final ValueListener listener) {
        assert isConsistent();
        // With assertions enabled, removing before any title listener was ever added trips this
        // check; without them the call does nothing.
        assert Invariants2.check(AbstractParameterizedObject.titleListeners != null);
        if (AbstractParameterizedObject.titleListeners != null) {
            final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.titleListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Dropping the entry once the set is empty keeps the static map from holding
                // objects that no longer have listeners.
                if (listeners.getListenerCount() == 0) {
                    AbstractParameterizedObject.titleListeners.remove(this);
                }
            }
        }
    }

    public NameView getDescriptionProperty() {
        assert isConsistent();
        return new NameView(this, this.target().descriptionParameter());
    }

    public String getDescription() {
        assert isConsistent();
        return this.description;
    }

    public void setDescription(final String description) {
        assert isConsistent();
        this.applyDescription(description);
    }

    /**
     * Same pattern as applyTitle: content comparison, store, hook, then notify the description
     * listeners.
     */
    protected void applyDescription(final String description) {
        assert isConsistent();
        assert description != null;
        if (!description.equals(this.description)) {
            final String oldDescription = this.description;
            this.description = description;
            this.onDescriptionChanged(oldDescription);
            if (AbstractParameterizedObject.descriptionListeners != null) {
                final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.descriptionListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getDescriptionProperty(), description, oldDescription);
                }
            }
        }
    }

    protected void onDescriptionChanged(final String oldDescription) {
        assert isConsistent();
    }

    /**
     * Lazily creates the shared description map and this object's set, in the same way as
     * addTitleListener.
     */
    public void addDescriptionListener(final ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isConsistent();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameterizedObject.descriptionListeners == null) {
            AbstractParameterizedObject.descriptionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.descriptionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractParameterizedObject.descriptionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removes the object's entry when its last description listener goes.
     */
    public void removeDescriptionListener(final ValueListener listener) {
        assert isConsistent();
        assert Invariants2.check(AbstractParameterizedObject.descriptionListeners != null);
        if (AbstractParameterizedObject.descriptionListeners != null) {
            final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.descriptionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractParameterizedObject.descriptionListeners.remove(this);
                }
            }
        }
    }

    /**
     * The color view type differs from the text and number views, but it is still built from
     * target().
     */
    public ColorParamCursor getColorProperty() {
        assert isConsistent();
        return new ColorParamCursor(this, this.target().colorParameter());
    }

    public Color getColor() {
        assert isConsistent();
        return this.color;
    }

    public void setColor(final Color color) {
        assert isConsistent();
        this.applyColor(color);
    }

    /**
     * Unlike the text properties, equality here is decided by Color.isSameAs, not equals, and the
     * same store, hook, notify order follows.
     */
    protected void applyColor(final Color color) {
        assert isConsistent();
        assert color != null;
        if (!color.isSameAs(this.color)) {
            final Color oldColor = this.color;
            this.color = color;
            this.onColorChanged(oldColor);
            if (AbstractParameterizedObject.colorListeners != null) {
                final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.colorListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getColorProperty(), color, oldColor);
                }
            }
        }
    }

    protected void onColorChanged(final Color oldColor) {
        assert isConsistent();
    }

    /**
     * Color listeners live in their own static map, separate from the other properties.
     */
    public void addColorListener(final ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isConsistent();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameterizedObject.colorListeners == null) {
            AbstractParameterizedObject.colorListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.colorListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractParameterizedObject.colorListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeColorListener(final ValueListener listener) {
        assert isConsistent();
        assert Invariants2.check(AbstractParameterizedObject.colorListeners != null);
        if (AbstractParameterizedObject.colorListeners != null) {
            final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.colorListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractParameterizedObject.colorListeners.remove(this);
                }
            }
        }
    }

    /**
     * Built only when needed, for example inside applyXPosition when listeners are present.
     */
    public DoubleParameterView getXPositionProperty() {
        assert isConsistent();
        return new DoubleParameterView(this, this.target().xPositionParameter());
    }

    public double getXPosition() {
        assert isConsistent();
        return this.xPosition;
    }

    /**
     * If a parameter named "x_in_mm" exists, the value goes only to that parameter and this method
     * never touches xPosition itself. If the parameter exists but is not settable, the call is
     * dropped silently. Only when no such parameter exists is the value applied directly.
     */
    public void setXPosition(final double x) {
        assert isConsistent();
        double value = x;
        // The cast means any object returned under this name must be a SettableValue, or a
        // ClassCastException is thrown.
        SettableValue setting = (SettableValue) getParameter("x_in_mm");
        if (null != setting) {
        	if (setting.isSettable()) {
        		setting.setDoubleValue(value);
        	}
        } else {
        	// With no parameter present, the value is stored and reported right away.
        	applyXPosition(value);
        }
    }

    protected void applyXPosition(double xPosition) {
        assert isConsistent();
        // Plain double comparison: setting 0.0 over -0.0 counts as no change, and NaN differs from
        // every value, including itself, so applying NaN counts as a change each time.
        if (xPosition != this.xPosition) {
            final double oldXPosition = this.xPosition;
            this.xPosition = xPosition;
            this.onXPositionChanged(oldXPosition);
            if (AbstractParameterizedObject.xPositionListeners != null) {
                final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.xPositionListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getXPositionProperty(), xPosition, oldXPosition);
                }
            }
        }
    }

    protected void onXPositionChanged(final double oldXPosition) {
        assert isConsistent();
    }

    /**
     * A listener registered here is told only when applyXPosition actually changes the value.
     */
    public void addXPositionListener(final ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isConsistent();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameterizedObject.xPositionListeners == null) {
            AbstractParameterizedObject.xPositionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.xPositionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractParameterizedObject.xPositionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Same cleanup rule as the other remove methods: an empty set removes the object's key.
     */
    public void removeXPositionListener(final ValueListener listener) {
        assert isConsistent();
        assert Invariants2.check(AbstractParameterizedObject.xPositionListeners != null);
        if (AbstractParameterizedObject.xPositionListeners != null) {
            final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.xPositionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractParameterizedObject.xPositionListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView getYPositionProperty() {
        assert isConsistent();
        return new DoubleParameterView(this, this.target().yPositionParameter());
    }

    public double getYPosition() {
        assert isConsistent();
        return this.yPosition;
    }

    /**
     * Same routing as setXPosition, using the parameter named "y_in_mm": write through it when
     * present and settable, ignore the call when present but not settable, otherwise apply
     * directly.
     */
    public void setYPosition(final double y) {
        assert isConsistent();
        double value= y;
        SettableValue setting = (SettableValue) getParameter("y_in_mm");
        if (null != setting) {
        	if (setting.isSettable()) {
        		setting.setDoubleValue(value);
        	}
        } else {
        	applyYPosition(value);
        }
    }

    /**
     * Same equality rules as applyXPosition, including the NaN and signed-zero cases.
     */
    protected void applyYPosition(final double value) {
        assert isConsistent();
        if (value != this.yPosition) {
            final double oldValue = this.yPosition;
            this.yPosition = value;
            this.onYPositionChanged(oldValue);
            if (AbstractParameterizedObject.yPositionListeners != null) {
                final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.yPositionListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getYPositionProperty(), value, oldValue);
                }
            }
        }
    }

    protected void onYPositionChanged(final double oldYPosition) {
        assert isConsistent();
    }

    public void addYPositionListener(final ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isConsistent();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameterizedObject.yPositionListeners == null) {
            AbstractParameterizedObject.yPositionListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.yPositionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractParameterizedObject.yPositionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeYPositionListener(final ValueListener listener) {
        assert isConsistent();
        assert Invariants2.check(AbstractParameterizedObject.yPositionListeners != null);
        if (AbstractParameterizedObject.yPositionListeners != null) {
            final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.yPositionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractParameterizedObject.yPositionListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView getWidthProperty() {
        assert isConsistent();
        return new DoubleParameterView(this, this.target().widthParameter());
    }

    public double getWidth() {
        assert isConsistent();
        return this.width;
    }

    /**
     * Uses the parameter named "width_in_mm"; no range check is made here, so a zero or negative
     * width is stored as given when no parameter exists.
     */
    public void setWidth(final double w) {
        assert isConsistent();
        double value = w;
        SettableValue setting = (SettableValue) getParameter("width_in_mm");
        if (null != setting) {
        	if (setting.isSettable()) {
        		setting.setDoubleValue(value);
        	}
        } else {
        	applyWidth(value);
        }
    }

    /**
     * A width change reaches the hook and the listeners only when the new value differs from the
     * stored one by !=.
     */
    protected void applyWidth(final double value) {
        assert isConsistent();
        if (value != this.width) {
            final double oldWidth = this.width;
            this.width = value;
            this.onWidthChanged(oldWidth);
            if (AbstractParameterizedObject.widthListeners != null) {
                final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.widthListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getWidthProperty(), value, oldWidth);
                }
            }
        }
    }

    protected void onWidthChanged(final double oldWidth) {
        assert isConsistent();
    }

    public void addWidthListener(final ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isConsistent();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameterizedObject.widthListeners == null) {
            AbstractParameterizedObject.widthListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.widthListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractParameterizedObject.widthListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeWidthListener(final ValueListener listener) {
        assert isConsistent();
        assert Invariants2.check(AbstractParameterizedObject.widthListeners != null);
        if (AbstractParameterizedObject.widthListeners != null) {
            final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.widthListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractParameterizedObject.widthListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView getHeightProperty() {
        assert isConsistent();
        return new DoubleParameterView(this, this.target().heightParameter());
    }

    public double getHeight() {
        assert isConsistent();
        return this.height;
    }

    /**
     * Uses the parameter named "height_in_mm"; like the other geometry setters, a parameter that
     * is present but not settable swallows the call.
     */
    public void setHeight(final double h) {
        assert isConsistent();
        double value = h;
        SettableValue setting = (SettableValue) getParameter("height_in_mm");
        if (null != setting) {
        	if (setting.isSettable()) {
        		setting.setDoubleValue(value);
        	}
        } else {
        	applyHeight(value);
        }
    }

    /**
     * Same store, hook, notify sequence as applyWidth.
     */
    protected void applyHeight(final double height) {
        assert isConsistent();
        if (height != this.height) {
            final double oldHeight = this.height;
            this.height = height;
            this.onHeightChanged(oldHeight);
            if (AbstractParameterizedObject.heightListeners != null) {
                final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.heightListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getHeightProperty(), height, oldHeight);
                }
            }
        }
    }

    protected void onHeightChanged(final double oldHeight) {
        assert isConsistent();
    }

    public void addHeightListener(final ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isConsistent();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameterizedObject.heightListeners == null) {
            AbstractParameterizedObject.heightListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.heightListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractParameterizedObject.heightListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeHeightListener(final ValueListener listener) {
        assert isConsistent();
        assert Invariants2.check(AbstractParameterizedObject.heightListeners != null);
        if (AbstractParameterizedObject.heightListeners != null) {
            final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.heightListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractParameterizedObject.heightListeners.remove(this);
                }
            }
        }
    }

    public BoolParameterRef getActiveProperty() {
        assert isConsistent();
        return new BoolParameterRef(this, this.target().activeParameter());
    }

    public boolean isActive() {
        assert isConsistent();
        return this.active;
    }

    /**
     * Unlike the geometry setters, active is never routed through a named parameter; it always
     * goes straight to applyActive.
     */
    public void setActive(final boolean active) {
        assert isConsistent();
        this.applyActive(active);
    }

    protected void applyActive(final boolean active) {
        assert isConsistent();
        // A boolean can only flip, so every call that reaches the body fires at most one
        // true/false transition.
        if (active != this.active) {
            final boolean oldActive = this.active;
            this.active = active;
            this.onActiveChanged(oldActive);
            if (AbstractParameterizedObject.activeListeners != null) {
                final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.activeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getActiveProperty(), active, oldActive);
                }
            }
        }
    }

    protected void onActiveChanged(final boolean oldActive) {
        assert isConsistent();
    }

    /**
     * Active listeners share nothing with the other properties' maps; each property is tracked on
     * its own.
     */
    public void addActiveListener(final ValueListener listener) {
        assert Invariants2.check(listener != null);
        assert isConsistent();
        assert Invariants2.check(!isDisposed());
        if (AbstractParameterizedObject.activeListeners == null) {
            AbstractParameterizedObject.activeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.activeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractParameterizedObject.activeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeActiveListener(final ValueListener listener) {
        assert isConsistent();
        assert Invariants2.check(AbstractParameterizedObject.activeListeners != null);
        if (AbstractParameterizedObject.activeListeners != null) {
            final ListenerSet listeners = (ListenerSet) AbstractParameterizedObject.activeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractParameterizedObject.activeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Override from superclass with call to super().
     */
    @Override
    public void init() throws InvariantFailedException {
        super.init();
    }

    /**
     * These getters return target() or getModel() under wider types; for this to compile, Target
     * must be assignable to each listed target type and Model to each listed model type.
     */
    public ObjectTarget getObjectTarget() {
        return target();
    }

    public ModelObject getObjectModel() {
        return getModel();
    }

    public ComponentTarget getComponentTarget() {
        return target();
    }

    public Component getComponentModel() {
        return getModel();
    }

    public ElementTarget getElementTarget() {
        return target();
    }

    public ModelElement getElementModel() {
        return getModel();
    }

    public ModelNode getNodeModel() {
        return getModel();
    }

    public NodeTarget getNodeTarget() {
        return target();
    }

    /**
     * No new object is built here; the result is whatever getModel() returns.
     */
    @Override
    public Object clone() {
        return getModel();
    }

    /**
     * Static and so shared by all instances; each maps an object to its ListenerSet for one
     * property. Entries live until the last listener is removed or cleanup() runs.
     */
    private static HashMap titleListeners;
    private static HashMap descriptionListeners;
    private static HashMap colorListeners;
    private static HashMap xPositionListeners;
    private static HashMap yPositionListeners;
    private static HashMap widthListeners;
    private static HashMap heightListeners;
    private static HashMap activeListeners;
    /**
     * Subclasses that assign these fields directly skip the hooks and listeners; only the apply
     * methods report changes.
     */
    protected String title;
    protected String description;
    protected Color color;
    protected double xPosition;
    protected double yPosition;
    protected double width;
    protected double height;
    protected boolean active;
    {
        // Defaults set before any constructor body runs: empty strings, a color built from four
        // 1.0f components, zero geometry and inactive. Because the apply methods only fire on a
        // real change, setting these same values again produces no notification.
        this.title = "";
        this.description = "";
        this.color = new Color(1.0f, 1.0f, 1.0f, 1.0f);
        this.xPosition = 0.0;
        this.yPosition = 0.0;
        this.width = 0.0;
        this.height = 0.0;
        this.active = false;
    }
}
