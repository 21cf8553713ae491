/*
 * Holds a color as independent fields (a Color object, red, green, blue, alpha, hue, saturation,
 * brightness and a hex string) and lets callers read, set and observe each one. Each setter first
 * asks findProperty for a property of the same name; if one exists the value goes to it, and only
 * when none exists does the protected apply method write the field, run the matching on...Changed
 * hook and notify this instance's listeners. Listener sets live in static maps that the add and
 * remove methods create and prune, and dispose drops this instance from all nine. Type and facet
 * queries resolve to the one ColorType instance, and copy queries resolve to a ParameterCopier
 * copy.
 */
package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ColorParamCursor;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueCursor;

import java.util.HashMap;

/**
 * Subclasses react to field changes by overriding the protected on...Changed hooks, which run
 * after the field is written and before any listener is notified.
 */
public abstract class AbstractColor extends AbstractItem implements ColorAccess {
    // Listener maps are shared by all instances, keyed by instance and created on first use.
    protected Color color;
    private static HashMap colorListeners;
    /**
     * The setters hold red, green, blue, alpha, saturation and brightness in 0 to 1 and hue in 0
     * to 360; the apply methods assert the same bounds.
     */
    protected float red;
    private static HashMap redListeners;
    protected float green;
    private static HashMap greenListeners;
    protected float blue;
    private static HashMap blueListeners;
    protected float alpha;
    private static HashMap alphaListeners;
    protected float hue;
    private static HashMap hueListeners;
    protected float saturation;
    private static HashMap saturationListeners;
    protected float brightness;
    private static HashMap brightnessListeners;
    protected String hex;
    private static HashMap hexListeners;

    /**
     * Writes the defaults straight to the fields, so no hook or listener runs for them: every
     * float is 0, the Color gets 0 for all four constructor arguments, and hex starts as "#000".
     */
    protected AbstractColor() {
        this.color = new Color(0.0f, 0.0f, 0.0f, 0.0f);
        this.red = 0.0f;
        this.green = 0.0f;
        this.blue = 0.0f;
        this.alpha = 0.0f;
        this.hue = 0.0f;
        this.saturation = 0.0f;
        this.brightness = 0.0f;
        this.hex = "#000";
    }

    /**
     * Empty and final, so subclasses cannot override it and calling it has no effect.
     */
    protected final void initialize() {
    }

