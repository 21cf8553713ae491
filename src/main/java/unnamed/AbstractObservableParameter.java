/*
 * Holds eight observable properties of a parameter node and tells per-instance listeners when one
 * changes: a ParamValue, a small integer, three booleans, a name, a Color2 and a PlayMode. Each
 * property follows the same chain. A final public setter calls an overridable apply step, which
 * calls the step that compares the argument with the current field. On a change that step passes
 * it to recordChange with a property descriptor from getContext, writes the field, runs a
 * protected hook with the old value, and fires the instance's ListenerSet with a new ref plus the
 * new and old values. Listener sets live in static HashMaps keyed by instance, and the navigation
 * accessors at the end answer with getContext or createPeer.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import java.util.HashMap;

/**
 * Subclasses must supply createPeer, and a getContext that does not throw for anything that builds
 * a ref or records a change. They may override the apply steps to adjust input before comparison,
 * and the on...Changed or update... hooks to react after a field is written.
 */
public abstract class AbstractObservableParameter extends BaseNode4 implements ParameterOwner
{
    // Listener sets live in static maps keyed by instance, created only when first needed.
    protected ParamValue value;
    /**
     * Static, so one map serves every instance of every subclass; it stays null until the first
     * addValueListener call on any instance.
     */
    private static HashMap valueListeners;
    /**
     * Stored as a byte; applyIntValue clamps input to 0 through 53, which fits the byte range.
     */
    protected byte intValue;
    private static HashMap intListeners;
    protected boolean flag;
    private static HashMap flagListeners;
    protected boolean secondFlag;
    private static HashMap secondFlagListeners;
    protected String name;
    private static HashMap nameListeners;
    protected boolean thirdFlag;
    private static HashMap thirdFlagListeners;
    protected Color2 color;
    private static HashMap colorListeners;
    protected PlayMode mode;
    private static HashMap modeListeners;
    
    /**
     * Sets the starting values straight on the fields, so no recordChange call, hook or listener
     * runs for them.
     */
    protected AbstractObservableParameter() {
        this.value = ParamValue.NONE;
        this.intValue = 0;
        this.flag = false;
        this.secondFlag = false;
        this.name = "";
        this.thirdFlag = false;
        this.color = Color2.WHITE;
        this.mode = PlayMode.NORMAL;
    }
    
    protected final void reset() {
    }
    
    @Override
    public void dispose() {
        // Disposing the same node twice trips this assertion when assertions are enabled.
        assert Preconditions.check(!this.isDisposed());
        // Each map is touched only if it was ever created. Removing drops this instance's whole
        // ListenerSet, so listeners that were never removed one by one stop being notified.
        if (AbstractObservableParameter.valueListeners != null) {
            AbstractObservableParameter.valueListeners.remove(this);
        }
        if (AbstractObservableParameter.intListeners != null) {
            AbstractObservableParameter.intListeners.remove(this);
        }
        if (AbstractObservableParameter.flagListeners != null) {
            AbstractObservableParameter.flagListeners.remove(this);
        }
        if (AbstractObservableParameter.secondFlagListeners != null) {
            AbstractObservableParameter.secondFlagListeners.remove(this);
        }
        if (AbstractObservableParameter.nameListeners != null) {
            AbstractObservableParameter.nameListeners.remove(this);
        }
        if (AbstractObservableParameter.thirdFlagListeners != null) {
            AbstractObservableParameter.thirdFlagListeners.remove(this);
        }
        if (AbstractObservableParameter.colorListeners != null) {
            AbstractObservableParameter.colorListeners.remove(this);
        }
        if (AbstractObservableParameter.modeListeners != null) {
            AbstractObservableParameter.modeListeners.remove(this);
        }
        // Listener entries for this instance are cleared before the superclass dispose runs.
        super.dispose();
    }
    
    /**
     * getParentContainer, getBaseNode, getHandle, getContainer and clone all delegate straight to
     * this method on every call.
     */
    public abstract CopyableParameter createPeer();
    