    /**
     * Adds no checks of its own; the component ranges are asserted in the apply methods instead,
     * and only when assertions are enabled.
     */
    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    /**
     * Removes this instance's entry from each listener map before super.dispose(). The static maps
     * hold strong references to their keys, so without this a disposed instance and its listeners
     * would stay reachable while the class is loaded. A map is still null if no instance ever
     * registered that kind of listener, hence each null check.
     */
    @Override
    public void dispose() {
        // A second dispose trips this check when assertions are enabled; with them disabled, the
        // map removals simply find nothing.
        assert Invariants.check(!isDisposed());
        if (colorListeners != null) {
            colorListeners.remove(this);
        }
        if (redListeners != null) {
            redListeners.remove(this);
        }
        if (greenListeners != null) {
            greenListeners.remove(this);
        }
        if (blueListeners != null) {
            blueListeners.remove(this);
        }
        if (alphaListeners != null) {
            alphaListeners.remove(this);
        }
        if (hueListeners != null) {
            hueListeners.remove(this);
        }
        if (saturationListeners != null) {
            saturationListeners.remove(this);
        }
        if (brightnessListeners != null) {
            brightnessListeners.remove(this);
        }
        if (hexListeners != null) {
            hexListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * Returns the result of copy() instead of Object.clone's field-by-field copy, and declares no
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Hands this object to a new ParameterCopier and casts the result back. Both casts need a
     * concrete subclass to be a ColorHandle; otherwise a ClassCastException is thrown.
     */
    public ColorHandle copy() {
        return (ColorHandle) new ParameterCopier().copy((ColorHandle) this);
    }

    /**
     * Every instance reports the same shared ColorType.INSTANCE, which also supplies the field
     * descriptors used by the parameter cursors below.
     */
    public ColorType getType() {
        return ColorType.INSTANCE;
    }

    /**
     * This getter and the five facet getters after it all return the same ColorType object, typed
     * as whichever interface the caller asks for.
     */
    @Override
    public NodeFacet getNodeFacet() {
        return getType();
    }

    /**
     * Like the copy methods after it, this delegates to copy(), so each call runs a fresh
     * ParameterCopier over this instance.
     */
    @Override
    public CopyView copyView() {
        return copy();
    }

    @Override
    public ParameterSource getParameterSource() {
        return getType();
    }

    @Override
    public ParameterType getParameterType() {
        return getType();
    }

    @Override
    public Context getContext() {
        return getType();
    }

    @Override
    public ObjectKind getObjectKind() {
        return getType();
    }

    @Override
    public TypeInfo getTypeInfo() {
        return getType();
    }

    @Override
    public BaseObject copyBaseObject() {
        return copy();
    }

    @Override
    public AbstractItem copyItem() {
        return copy();
    }

    @Override
    public Container copyContainer() {
        return copy();
    }

    @Override
    public Component copyComponent() {
        return copy();
    }

    @Override
    public AbstractNode copyNode() {
        return copy();
    }

    /**
     * Builds a new cursor on each call, pairing this instance with the color field descriptor from
     * ColorType; applyColor passes one to listeners as the changed parameter.
     */
    public ColorParamCursor getColorParameter() {
        assert isAccessAllowed();
        return new ColorParamCursor(this, getType().getColorField());
    }

    /**
     * Returns the stored Color reference itself, so the caller shares that object with this
     * instance.
     */
    public Color getColor() {
        assert isAccessAllowed();
        return this.color;
    }

    /**
     * When a "color" property exists, the value goes to it only if it is settable and is otherwise
     * dropped without error; this method never calls applyColor on that path. With no property,
     * applyColor runs directly. No range check is made here, and null is passed on as given.
     */
    public void setColor(Color value) {
        assert isAccessAllowed();
        BoolSetting setting = findProperty("color");
        if (setting != null) {
            if (setting.isSettable()) {
                setting.setValue(value);
            }
        } else {
            applyColor(value);
        }
    }

    /**
     * Does nothing when value isSameAs the current color, so a repeated set fires no event.
     * Otherwise the field is replaced before the hook and listeners run, so both see the new value
     * through getColor and get the old one as an argument. Listeners are looked up only when the
     * shared map exists and holds an entry for this instance.
     */
    protected void applyColor(Color value) {
        assert isAccessAllowed();
        // With assertions disabled, a null value reaches value.isSameAs and throws a
        // NullPointerException.
        assert value != null;
        if (!value.isSameAs(this.color)) {
            Color oldValue = this.color;
            this.color = value;
            onColorChanged(oldValue);
            if (colorListeners != null) {
                ListenerSet listeners = (ListenerSet) colorListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getColorParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; it runs after the field is set and before any color listener is
     * told.
     */
    protected void onColorChanged(Color oldValue) {
        assert isAccessAllowed();
    }

    /**
     * Creates the shared map on the first color registration by any instance, then creates this
     * instance's ListenerSet on its own first registration, and adds the listener to that set.
     */
    public void addColorListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        ListenerSet listeners;
        if (colorListeners == null) {
            colorListeners = new HashMap();
        }
        if ((listeners = (ListenerSet) colorListeners.get(this)) == null) {
            listeners = new ListenerSet();
            colorListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops this instance's entry once its set is empty, so the shared map keeps no reference to
     * an instance with no color listeners. The assertion fires if no instance has ever added a
     * color listener; with assertions disabled the null check makes the call a no-op.
     */
    public void removeColorListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Invariants.check(colorListeners != null);
        if (colorListeners != null) {
            ListenerSet listeners = (ListenerSet) colorListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    colorListeners.remove(this);
                }
            }
        }
    }

    /**
     * Same pattern as getColorParameter, for red; a new ValueCursor is made per call, including
     * once for each fired red change.
     */
    public ValueCursor getRedParameter() {
        assert isAccessAllowed();
        return new ValueCursor(this, getType().getRedField());
    }

    public float getRed() {
        assert isAccessAllowed();
        return this.red;
    }

    /**
     * Clamps before the property lookup, so both paths get a value in 0 to 1: 1.4f becomes
     * min(max(1.4, 0), 1) = 1.0, and -0.2f becomes min(0, 1) = 0.0. NaN is not clamped, because
     * Math.max and Math.min both return NaN for it.
     */
    public void setRed(float value) {
        assert isAccessAllowed();
        float f = Math.min(Math.max(value, 0.0f), 1.0f);
        // Any property found under "red" must be a SettableValue; a property of another type makes
        // this cast throw ClassCastException.
        SettableValue setting = (SettableValue) findProperty("red");
        if (setting != null) {
            if (setting.isSettable()) {
                setting.setFloatValue(f);
            }
        } else {
            applyRed(f);
        }
    }

    /**
     * Compares with !=, so setting 0.5 twice fires one event. Only red is written: the Color
     * object, hue, saturation, brightness and hex keep their old values and are not recomputed in
     * this class.
     */
    protected void applyRed(float value) {
        assert Invariants.check(value >= 0.0f);
        assert Invariants.check(value <= 1.0f);
        assert isAccessAllowed();
        if (value != this.red) {
            float oldValue = this.red;
            this.red = value;
            onRedChanged(oldValue);
            if (redListeners != null) {
                ListenerSet listeners = (ListenerSet) redListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getRedParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook, called with the previous red before red listeners are notified.
     */
    protected void onRedChanged(float oldValue) {
        assert isAccessAllowed();
    }

    /**
     * Uses the same lazy two-level creation as addColorListener with its own static map, so red
     * listeners hear only of applyRed changes.
     */
    public void addRedListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        ListenerSet listeners;
        if (redListeners == null) {
            redListeners = new HashMap();
        }
        if ((listeners = (ListenerSet) redListeners.get(this)) == null) {
            listeners = new ListenerSet();
            redListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Calling this on an instance that has no red set leaves the map unchanged.
     */
    public void removeRedListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Invariants.check(redListeners != null);
        if (redListeners != null) {
            ListenerSet listeners = (ListenerSet) redListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    redListeners.remove(this);
                }
            }
        }
    }

    public ValueCursor getGreenParameter() {
        assert isAccessAllowed();
        return new ValueCursor(this, getType().getGreenField());
    }

    public float getGreen() {
        assert isAccessAllowed();
        return this.green;
    }

    /**
     * Same clamp as setRed: 0.75f passes through unchanged, and 3.0f becomes 1.0f.
     */
    public void setGreen(float value) {
        assert isAccessAllowed();
        float f = Math.min(Math.max(value, 0.0f), 1.0f);
        SettableValue setting = (SettableValue) findProperty("green");
        if (setting != null) {
            if (setting.isSettable()) {
                setting.setFloatValue(f);
            }
        } else {
            applyGreen(f);
        }
    }

    /**
     * Calling setRed, setGreen and setBlue in turn fires up to three separate events, one per
     * listener map, each carrying only its own old and new value.
     */
    protected void applyGreen(float value) {
        assert Invariants.check(value >= 0.0f);
        assert Invariants.check(value <= 1.0f);
        assert isAccessAllowed();
        if (value != this.green) {
            float oldValue = this.green;
            this.green = value;
            onGreenChanged(oldValue);
            if (greenListeners != null) {
                ListenerSet listeners = (ListenerSet) greenListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getGreenParameter(), value, oldValue);
                }
            }
        }
    }

    protected void onGreenChanged(float oldValue) {
        assert isAccessAllowed();
    }

    /**
     * Registration goes to greenListeners only; a listener wanted for several components must be
     * added to each map separately.
     */
    public void addGreenListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        ListenerSet listeners;
        if (greenListeners == null) {
            greenListeners = new HashMap();
        }
        if ((listeners = (ListenerSet) greenListeners.get(this)) == null) {
            listeners = new ListenerSet();
            greenListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removing the last green listener deletes the entry, so a later addGreenListener builds a new
     * ListenerSet for this instance.
     */
    public void removeGreenListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Invariants.check(greenListeners != null);
        if (greenListeners != null) {
            ListenerSet listeners = (ListenerSet) greenListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    greenListeners.remove(this);
                }
            }
        }
    }

    public ValueCursor getBlueParameter() {
        assert isAccessAllowed();
        return new ValueCursor(this, getType().getBlueField());
    }

    public float getBlue() {
        assert isAccessAllowed();
        return this.blue;
    }

    /**
     * Same clamp as setRed; -0.0f comes out as 0.0f, because Math.max ranks positive zero above
     * negative zero.
     */
    public void setBlue(float value) {
        assert isAccessAllowed();
        float f = Math.min(Math.max(value, 0.0f), 1.0f);
        SettableValue setting = (SettableValue) findProperty("blue");
        if (setting != null) {
            if (setting.isSettable()) {
                setting.setFloatValue(f);
            }
        } else {
            applyBlue(f);
        }
    }

    /**
     * setBlue has already clamped, so these assertions matter for callers that reach applyBlue
     * directly, such as subclasses, and only when assertions are enabled.
     */
    protected void applyBlue(float value) {
        assert Invariants.check(value >= 0.0f);
        assert Invariants.check(value <= 1.0f);
        assert isAccessAllowed();
        if (value != this.blue) {
            float oldValue = this.blue;
            this.blue = value;
            onBlueChanged(oldValue);
            if (blueListeners != null) {
                ListenerSet listeners = (ListenerSet) blueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getBlueParameter(), value, oldValue);
                }
            }
        }
    }

    protected void onBlueChanged(float oldValue) {
        assert isAccessAllowed();
    }

    public void addBlueListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        ListenerSet listeners;
        if (blueListeners == null) {
            blueListeners = new HashMap();
        }
        if ((listeners = (ListenerSet) blueListeners.get(this)) == null) {
            listeners = new ListenerSet();
            blueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeBlueListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Invariants.check(blueListeners != null);
        if (blueListeners != null) {
            ListenerSet listeners = (ListenerSet) blueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    blueListeners.remove(this);
                }
            }
        }
    }

    public ValueCursor getAlphaParameter() {
        assert isAccessAllowed();
        return new ValueCursor(this, getType().getAlphaField());
    }

    public float getAlpha() {
        assert isAccessAllowed();
        return this.alpha;
    }

    /**
     * Same 0 to 1 clamp: 0.5f stays 0.5f, and 1.0001f becomes 1.0f.
     */
    public void setAlpha(float value) {
        assert isAccessAllowed();
        float f = Math.min(Math.max(value, 0.0f), 1.0f);
        SettableValue setting = (SettableValue) findProperty("alpha");
        if (setting != null) {
            if (setting.isSettable()) {
                setting.setFloatValue(f);
            }
        } else {
            applyAlpha(f);
        }
    }

    /**
     * The hook runs before listeners, so if a subclass's onAlphaChanged throws, no alpha listener
     * is notified even though the field already holds the new value.
     */
    protected void applyAlpha(float value) {
        assert Invariants.check(value >= 0.0f);
        assert Invariants.check(value <= 1.0f);
        assert isAccessAllowed();
        if (value != this.alpha) {
            float oldValue = this.alpha;
            this.alpha = value;
            onAlphaChanged(oldValue);
            if (alphaListeners != null) {
                ListenerSet listeners = (ListenerSet) alphaListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getAlphaParameter(), value, oldValue);
                }
            }
        }
    }

    protected void onAlphaChanged(float oldValue) {
        assert isAccessAllowed();
    }

    /**
     * Same registration pattern as the other components, kept in alphaListeners.
     */
    public void addAlphaListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        ListenerSet listeners;
        if (alphaListeners == null) {
            alphaListeners = new HashMap();
        }
        if ((listeners = (ListenerSet) alphaListeners.get(this)) == null) {
            listeners = new ListenerSet();
            alphaListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeAlphaListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Invariants.check(alphaListeners != null);
        if (alphaListeners != null) {
            ListenerSet listeners = (ListenerSet) alphaListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    alphaListeners.remove(this);
                }
            }
        }
    }

    public ValueCursor getHueParameter() {
        assert isAccessAllowed();
        return new ValueCursor(this, getType().getHueField());
    }

    public float getHue() {
        assert isAccessAllowed();
        return this.hue;
    }

    /**
     * Clamps rather than wrapping: 370 becomes 360, not 10, and -30 becomes 0, not 330.
     */
    public void setHue(float value) {
        assert isAccessAllowed();
        // Hue is in degrees, unlike the other components.
        float f = Math.min(Math.max(value, 0.0f), 360.0f);
        SettableValue setting = (SettableValue) findProperty("hue");
        if (setting != null) {
            if (setting.isSettable()) {
                setting.setFloatValue(f);
            }
        } else {
            applyHue(f);
        }
    }

    /**
     * The bounds here are 0 to 360 to match setHue, so any value valid for the other components is
     * also accepted here, read as degrees.
     */
    protected void applyHue(float value) {
        assert Invariants.check(value >= 0.0f);
        assert Invariants.check(value <= 360.0f);
        assert isAccessAllowed();
        if (value != this.hue) {
            float oldValue = this.hue;
            this.hue = value;
            onHueChanged(oldValue);
            if (hueListeners != null) {
                ListenerSet listeners = (ListenerSet) hueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getHueParameter(), value, oldValue);
                }
            }
        }
    }

    protected void onHueChanged(float oldValue) {
        assert isAccessAllowed();
    }

    /**
     * Hue listeners are kept apart from the saturation and brightness listeners, so each of the
     * three fires on its own.
     */
    public void addHueListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        ListenerSet listeners;
        if (hueListeners == null) {
            hueListeners = new HashMap();
        }
        if ((listeners = (ListenerSet) hueListeners.get(this)) == null) {
            listeners = new ListenerSet();
            hueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeHueListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Invariants.check(hueListeners != null);
        if (hueListeners != null) {
            ListenerSet listeners = (ListenerSet) hueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    hueListeners.remove(this);
                }
            }
        }
    }

    public ValueCursor getSaturationParameter() {
        assert isAccessAllowed();
        return new ValueCursor(this, getType().getSaturationField());
    }

    public float getSaturation() {
        assert isAccessAllowed();
        return this.saturation;
    }

    /**
     * Uses the 0 to 1 clamp, not the hue range, so a value on a 0 to 100 scale such as 30 ends up
     * as 1.0.
     */
    public void setSaturation(float value) {
        assert isAccessAllowed();
        float f = Math.min(Math.max(value, 0.0f), 1.0f);
        SettableValue setting = (SettableValue) findProperty("saturation");
        if (setting != null) {
            if (setting.isSettable()) {
                setting.setFloatValue(f);
            }
        } else {
            applySaturation(f);
        }
    }

    /**
     * Writes only saturation; hue and brightness are left as they are by this class.
     */
    protected void applySaturation(float value) {
        assert Invariants.check(value >= 0.0f);
        assert Invariants.check(value <= 1.0f);
        assert isAccessAllowed();
        if (value != this.saturation) {
            float oldValue = this.saturation;
            this.saturation = value;
            onSaturationChanged(oldValue);
            if (saturationListeners != null) {
                ListenerSet listeners = (ListenerSet) saturationListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getSaturationParameter(), value, oldValue);
                }
            }
        }
    }

    protected void onSaturationChanged(float oldValue) {
        assert isAccessAllowed();
    }

    public void addSaturationListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        ListenerSet listeners;
        if (saturationListeners == null) {
            saturationListeners = new HashMap();
        }
        if ((listeners = (ListenerSet) saturationListeners.get(this)) == null) {
            listeners = new ListenerSet();
            saturationListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSaturationListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Invariants.check(saturationListeners != null);
        if (saturationListeners != null) {
            ListenerSet listeners = (ListenerSet) saturationListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    saturationListeners.remove(this);
                }
            }
        }
    }

    public ValueCursor getBrightnessParameter() {
        assert isAccessAllowed();
        return new ValueCursor(this, getType().getBrightnessField());
    }

    public float getBrightness() {
        assert isAccessAllowed();
        return this.brightness;
    }

    /**
     * Same clamp: 0.25f stays, and 2.0f becomes 1.0f.
     */
    public void setBrightness(float value) {
        assert isAccessAllowed();
        float f = Math.min(Math.max(value, 0.0f), 1.0f);
        SettableValue setting = (SettableValue) findProperty("brightness");
        if (setting != null) {
            if (setting.isSettable()) {
                setting.setFloatValue(f);
            }
        } else {
            applyBrightness(f);
        }
    }

    /**
     * The event carries the clamped value that was stored, not the value originally given to
     * setBrightness.
     */
    protected void applyBrightness(float value) {
        assert Invariants.check(value >= 0.0f);
        assert Invariants.check(value <= 1.0f);
        assert isAccessAllowed();
        if (value != this.brightness) {
            float oldValue = this.brightness;
            this.brightness = value;
            onBrightnessChanged(oldValue);
            if (brightnessListeners != null) {
                ListenerSet listeners = (ListenerSet) brightnessListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getBrightnessParameter(), value, oldValue);
                }
            }
        }
    }

    protected void onBrightnessChanged(float oldValue) {
        assert isAccessAllowed();
    }

    public void addBrightnessListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        ListenerSet listeners;
        if (brightnessListeners == null) {
            brightnessListeners = new HashMap();
        }
        if ((listeners = (ListenerSet) brightnessListeners.get(this)) == null) {
            listeners = new ListenerSet();
            brightnessListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeBrightnessListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Invariants.check(brightnessListeners != null);
        if (brightnessListeners != null) {
            ListenerSet listeners = (ListenerSet) brightnessListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    brightnessListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a NameView rather than a ValueCursor, matching the String type of the hex field.
     */
    public NameView getHexParameter() {
        assert isAccessAllowed();
        return new NameView(this, getType().getHexField());
    }

    public String getHex() {
        assert isAccessAllowed();
        return this.hex;
    }

    /**
     * Passes the string on without checking its format or length and without touching the Color or
     * component fields; like setColor, it uses the property's setValue rather than setFloatValue.
     */
    public void setHex(String value) {
        assert isAccessAllowed();
        BoolSetting setting = findProperty("hex");
        if (setting != null) {
            if (setting.isSettable()) {
                setting.setValue(value);
            }
        } else {
            applyHex(value);
        }
    }

    /**
     * Compares with equals, so only the text matters: setting "#000" on a new instance fires
     * nothing, while "#000000" is a different string and fires a change.
     */
    protected void applyHex(String value) {
        assert isAccessAllowed();
        // With assertions disabled, a null value reaches value.equals and throws a
        // NullPointerException.
        assert value != null;
        if (!value.equals(this.hex)) {
            String oldValue = this.hex;
            this.hex = value;
            onHexChanged(oldValue);
            if (hexListeners != null) {
                ListenerSet listeners = (ListenerSet) hexListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(getHexParameter(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook, called with the previous string before hex listeners are notified.
     */
    protected void onHexChanged(String oldValue) {
        assert isAccessAllowed();
    }

    /**
     * Hex listeners hear only of applyHex changes, not of changes to the Color object or the float
     * components.
     */
    public void addHexListener(ValueListener listener) {
        assert Invariants.check(listener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        ListenerSet listeners;
        if (hexListeners == null) {
            hexListeners = new HashMap();
        }
        if ((listeners = (ListenerSet) hexListeners.get(this)) == null) {
            listeners = new ListenerSet();
            hexListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Same pruning as the other remove methods: the entry goes once this instance's hex set is
     * empty.
     */
    public void removeHexListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Invariants.check(hexListeners != null);
        if (hexListeners != null) {
            ListenerSet listeners = (ListenerSet) hexListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    hexListeners.remove(this);
                }
            }
        }
    }
}