    /**
     * Every ref getter and every recorded change asks this method for a property descriptor. In
     * this class it throws IllegalStateException, so those paths fail unless a subclass overrides
     * it.
     */
    public Context getContext() {
        throw new IllegalStateException();
    }
    
    /**
     * Builds a new ModeEvent on each call, pairing this node with the value property descriptor;
     * updateValue passes it to listeners as the source of the change.
     */
    public ModeEvent getValueRef() {
        assert this.isAccessAllowed();
        return new ModeEvent(this, this.getContext().valueProperty());
    }
    
    public ParamValue getValue() {
        assert this.isAccessAllowed();
        return this.value;
    }
    
    /**
     * Final entry point; behaviour is changed by overriding applyValue, which by default forwards
     * the argument unchanged to updateValue.
     */
    public final void setValue(final ParamValue paramValue) {
        assert this.isAccessAllowed();
        this.applyValue(paramValue);
    }
    
    protected void applyValue(final ParamValue paramValue) {
        assert this.isAccessAllowed();
        this.updateValue(paramValue);
    }
    
    /**
     * An argument equal to the current value by equals does nothing at all: no record, no hook, no
     * notification. With assertions off, a null argument throws NullPointerException at the equals
     * call, because equals is called on the argument.
     */
    protected void updateValue(final ParamValue value) {
        assert this.isAccessAllowed();
        assert Preconditions.check(value != null);
        if (!value.equals(this.value)) {
            // recordChange is called while this.value still holds the old value.
            recordChange(this.getContext().valueProperty(), this, value);
            final ParamValue value2 = this.value;
            this.value = value;
            // The hook runs after the write, so it reads the new value from the field and gets the
            // replaced value as its argument.
            this.onValueChanged(value2);
            // A missing map or set means no listener was added on this instance, or all were
            // removed; the change then reaches only recordChange and the hook.
            if (AbstractObservableParameter.valueListeners != null) {
                final ListenerSet set = (ListenerSet) AbstractObservableParameter.valueListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.getValueRef(), value, value2);
                }
            }
        }
    }
    
    /**
     * Empty hook for subclasses; its argument is the value being replaced.
     */
    protected void onValueChanged(final ParamValue value) {
        assert this.isAccessAllowed();
    }
    
    /**
     * Creates the shared map on first use and this instance's ListenerSet with its first listener.
     * Adding to a disposed node trips the assertion when assertions are enabled.
     */
    public void addValueListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessAllowed();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractObservableParameter.valueListeners == null) {
            AbstractObservableParameter.valueListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) AbstractObservableParameter.valueListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractObservableParameter.valueListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    /**
     * Calling this before any listener was ever added on any instance trips the assertion when
     * assertions are enabled; with assertions off the call does nothing. When the last listener
     * leaves, the empty set is taken out of the map.
     */
    public void removeValueListener(final ValueListener valueListener) {
        assert this.isAccessAllowed();
        assert Preconditions.check(AbstractObservableParameter.valueListeners != null);
        if (AbstractObservableParameter.valueListeners != null) {
            final ListenerSet set = (ListenerSet) AbstractObservableParameter.valueListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractObservableParameter.valueListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Builds a new Event ref for the integer property on each call.
     */
    public Event getIntRef() {
        assert this.isAccessAllowed();
        return new Event(this, this.getContext().intValueProperty());
    }
    
    public int getIntValue() {
        assert this.isAccessAllowed();
        return this.intValue;
    }
    
    public final void setIntValue(final int n) {
        assert this.isAccessAllowed();
        this.applyIntValue(n);
    }
    
    /**
     * Clamps into 0 through 53 before updateIntValue, whose assertions require that range:
     * setIntValue(-4) stores 0, setIntValue(60) stores 53, and setIntValue(20) stores 20.
     */
    protected void applyIntValue(final int n) {
        assert this.isAccessAllowed();
        assert this.isAccessAllowed();
        this.updateIntValue(Math.min(Math.max(n, 0), 53));
    }
    
    /**
     * Compares primitives with != but otherwise keeps the same order as updateValue. A caller that
     * bypasses applyIntValue must keep the argument within 0 to 53 itself; with assertions off,
     * the byte cast narrows 300 to 44.
     */
    protected void updateIntValue(final int n) {
        assert Preconditions.check(n >= 0);
        assert Preconditions.check(n <= 53);
        assert this.isAccessAllowed();
        if (n != this.intValue) {
            recordChange(this.getContext().intValueProperty(), this, n);
            final byte intValue = this.intValue;
            this.intValue = (byte)n;
            this.onIntValueChanged(intValue);
            if (AbstractObservableParameter.intListeners != null) {
                final ListenerSet set = (ListenerSet) AbstractObservableParameter.intListeners.get(this);
                if (set != null) {
                    // The old byte is widened back to int, so listeners receive both values as
                    // ints.
                    set.fireValueChanged(this.getIntRef(), n, (int) intValue);
                }
            }
        }
    }
    
    protected void onIntValueChanged(final int n) {
        assert this.isAccessAllowed();
    }
    
    /**
     * Same lazy creation as addValueListener, but on the map for the integer property.
     */
    public void addIntListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessAllowed();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractObservableParameter.intListeners == null) {
            AbstractObservableParameter.intListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) AbstractObservableParameter.intListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractObservableParameter.intListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    /**
     * Asserts that the integer map exists and drops this instance's set once it is empty.
     */
    public void removeIntListener(final ValueListener valueListener) {
        assert this.isAccessAllowed();
        assert Preconditions.check(AbstractObservableParameter.intListeners != null);
        if (AbstractObservableParameter.intListeners != null) {
            final ListenerSet set = (ListenerSet) AbstractObservableParameter.intListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractObservableParameter.intListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Builds a new BoolParameterRef for the first boolean on each call.
     */
    public BoolParameterRef getFlagRef() {
        assert this.isAccessAllowed();
        return new BoolParameterRef(this, this.getContext().flagProperty());
    }
    
    public boolean getFlagValue() {
        assert this.isAccessAllowed();
        return this.flag;
    }
    
    public final void setFlag(final boolean b) {
        assert this.isAccessAllowed();
        this.applyFlag(b);
    }
    
    protected void applyFlag(final boolean b) {
        assert this.isAccessAllowed();
        this.updateFlag(b);
    }
    
    /**
     * Uses !=, so setting the boolean it already holds records and fires nothing.
     */
    protected void updateFlag(final boolean b) {
        assert this.isAccessAllowed();
        if (b != this.flag) {
            recordChange(this.getContext().flagProperty(), this, b);
            final boolean flag = this.flag;
            this.flag = b;
            this.onFlagChanged(flag);
            if (AbstractObservableParameter.flagListeners != null) {
                final ListenerSet set = (ListenerSet) AbstractObservableParameter.flagListeners.get(this);
                if (set != null) {
                    // Listeners get the new boolean first and the replaced one second.
                    set.fireValueChanged(this.getFlagRef(), b, flag);
                }
            }
        }
    }
    
    protected void onFlagChanged(final boolean b) {
        assert this.isAccessAllowed();
    }
    
    /**
     * Registers on the map for flag; the two other booleans have separate maps, so a listener here
     * hears only flag changes.
     */
    public void addFlagListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessAllowed();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractObservableParameter.flagListeners == null) {
            AbstractObservableParameter.flagListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) AbstractObservableParameter.flagListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractObservableParameter.flagListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    /**
     * With assertions off and no map created yet, this call does nothing.
     */
    public void removeFlagListener(final ValueListener valueListener) {
        assert this.isAccessAllowed();
        assert Preconditions.check(AbstractObservableParameter.flagListeners != null);
        if (AbstractObservableParameter.flagListeners != null) {
            final ListenerSet set = (ListenerSet) AbstractObservableParameter.flagListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractObservableParameter.flagListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Built per call, paired with the second flag's property descriptor.
     */
    public BoolParameterRef getSecondFlagRef() {
        assert this.isAccessAllowed();
        return new BoolParameterRef(this, this.getContext().secondFlagProperty());
    }
    
    /**
     * Returns the secondFlag field, not flag; getFlagValue reads flag.
     */
    public boolean isFlagSet() {
        assert this.isAccessAllowed();
        return this.secondFlag;
    }
    
    public final void setSecondFlag(final boolean b) {
        assert this.isAccessAllowed();
        this.applySecondFlag(b);
    }
    
    protected void applySecondFlag(final boolean b) {
        assert this.isAccessAllowed();
        this.updateSecondFlag(b);
    }
    
    /**
     * Same steps as updateFlag, using the second flag's descriptor, hook and map.
     */
    protected void updateSecondFlag(final boolean secondFlag) {
        assert this.isAccessAllowed();
        if (secondFlag != this.secondFlag) {
            recordChange(this.getContext().secondFlagProperty(), this, secondFlag);
            final boolean secondFlag2 = this.secondFlag;
            this.secondFlag = secondFlag;
            this.onSecondFlagChanged(secondFlag2);
            if (AbstractObservableParameter.secondFlagListeners != null) {
                final ListenerSet set = (ListenerSet) AbstractObservableParameter.secondFlagListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.getSecondFlagRef(), secondFlag, secondFlag2);
                }
            }
        }
    }
    
    protected void onSecondFlagChanged(final boolean b) {
        assert this.isAccessAllowed();
    }
    
    /**
     * Listeners added here hear only changes made through updateSecondFlag.
     */
    public void addSecondFlagListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessAllowed();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractObservableParameter.secondFlagListeners == null) {
            AbstractObservableParameter.secondFlagListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) AbstractObservableParameter.secondFlagListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractObservableParameter.secondFlagListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    /**
     * Drops this instance's entry from the second-flag map once its set is empty.
     */
    public void removeSecondFlagListener(final ValueListener valueListener) {
        assert this.isAccessAllowed();
        assert Preconditions.check(AbstractObservableParameter.secondFlagListeners != null);
        if (AbstractObservableParameter.secondFlagListeners != null) {
            final ListenerSet set = (ListenerSet) AbstractObservableParameter.secondFlagListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractObservableParameter.secondFlagListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Builds a new NameView pairing this node with the name property descriptor.
     */
    public NameView getNameRef() {
        assert this.isAccessAllowed();
        return new NameView(this, this.getContext().nameProperty());
    }
    
    public String getName() {
        assert this.isAccessAllowed();
        return this.name;
    }
    
    public final void setName(final String s) {
        assert this.isAccessAllowed();
        this.applyName(s);
    }
    
    protected void applyName(final String s) {
        assert this.isAccessAllowed();
        this.updateName(s);
    }
    
    /**
     * Compares with String.equals, so an equal string built elsewhere counts as no change. A null
     * argument throws NullPointerException at equals when assertions are off.
     */
    protected void updateName(final String name) {
        assert this.isAccessAllowed();
        assert Preconditions.check(name != null);
        if (!name.equals(this.name)) {
            recordChange(this.getContext().nameProperty(), this, name);
            final String name2 = this.name;
            this.name = name;
            this.onNameChanged(name2);
            if (AbstractObservableParameter.nameListeners != null) {
                final ListenerSet set = (ListenerSet) AbstractObservableParameter.nameListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.getNameRef(), name, name2);
                }
            }
        }
    }
    
    protected void onNameChanged(final String s) {
        assert this.isAccessAllowed();
    }
    
    /**
     * Creates the name map on first use and this instance's set with its first listener.
     */
    public void addNameListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessAllowed();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractObservableParameter.nameListeners == null) {
            AbstractObservableParameter.nameListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) AbstractObservableParameter.nameListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractObservableParameter.nameListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    /**
     * Mirrors removeValueListener for the name map.
     */
    public void removeNameListener(final ValueListener valueListener) {
        assert this.isAccessAllowed();
        assert Preconditions.check(AbstractObservableParameter.nameListeners != null);
        if (AbstractObservableParameter.nameListeners != null) {
            final ListenerSet set = (ListenerSet) AbstractObservableParameter.nameListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractObservableParameter.nameListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Built per call, paired with the third flag's property descriptor.
     */
    public BoolParameterRef getThirdFlagRef() {
        assert this.isAccessAllowed();
        return new BoolParameterRef(this, this.getContext().thirdFlagProperty());
    }
    
    public boolean isThirdFlag() {
        assert this.isAccessAllowed();
        return this.thirdFlag;
    }
    
    public final void setThirdFlag(final boolean b) {
        assert this.isAccessAllowed();
        this.applyThirdFlag(b);
    }
    
    protected void applyThirdFlag(final boolean b) {
        assert this.isAccessAllowed();
        this.updateThirdFlag(b);
    }
    
    /**
     * Same steps as updateFlag, but records and notifies under the third flag's descriptor and
     * map.
     */
    protected void updateThirdFlag(final boolean thirdFlag) {
        assert this.isAccessAllowed();
        if (thirdFlag != this.thirdFlag) {
            recordChange(this.getContext().thirdFlagProperty(), this, thirdFlag);
            final boolean thirdFlag2 = this.thirdFlag;
            this.thirdFlag = thirdFlag;
            this.onThirdFlagChanged(thirdFlag2);
            if (AbstractObservableParameter.thirdFlagListeners != null) {
                final ListenerSet set = (ListenerSet) AbstractObservableParameter.thirdFlagListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.getThirdFlagRef(), thirdFlag, thirdFlag2);
                }
            }
        }
    }
    
    protected void onThirdFlagChanged(final boolean b) {
        assert this.isAccessAllowed();
    }
    
    /**
     * Listeners here hear only changes to the third flag.
     */
    public void addThirdFlagListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessAllowed();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractObservableParameter.thirdFlagListeners == null) {
            AbstractObservableParameter.thirdFlagListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) AbstractObservableParameter.thirdFlagListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractObservableParameter.thirdFlagListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    /**
     * Mirrors removeFlagListener for the third flag's map.
     */
    public void removeThirdFlagListener(final ValueListener valueListener) {
        assert this.isAccessAllowed();
        assert Preconditions.check(AbstractObservableParameter.thirdFlagListeners != null);
        if (AbstractObservableParameter.thirdFlagListeners != null) {
            final ListenerSet set = (ListenerSet) AbstractObservableParameter.thirdFlagListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractObservableParameter.thirdFlagListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Colour uses the same ModeEvent ref type as value and mode.
     */
    public ModeEvent getColorRef() {
        assert this.isAccessAllowed();
        return new ModeEvent(this, this.getContext().colorProperty());
    }
    
    public Color2 getColor() {
        assert this.isAccessAllowed();
        return this.color;
    }
    
    /**
     * Here the chain is setColor, then setColorValue, then applyColor, then updateColor.
     * applyColor does the comparison, recording and notification that the update methods do for
     * the other properties, and updateColor is the empty hook that receives the old colour.
     */
    public final void setColor(final Color2 color2) {
        assert this.isAccessAllowed();
        this.setColorValue(color2);
    }
    
    protected void setColorValue(final Color2 color) {
        assert this.isAccessAllowed();
        this.applyColor(color);
    }
    
    protected void applyColor(final Color2 color) {
        assert this.isAccessAllowed();
        assert Preconditions.check(color != null);
        // Compared by equals, so a distinct Color2 object equal to the current one changes
        // nothing.
        if (!color.equals(this.color)) {
            recordChange(this.getContext().colorProperty(), this, color);
            final Color2 color2 = this.color;
            this.color = color;
            this.updateColor(color2);
            if (AbstractObservableParameter.colorListeners != null) {
                final ListenerSet set = (ListenerSet) AbstractObservableParameter.colorListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.getColorRef(), color, color2);
                }
            }
        }
    }
    
    /**
     * Called after the field already holds the new colour; the argument is the replaced one.
     */
    protected void updateColor(final Color2 color2) {
        assert this.isAccessAllowed();
    }
    
    /**
     * Lazy map and set creation, as for the other properties.
     */
    public void addColorListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessAllowed();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractObservableParameter.colorListeners == null) {
            AbstractObservableParameter.colorListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) AbstractObservableParameter.colorListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractObservableParameter.colorListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    /**
     * Mirrors removeValueListener for the colour map.
     */
    public void removeColorListener(final ValueListener valueListener) {
        assert this.isAccessAllowed();
        assert Preconditions.check(AbstractObservableParameter.colorListeners != null);
        if (AbstractObservableParameter.colorListeners != null) {
            final ListenerSet set = (ListenerSet) AbstractObservableParameter.colorListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractObservableParameter.colorListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Built per call from the mode property descriptor.
     */
    public ModeEvent getModeRef() {
        assert this.isAccessAllowed();
        return new ModeEvent(this, this.getContext().modeProperty());
    }
    
    public PlayMode getMode() {
        assert this.isAccessAllowed();
        return this.mode;
    }
    
    /**
     * Same naming shift as colour: setModeValue forwards, applyMode does the work, and updateMode
     * is the empty after-change hook.
     */
    public final void setMode(final PlayMode playMode) {
        assert this.isAccessAllowed();
        this.setModeValue(playMode);
    }
    
    protected void setModeValue(final PlayMode playMode) {
        assert this.isAccessAllowed();
        this.applyMode(playMode);
    }
    
    protected void applyMode(final PlayMode playMode) {
        assert this.isAccessAllowed();
        assert Preconditions.check(playMode != null);
        // A null mode fails the assertion when assertions are enabled; with them off, the equals
        // call on it throws NullPointerException.
        if (!playMode.equals(this.mode)) {
            recordChange(this.getContext().modeProperty(), this, playMode);
            final PlayMode mode = this.mode;
            this.mode = playMode;
            this.updateMode(mode);
            if (AbstractObservableParameter.modeListeners != null) {
                final ListenerSet set = (ListenerSet) AbstractObservableParameter.modeListeners.get(this);
                if (set != null) {
                    // Listeners receive the new mode and then the mode it replaced.
                    set.fireValueChanged(this.getModeRef(), playMode, mode);
                }
            }
        }
    }
    
    /**
     * Receives the replaced mode after the field has been written.
     */
    protected void updateMode(final PlayMode playMode) {
        assert this.isAccessAllowed();
    }
    
    /**
     * Registers on the mode map, which is created on the first add from any instance.
     */
    public void addModeListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessAllowed();
        assert Preconditions.check(!this.isDisposed());
        if (AbstractObservableParameter.modeListeners == null) {
            AbstractObservableParameter.modeListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) AbstractObservableParameter.modeListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            AbstractObservableParameter.modeListeners.put(this, set);
        }
        set.addListener(valueListener);
    }
    
    /**
     * Mirrors removeValueListener for the mode map.
     */
    public void removeModeListener(final ValueListener valueListener) {
        assert this.isAccessAllowed();
        assert Preconditions.check(AbstractObservableParameter.modeListeners != null);
        if (AbstractObservableParameter.modeListeners != null) {
            final ListenerSet set = (ListenerSet) AbstractObservableParameter.modeListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractObservableParameter.modeListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * getNode, getParent, getOwner and getDocumentOwner return the context under different types,
     * so they throw IllegalStateException too unless getContext is overridden.
     */
    public Node getNode() {
        return this.getContext();
    }
    
    /**
     * The peer-based accessors call createPeer anew on each call rather than keeping a result.
     */
    public Container getParentContainer() {
        return this.createPeer();
    }
    
    public Context getParent() {
        return this.getContext();
    }
    
    public BaseNode4 getBaseNode() {
        return this.createPeer();
    }
    
    public IndexTag getOwner() {
        return this.getContext();
    }
    
    public Handle getHandle() {
        return this.createPeer();
    }
    
    public AbstractNode getContainer() {
        return this.createPeer();
    }
    
    public DocumentOwner getDocumentOwner() {
        return this.getContext();
    }
    
    /**
     * Returns createPeer's result instead of calling super.clone, so the copy is whatever the
     * subclass builds, and no field is copied here.
     */
    @Override
    public Object clone() {
        return this.createPeer();
    }
}
