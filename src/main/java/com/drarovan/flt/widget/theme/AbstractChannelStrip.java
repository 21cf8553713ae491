/*
 * Defines the base for a channel-strip node that holds sixteen linked values: input, output,
 * control, timing, leftAudio, rightAudio, mixAudio, level, volume, pan, sendRouting, mute, meter,
 * modulator, automation and lane. A subclass supplies them all at once through init. Each value
 * then has a getter, a public setter that narrows the argument type, a protected setter that does
 * the change, an overridable change hook, and add and remove methods for listeners. Listener sets
 * live in static maps shared by every strip, so dispose must run to drop this strip's entries. The
 * property descriptors come from the single ChannelStripContext instance.
 */
package com.drarovan.flt.widget.theme;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

import unnamed.AudioLinkable;
import unnamed.Automation;
import unnamed.AutomationLinkable;
import unnamed.ChangeContext;
import unnamed.ChannelStripApi;
import unnamed.Gain;
import unnamed.GainLinkable;
import unnamed.Lane2;
import unnamed.LaneLinkable;
import unnamed.Linkable2;
import unnamed.ListenerSet;
import unnamed.MeterLinkable;
import unnamed.MeterSource;
import unnamed.ModLinkable;
import unnamed.ParameterSource3;
import unnamed.ParameterType9;
import unnamed.PushToggleButtonStyle;
import unnamed.ReferenceHolder;
import unnamed.ReferenceStrength;
import unnamed.Reference;
import unnamed.ReferenceTarget;
import unnamed.Target4;
import unnamed.TargetRef;
import unnamed.TimingHolder;
import unnamed.ValueListener;

/**
 * Copying, cloning and both parameter views go through ChannelStripContext and ParameterCopier,
 * and copy() casts this to ChannelStrip, so a concrete subclass has to be a ChannelStrip. Seven
 * values (input, output, control, leftAudio, rightAudio, mixAudio, lane) are always parented to
 * the strip. The other nine are parented only when their property's reference strength is STRONG.
 */
public abstract class AbstractChannelStrip extends AbstractNode implements ChannelStripApi
{
    // Listener sets live in static maps keyed by the strip and are created on first registration.
    private static HashMap inputListeners;
    /**
     * The three ChannelPort fields are parented to this strip by init and by their setters, under
     * inputProperty, outputProperty and controlProperty in turn.
     */
    protected ChannelPort input;
    private static HashMap outputListeners;
    protected ChannelPort output;
    private static HashMap controlListeners;
    protected ChannelPort control;
    private static HashMap timingListeners;
    /**
     * This is assigned by init without a setParent call; only setTiming can parent it, and only
     * when timingProperty is STRONG.
     */
    protected TimingHolder timing;
    private static HashMap leftAudioListeners;
    /**
     * These three audio fields are parented in init and in their setters, each under its own
     * context property, so the strip owns all three.
     */
    protected NoteEditorLayerStyle leftAudio;
    private static HashMap rightAudioListeners;
    protected NoteEditorLayerStyle rightAudio;
    private static HashMap mixAudioListeners;
    protected NoteEditorLayerStyle mixAudio;
    private static HashMap levelListeners;
    /**
     * level, volume, pan, sendRouting, mute, meter, modulator and automation, like timing, are not
     * parented by init; their setters parent them only for a STRONG reference strength.
     */
    protected Target4 level;
    private static HashMap volumeListeners;
    protected Gain volume;
    private static HashMap panListeners;
    protected Target4 pan;
    private static HashMap sendRoutingListeners;
    protected Reference sendRouting;
    private static HashMap muteListeners;
    protected Target4 mute;
    private static HashMap meterListeners;
    protected MeterSource meter;
    private static HashMap modulatorListeners;
    protected PushToggleButtonStyle modulator;
    private static HashMap automationListeners;
    protected Automation automation;
    private static HashMap laneListeners;
    protected Lane2 lane;
    /**
     * This is true when assertions are off for this class. Every check guarded by
     * !assertionsDisabled, and every AssertionError branch, then does nothing. Each check runs
     * only with -ea, so none of them stands in for a runtime validation.
     */
    static final boolean assertionsDisabled = !AbstractChannelStrip.class.desiredAssertionStatus();

    /**
     * The constructor leaves every field null; the subclass must call init before the getters
     * return anything useful.
     */
    protected AbstractChannelStrip()
    {
    }

    /**
     * This is called once by a subclass after construction. It stores all sixteen values without
     * calling beforeSet, registerChild, the change hooks or any listeners, so nothing is notified
     * of the initial values. Each argument must be non-null.
     */
    protected final void init(ChannelPort input, ChannelPort output, ChannelPort control, TimingHolder timing, NoteEditorLayerStyle leftAudio, NoteEditorLayerStyle rightAudio, NoteEditorLayerStyle mixAudio, Target4 level, Gain volume, Target4 pan, Reference sendRouting, Target4 mute, MeterSource meter, PushToggleButtonStyle modulator, Automation automation, Lane2 lane)
    {
        // When assertions are off, the left operand short-circuits and the field is assigned
        // unchecked. When they are on, the assignment happens only if Preconditions.check accepts
        // the non-null test; otherwise an AssertionError is thrown before any later field is set.
        if (assertionsDisabled || Preconditions.check(input != null))
            this.input = input;
        else
            throw new AssertionError();
        // The parent link is set right after assignment, so a port that is already stored but not
        // yet parented never escapes init.
        this.input.setParent(getContext().inputProperty(), this);
        if (assertionsDisabled || Preconditions.check(output != null))
            this.output = output;
        else
            throw new AssertionError();
        this.output.setParent(getContext().outputProperty(), this);
        if (assertionsDisabled || Preconditions.check(control != null))
            this.control = control;
        else
            throw new AssertionError();
        this.control.setParent(getContext().controlProperty(), this);
        // Timing is stored but not parented here, unlike the three ports above it. A strip built
        // only through init therefore does not own its timing holder.
        if (assertionsDisabled || Preconditions.check(timing != null))
            this.timing = timing;
        else
            throw new AssertionError();
        if (assertionsDisabled || Preconditions.check(leftAudio != null))
            this.leftAudio = leftAudio;
        else
            throw new AssertionError();
        // Each audio value is parented under its own property: leftAudioProperty,
        // rightAudioProperty and mixAudioProperty.
        this.leftAudio.setParent(getContext().leftAudioProperty(), this);
        if (assertionsDisabled || Preconditions.check(rightAudio != null))
            this.rightAudio = rightAudio;
        else
            throw new AssertionError();
        this.rightAudio.setParent(getContext().rightAudioProperty(), this);
        if (assertionsDisabled || Preconditions.check(mixAudio != null))
            this.mixAudio = mixAudio;
        else
            throw new AssertionError();
        this.mixAudio.setParent(getContext().mixAudioProperty(), this);
        // From level through automation, init only stores the reference. None of these nine gets a
        // parent, whatever their property's reference strength is.
        if (assertionsDisabled || Preconditions.check(level != null))
            this.level = level;
        else
            throw new AssertionError();
        if (assertionsDisabled || Preconditions.check(volume != null))
            this.volume = volume;
        else
            throw new AssertionError();
        if (assertionsDisabled || Preconditions.check(pan != null))
            this.pan = pan;
        else
            throw new AssertionError();
        if (assertionsDisabled || Preconditions.check(sendRouting != null))
            this.sendRouting = sendRouting;
        else
            throw new AssertionError();
        if (assertionsDisabled || Preconditions.check(mute != null))
            this.mute = mute;
        else
            throw new AssertionError();
        if (assertionsDisabled || Preconditions.check(meter != null))
            this.meter = meter;
        else
            throw new AssertionError();
        if (assertionsDisabled || Preconditions.check(modulator != null))
            this.modulator = modulator;
        else
            throw new AssertionError();
        if (assertionsDisabled || Preconditions.check(automation != null))
            this.automation = automation;
        else
            throw new AssertionError();
        if (assertionsDisabled || Preconditions.check(lane != null))
            this.lane = lane;
        else
            throw new AssertionError();
        // Lane is the last value parented. If an earlier argument fails its check, lane and all
        // later fields stay null.
        this.lane.setParent(getContext().laneProperty(), this);
    }

    /**
     * Releases this strip's listener state before the base node is disposed.
     */
    @Override
    public void dispose()
    {
        // With assertions on, disposing twice raises an AssertionError here, before any map is
        // touched.
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // Each of the sixteen static maps is checked for null because a map is created only when a
        // listener is first added for that property. A property that never had a listener on any
        // strip has no map. Removing the entry drops the strip key and its ListenerSet, so the
        // shared map no longer keeps them reachable.
        if (inputListeners != null)
            inputListeners.remove(this);
        if (outputListeners != null)
            outputListeners.remove(this);
        if (controlListeners != null)
            controlListeners.remove(this);
        if (timingListeners != null)
            timingListeners.remove(this);
        if (leftAudioListeners != null)
            leftAudioListeners.remove(this);
        if (rightAudioListeners != null)
            rightAudioListeners.remove(this);
        if (mixAudioListeners != null)
            mixAudioListeners.remove(this);
        if (levelListeners != null)
            levelListeners.remove(this);
        if (volumeListeners != null)
            volumeListeners.remove(this);
        if (panListeners != null)
            panListeners.remove(this);
        if (sendRoutingListeners != null)
            sendRoutingListeners.remove(this);
        if (muteListeners != null)
            muteListeners.remove(this);
        if (meterListeners != null)
            meterListeners.remove(this);
        if (modulatorListeners != null)
            modulatorListeners.remove(this);
        if (automationListeners != null)
            automationListeners.remove(this);
        if (laneListeners != null)
            laneListeners.remove(this);
        // The base dispose runs last, after all listener entries for this strip are gone. Without
        // these removals, the static maps would hold the strip and its listeners after disposal.
        super.dispose();
    }

    /**
     * Returns a new strip built by ParameterCopier. copyNode, copyContainer and clone all end up
     * here.
     */
    public ChannelStrip copy()
    {
        // The inner cast requires the runtime object to be a ChannelStrip; any other subclass
        // throws ClassCastException here. The outer cast narrows the copier's result to the same
        // type.
        return (ChannelStrip)new ParameterCopier().copy((ChannelStrip)this);
    }

    /**
     * Every strip returns the same shared instance. Every property descriptor used in init, the
     * setters and the change events comes from it, so two strips share the same property keys.
     */
    public ChannelStripContext getContext()
    {
        return ChannelStripContext.INSTANCE;
    }

    /**
     * This returns the field as stored and does no lazy creation; before init it returns null.
     */
    public ChannelPort getInput()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return input;
    }

    /**
     * This is the interface-typed entry point. It narrows a Linkable2 to ChannelPort and passes it
     * to the protected setter, which does the work.
     */
    public void setInput(Linkable2 value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // The type test fails for null as well, since null instanceof ChannelPort is false. With
        // assertions on, a null argument stops here.
        if (!assertionsDisabled && !Preconditions.check(value instanceof ChannelPort))
            throw new AssertionError();
        // With assertions off, the call always goes through. The cast then throws
        // ClassCastException for a Linkable2 that is not a ChannelPort, and a null passes the cast
        // and fails later in the protected setter.
        if (assertionsDisabled || isAccessAllowed())
            setInput((ChannelPort)value);
        else
            throw new AssertionError();
    }

    /**
     * This replaces the input port in a fixed order: beforeSet, assign, parent and register the
     * new port, hook, listeners, then detach the old port. Subclasses can call it with an exact
     * ChannelPort and skip the public narrowing step.
     */
    protected void setInput(ChannelPort value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof ChannelPort))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // The test uses equals, not identity, so an equal but distinct port is ignored: no
        // beforeSet, no hook and no event. A null value throws NullPointerException here, because
        // equals is called on the argument.
        if (!value.equals(input))
        {
            // beforeSet sees the strip before the field changes, so getInput still returns the old
            // port during it. The final true is passed for the seven always-owned properties, and
            // false for the nine reference-strength ones.
            beforeSet(getContext().inputProperty(), this, value, true);
            // The old port is kept so the hook, the listeners and the final detach can still reach
            // it after the field is overwritten.
            ChannelPort oldInput = input;
            input = value;
            if (value != null)
            {
                // The new port is parented before the hook and listeners run, so they see it
                // already attached to this strip under inputProperty.
                value.setParent(getContext().inputProperty(), this);
                // registerChild is called only on replacement; init never calls it, so the first
                // port from init is parented but not registered this way.
                registerChild(value);
            }
            // The hook runs before the listeners, so a subclass can react to the change before
            // outside code is notified.
            onInputChanged(oldInput);
            // The event carries this strip and inputProperty, with the new value first and the old
            // value second. Listeners are looked up per strip, so a change here never reaches
            // listeners added to another strip.
            if (inputListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)inputListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().inputProperty()), value, oldInput);
            }
            // The old port is detached last, after listeners have seen it, so during notification
            // both ports still report this strip as parent. For example, replacing port A with
            // port B calls B.setParent(inputProperty, this), fires (B, A), and only then calls
            // A.setParent(null, null).
            if (oldInput != null)
                oldInput.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * This default does nothing apart from the access check; a subclass overrides it to react
     * after the field and the parent links are updated.
     */
    protected void onInputChanged(ChannelPort oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * Adds a listener for input changes on this strip only; the same listener can be added to many
     * strips, each with its own set.
     */
    public void addInputListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // With assertions on, adding after dispose fails here, because dispose has already removed
        // this strip's entry.
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is created on first use for any strip and is never set back to null, even when
        // it becomes empty.
        if (inputListeners == null)
            inputListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)inputListeners.get(this);
        // The first listener for this strip creates its ListenerSet. For example, the first add on
        // strip S creates the map and S's set; a second add on S reuses that set.
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            inputListeners.put(this, listenerset);
        }
        listenerset.addListener(listener);
    }

    /**
     * Removes one listener from this strip's input set; if the strip has no set, nothing happens.
     */
    public void removeInputListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This check passes once any strip has ever added an input listener, because the map is
        // never cleared back to null. It does not check that this strip or this listener was
        // registered.
        if (!assertionsDisabled && !Preconditions.check(inputListeners != null))
            throw new AssertionError();
        if (inputListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)inputListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // An empty set is dropped from the map, so the map holds only strips that still
                // have listeners. For example, S with one listener L: removing L leaves a count of
                // 0 and the S entry goes. If L was never in the set, the count is unchanged and
                // the entry stays.
                if (listenerset.getListenerCount() == 0)
                    inputListeners.remove(this);
            }
        }
    }

    /**
     * This returns the stored output port; like every getter here, it only asserts access and
     * never copies.
     */
    public ChannelPort getOutput()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return output;
    }

    /**
     * It narrows to ChannelPort the same way setInput does. Both the assertion and the cast depend
     * on the runtime type, not on the declared Linkable2.
     */
    public void setOutput(Linkable2 value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof ChannelPort))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setOutput((ChannelPort)value);
        else
            throw new AssertionError();
    }

    /**
     * After this completes, getOutput returns the new port, and the old one has no parent.
     */
    protected void setOutput(ChannelPort value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof ChannelPort))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // Setting the port that is already stored, or one equal to it, makes no change, so
        // repeated calls with the same value do not flood outputProperty listeners.
        if (!value.equals(output))
        {
            // This runs before the field is written; anything that beforeSet reads on this strip
            // reflects the old output.
            beforeSet(getContext().outputProperty(), this, value, true);
            ChannelPort oldOutput = output;
            output = value;
            if (value != null)
            {
                value.setParent(getContext().outputProperty(), this);
                // The new port is registered as a child only when it actually replaces a different
                // value.
                registerChild(value);
            }
            // The hook gets only the old port; the new one is already in the output field.
            onOutputChanged(oldOutput);
            if (outputListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)outputListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().outputProperty()), value, oldOutput);
            }
            // Detaching comes after notification, so a listener can still follow the old port back
            // to this strip.
            if (oldOutput != null)
                oldOutput.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * This is the extension point for output changes; it runs between child registration and
     * listener notification.
     */
    protected void onOutputChanged(ChannelPort oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * The outputListeners map is shared by all strips and keyed by strip, so each strip's
     * listeners stay separate.
     */
    public void addOutputListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is created lazily and stays allocated for the life of the class.
        if (outputListeners == null)
            outputListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)outputListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            outputListeners.put(this, listenerset);
        }
        // Whether a listener added twice is kept twice depends on ListenerSet, which this class
        // does not control.
        listenerset.addListener(listener);
    }

    /**
     * This is the counterpart of addOutputListener; an unknown listener or strip leaves the map as
     * it was.
     */
    public void removeOutputListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This asserts only that some output listener map exists, not that this strip has an
        // entry.
        if (!assertionsDisabled && !Preconditions.check(outputListeners != null))
            throw new AssertionError();
        if (outputListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)outputListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // Dropping the empty set keeps the map from holding this strip after its last
                // output listener is removed.
                if (listenerset.getListenerCount() == 0)
                    outputListeners.remove(this);
            }
        }
    }

    /**
     * This returns the control port set by init or setControl; it is null only before init.
     */
    public ChannelPort getControl()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return control;
    }

    /**
     * The Linkable2 argument must really be a ChannelPort; otherwise the cast throws
     * ClassCastException when assertions are off.
     */
    public void setControl(Linkable2 value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof ChannelPort))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setControl((ChannelPort)value);
        else
            throw new AssertionError();
    }

    /**
     * This follows the same sequence as the input setter, under controlProperty, and always takes
     * ownership of the new port.
     */
    protected void setControl(ChannelPort value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof ChannelPort))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // Replacing a port with itself leaves the parent links and listeners untouched.
        if (!value.equals(control))
        {
            // The true flag marks control as one of the always-owned properties.
            beforeSet(getContext().controlProperty(), this, value, true);
            ChannelPort oldControl = control;
            control = value;
            if (value != null)
            {
                value.setParent(getContext().controlProperty(), this);
                // Parenting and registration come before the hook, so onControlChanged can rely on
                // the new port being attached.
                registerChild(value);
            }
            // A subclass override sees the old control port while it still has this strip as
            // parent.
            onControlChanged(oldControl);
            if (controlListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)controlListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().controlProperty()), value, oldControl);
            }
            // The old port is cleared with a null context and a null parent, which ends this
            // strip's ownership of it.
            if (oldControl != null)
                oldControl.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * The default body is empty apart from the access assertion.
     */
    protected void onControlChanged(ChannelPort oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * Registration is refused, under assertions, once the strip is disposed.
     */
    public void addControlListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // Lazy creation means a strip that nobody listens to adds nothing to controlListeners.
        if (controlListeners == null)
            controlListeners = new HashMap();
        // The lookup is keyed by this strip, so the key depends on how AbstractNode defines equals
        // and hashCode.
        ListenerSet listenerset = (ListenerSet)controlListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            controlListeners.put(this, listenerset);
        }
        listenerset.addListener(listener);
    }

    /**
     * This removes one control listener, and drops the strip's entry once it has none left.
     */
    public void removeControlListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // With assertions on, calling this before any strip has added a control listener throws an
        // AssertionError.
        if (!assertionsDisabled && !Preconditions.check(controlListeners != null))
            throw new AssertionError();
        if (controlListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)controlListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // If the count is still above zero after removal, the set and its remaining
                // listeners stay in the map.
                if (listenerset.getListenerCount() == 0)
                    controlListeners.remove(this);
            }
        }
    }

    /**
     * This returns the timing holder whether or not this strip is its parent.
     */
    public TimingHolder getTiming()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return timing;
    }

    /**
     * It accepts any ReferenceHolder but requires a TimingHolder at runtime.
     */
    public void setTiming(ReferenceHolder value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof TimingHolder))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setTiming((TimingHolder)value);
        else
            throw new AssertionError();
    }

    /**
     * This is the first of the nine reference-strength setters. The field always changes, but
     * parenting and detaching depend on timingProperty's reference strength.
     */
    protected void setTiming(TimingHolder value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof TimingHolder))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // Only strongly held values are parented to this strip.
        boolean flag = getContext().timingProperty().getReferenceStrength() == ReferenceStrength.STRONG;
        // The strength is read before the equality test, so it is computed even when the value is
        // unchanged and the method returns with no effect.
        if (!value.equals(timing))
        {
            // The false flag is used for each property whose ownership depends on reference
            // strength.
            beforeSet(getContext().timingProperty(), this, value, false);
            TimingHolder oldTiming = timing;
            timing = value;
            // For a strength other than STRONG, the new holder is stored and announced but keeps
            // whatever parent it already had.
            if (value != null && flag)
            {
                value.setParent(getContext().timingProperty(), this);
                registerChild(value);
            }
            // The hook runs for every real change, whatever the reference strength.
            onTimingChanged(oldTiming);
            if (timingListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)timingListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().timingProperty()), value, oldTiming);
            }
            // The old holder is detached only if it was taken under STRONG strength. For example,
            // with a non-STRONG strength, replacing T1 by T2 fires (T2, T1) and leaves both
            // parents unchanged.
            if (oldTiming != null && flag)
                oldTiming.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * This is called after timing is stored and, for STRONG strength, after the new holder is
     * parented.
     */
    protected void onTimingChanged(TimingHolder oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * This adds a timing listener for this strip, creating the map and the set on demand.
     */
    public void addTimingListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // timingListeners starts as null, and dispose tolerates that until the first add.
        if (timingListeners == null)
            timingListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)timingListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            timingListeners.put(this, listenerset);
        }
        // The listener is added to this strip's set, which is created just above when the strip
        // has none.
        listenerset.addListener(listener);
    }

    /**
     * This mirrors addTimingListener: it removes the listener and drops the set when it is empty.
     */
    public void removeTimingListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This is an assertion-only guard; the null check below keeps removal harmless when
        // assertions are off.
        if (!assertionsDisabled && !Preconditions.check(timingListeners != null))
            throw new AssertionError();
        if (timingListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)timingListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // The map entry goes once the last timing listener is removed, so dispose later
                // has nothing to clear for this property.
                if (listenerset.getListenerCount() == 0)
                    timingListeners.remove(this);
            }
        }
    }

    /**
     * This returns the left audio value, which init always parents to this strip.
     */
    public NoteEditorLayerStyle getLeftAudio()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return leftAudio;
    }

    /**
     * The AudioLinkable argument is narrowed to NoteEditorLayerStyle; the same narrowing is used
     * for the right and mix audio values.
     */
    public void setLeftAudio(AudioLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof NoteEditorLayerStyle))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setLeftAudio((NoteEditorLayerStyle)value);
        else
            throw new AssertionError();
    }

    /**
     * The left audio value is always owned: the new value is parented and registered, and the old
     * one is detached at the end.
     */
    protected void setLeftAudio(NoteEditorLayerStyle value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof NoteEditorLayerStyle))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // An equal value is ignored, so the left audio parent link is not rebuilt.
        if (!value.equals(leftAudio))
        {
            // This is called with the old left audio still in place.
            beforeSet(getContext().leftAudioProperty(), this, value, true);
            NoteEditorLayerStyle oldLeftAudio = leftAudio;
            leftAudio = value;
            if (value != null)
            {
                value.setParent(getContext().leftAudioProperty(), this);
                // This registration happens only on replacement; init does not register the value.
                registerChild(value);
            }
            // The subclass hook receives the value that was replaced.
            onLeftAudioChanged(oldLeftAudio);
            if (leftAudioListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)leftAudioListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().leftAudioProperty()), value, oldLeftAudio);
            }
            // The replaced value loses its parent only after the hook and the listeners have run.
            if (oldLeftAudio != null)
                oldLeftAudio.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * The default does nothing; override it to react to left audio changes.
     */
    protected void onLeftAudioChanged(NoteEditorLayerStyle oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * This registers a left audio listener on this strip, and under assertions refuses after
     * dispose.
     */
    public void addLeftAudioListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The shared map is allocated when the first left audio listener is added on any strip.
        if (leftAudioListeners == null)
            leftAudioListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)leftAudioListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            leftAudioListeners.put(this, listenerset);
        }
        // The set belongs to this strip alone; other strips' left audio listeners are in separate
        // sets.
        listenerset.addListener(listener);
    }

    /**
     * This removes a left audio listener and cleans up the strip's entry when it is empty.
     */
    public void removeLeftAudioListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This passes whenever any strip has ever added a left audio listener.
        if (!assertionsDisabled && !Preconditions.check(leftAudioListeners != null))
            throw new AssertionError();
        if (leftAudioListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)leftAudioListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // A count of zero removes the entry; a count above zero keeps it.
                if (listenerset.getListenerCount() == 0)
                    leftAudioListeners.remove(this);
            }
        }
    }

    /**
     * This returns the right audio value, which is parented under rightAudioProperty.
     */
    public NoteEditorLayerStyle getRightAudio()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return rightAudio;
    }

    /**
     * The argument must be a NoteEditorLayerStyle at runtime. With assertions off, a different
     * type throws at the cast.
     */
    public void setRightAudio(AudioLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof NoteEditorLayerStyle))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setRightAudio((NoteEditorLayerStyle)value);
        else
            throw new AssertionError();
    }

    /**
     * Same owned-value sequence as the left audio setter, under rightAudioProperty.
     */
    protected void setRightAudio(NoteEditorLayerStyle value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof NoteEditorLayerStyle))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // The equals call dereferences the argument, so a null right audio value never reaches
        // beforeSet.
        if (!value.equals(rightAudio))
        {
            // The true flag marks right audio as always owned.
            beforeSet(getContext().rightAudioProperty(), this, value, true);
            NoteEditorLayerStyle oldRightAudio = rightAudio;
            rightAudio = value;
            if (value != null)
            {
                value.setParent(getContext().rightAudioProperty(), this);
                // The new value becomes a registered child of this strip before anyone is
                // notified.
                registerChild(value);
            }
            // When this hook runs, the old value still has this strip as parent.
            onRightAudioChanged(oldRightAudio);
            if (rightAudioListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)rightAudioListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().rightAudioProperty()), value, oldRightAudio);
            }
            // Detaching the old value is the final step, so a failure in a listener leaves the old
            // value still parented.
            if (oldRightAudio != null)
                oldRightAudio.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * This is a no-op hook for right audio.
     */
    protected void onRightAudioChanged(NoteEditorLayerStyle oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * The first right audio listener on any strip creates the shared map.
     */
    public void addRightAudioListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is never reset; dispose only removes this strip's key.
        if (rightAudioListeners == null)
            rightAudioListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)rightAudioListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            rightAudioListeners.put(this, listenerset);
        }
        // The listener is added to this strip's set, created above if it was missing.
        listenerset.addListener(listener);
    }

    /**
     * Removal never creates a map or a set; it only shrinks what exists.
     */
    public void removeRightAudioListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This guard fails under assertions if no right audio listener map has been created yet.
        if (!assertionsDisabled && !Preconditions.check(rightAudioListeners != null))
            throw new AssertionError();
        if (rightAudioListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)rightAudioListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // An empty set is dropped so the map holds no empty entry for this strip.
                if (listenerset.getListenerCount() == 0)
                    rightAudioListeners.remove(this);
            }
        }
    }

    /**
     * This returns the mix audio value set by init or setMixAudio.
     */
    public NoteEditorLayerStyle getMixAudio()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return mixAudio;
    }

    /**
     * This narrows AudioLinkable to NoteEditorLayerStyle before delegating.
     */
    public void setMixAudio(AudioLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof NoteEditorLayerStyle))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setMixAudio((NoteEditorLayerStyle)value);
        else
            throw new AssertionError();
    }

    /**
     * The mix audio value is always owned, like left and right audio, and is parented under
     * mixAudioProperty.
     */
    protected void setMixAudio(NoteEditorLayerStyle value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof NoteEditorLayerStyle))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // An equal mix audio value gives no change and no event.
        if (!value.equals(mixAudio))
        {
            // beforeSet gets the proposed value while mixAudio still holds the old one.
            beforeSet(getContext().mixAudioProperty(), this, value, true);
            NoteEditorLayerStyle oldMixAudio = mixAudio;
            mixAudio = value;
            if (value != null)
            {
                value.setParent(getContext().mixAudioProperty(), this);
                // Registration happens only here and in the other setters, never during init.
                registerChild(value);
            }
            // The hook runs after the parent swap and before listeners.
            onMixAudioChanged(oldMixAudio);
            if (mixAudioListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)mixAudioListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().mixAudioProperty()), value, oldMixAudio);
            }
            // The old value is released from this strip last.
            if (oldMixAudio != null)
                oldMixAudio.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * This is the default no-op for mix audio changes.
     */
    protected void onMixAudioChanged(NoteEditorLayerStyle oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * This adds a mix audio listener scoped to this strip.
     */
    public void addMixAudioListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is created only on first use.
        if (mixAudioListeners == null)
            mixAudioListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)mixAudioListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            mixAudioListeners.put(this, listenerset);
        }
        // Each strip key maps to one ListenerSet, which collects all of its mix audio listeners.
        listenerset.addListener(listener);
    }

    /**
     * This removes one mix audio listener from this strip's set.
     */
    public void removeMixAudioListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This asserts that the map has been created, not that the listener is present.
        if (!assertionsDisabled && !Preconditions.check(mixAudioListeners != null))
            throw new AssertionError();
        if (mixAudioListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)mixAudioListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // When the last listener is removed, the strip's key is removed from the shared
                // map.
                if (listenerset.getListenerCount() == 0)
                    mixAudioListeners.remove(this);
            }
        }
    }

    /**
     * This returns the level target whether or not this strip owns it.
     */
    public Target4 getLevel()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return level;
    }

    /**
     * The TargetRef argument must be a Target4; pan and mute use the same narrowing.
     */
    public void setLevel(TargetRef value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof Target4))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setLevel((Target4)value);
        else
            throw new AssertionError();
    }

    /**
     * level is stored and announced on every real change, but owned only when levelProperty is
     * STRONG.
     */
    protected void setLevel(Target4 value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof Target4))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // flag controls both whether the new value is parented and whether the old one is
        // detached, so the two steps always agree.
        boolean flag = getContext().levelProperty().getReferenceStrength() == ReferenceStrength.STRONG;
        // An equal level target leaves everything as it was, including the parent links.
        if (!value.equals(level))
        {
            // false tells beforeSet that level is a reference-strength property, not an
            // always-owned child.
            beforeSet(getContext().levelProperty(), this, value, false);
            Target4 oldLevel = level;
            level = value;
            // Under STRONG strength the new level is parented and registered. Otherwise it stays
            // wherever it was before.
            if (value != null && flag)
            {
                value.setParent(getContext().levelProperty(), this);
                registerChild(value);
            }
            // The hook runs in both strength cases.
            onLevelChanged(oldLevel);
            if (levelListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)levelListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().levelProperty()), value, oldLevel);
            }
            // For example, with STRONG strength, replacing L1 with L2 parents L2, fires (L2, L1)
            // and then detaches L1. With any other strength, only the field and the event change.
            if (oldLevel != null && flag)
                oldLevel.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * This is the override point for level changes; by default it only asserts access.
     */
    protected void onLevelChanged(Target4 oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * This adds a level listener for this strip after the usual assertions.
     */
    public void addLevelListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // levelListeners is allocated when the first level listener is added on any strip.
        if (levelListeners == null)
            levelListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)levelListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            levelListeners.put(this, listenerset);
        }
        // The listener joins this strip's level set.
        listenerset.addListener(listener);
    }

    /**
     * This removes a level listener, and drops the strip's entry when none are left.
     */
    public void removeLevelListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This passes under assertions only after some level listener has been added.
        if (!assertionsDisabled && !Preconditions.check(levelListeners != null))
            throw new AssertionError();
        if (levelListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)levelListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // The count is read after removal; zero triggers cleanup of the strip's key.
                if (listenerset.getListenerCount() == 0)
                    levelListeners.remove(this);
            }
        }
    }

    /**
     * This returns the volume Gain stored by init or setVolume.
     */
    public Gain getVolume()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return volume;
    }

    /**
     * This requires a Gain at runtime; with assertions off, other GainLinkable types throw at the
     * cast.
     */
    public void setVolume(GainLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof Gain))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setVolume((Gain)value);
        else
            throw new AssertionError();
    }

    /**
     * Volume uses the reference-strength rule: always stored and announced, owned only under
     * STRONG.
     */
    protected void setVolume(Gain value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof Gain))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // The strength comes from the shared volumeProperty descriptor, so it is the same for
        // every strip.
        boolean flag = getContext().volumeProperty().getReferenceStrength() == ReferenceStrength.STRONG;
        // Setting an equal Gain does nothing, so there is no beforeSet call and no event.
        if (!value.equals(volume))
        {
            // beforeSet runs before the swap, with the ownership flag set to false.
            beforeSet(getContext().volumeProperty(), this, value, false);
            Gain oldVolume = volume;
            volume = value;
            // Parenting and registration of the new Gain depend on STRONG strength.
            if (value != null && flag)
            {
                value.setParent(getContext().volumeProperty(), this);
                registerChild(value);
            }
            // onVolumeChanged gets the old Gain.
            onVolumeChanged(oldVolume);
            if (volumeListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)volumeListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().volumeProperty()), value, oldVolume);
            }
            // The old Gain is detached only if it would have been parented under the same strength
            // rule.
            if (oldVolume != null && flag)
                oldVolume.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * The default volume hook does nothing.
     */
    protected void onVolumeChanged(Gain oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * This adds a volume listener on this strip.
     */
    public void addVolumeListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is created lazily for the first volume listener on any strip.
        if (volumeListeners == null)
            volumeListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)volumeListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            volumeListeners.put(this, listenerset);
        }
        // The listener joins this strip's volume set.
        listenerset.addListener(listener);
    }

    /**
     * This removes a volume listener and tidies up the empty set.
     */
    public void removeVolumeListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This checks the map, not membership.
        if (!assertionsDisabled && !Preconditions.check(volumeListeners != null))
            throw new AssertionError();
        if (volumeListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)volumeListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // The strip's key is removed when its volume set empties.
                if (listenerset.getListenerCount() == 0)
                    volumeListeners.remove(this);
            }
        }
    }

    /**
     * This returns the pan target.
     */
    public Target4 getPan()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return pan;
    }

    /**
     * Like level and mute, the public setter narrows a TargetRef to Target4.
     */
    public void setPan(TargetRef value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof Target4))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setPan((Target4)value);
        else
            throw new AssertionError();
    }

    /**
     * Pan follows the reference-strength rule under panProperty.
     */
    protected void setPan(Target4 value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof Target4))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // flag is computed once and used for both the parent step and the detach step.
        boolean flag = getContext().panProperty().getReferenceStrength() == ReferenceStrength.STRONG;
        // The equality test uses the argument's equals method.
        if (!value.equals(pan))
        {
            // false again marks pan as not always owned.
            beforeSet(getContext().panProperty(), this, value, false);
            Target4 oldPan = pan;
            pan = value;
            // With a non-STRONG strength the pan target is only referenced, not parented.
            if (value != null && flag)
            {
                value.setParent(getContext().panProperty(), this);
                registerChild(value);
            }
            // The subclass sees the previous pan target.
            onPanChanged(oldPan);
            if (panListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)panListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().panProperty()), value, oldPan);
            }
            // The previous pan target is detached last, and only under STRONG strength.
            if (oldPan != null && flag)
                oldPan.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * The default pan hook is empty.
     */
    protected void onPanChanged(Target4 oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * This adds a pan listener scoped to this strip.
     */
    public void addPanListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // panListeners stays null until the first pan listener on any strip.
        if (panListeners == null)
            panListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)panListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            panListeners.put(this, listenerset);
        }
        // The listener is added to this strip's pan set.
        listenerset.addListener(listener);
    }

    /**
     * This removes a pan listener from this strip.
     */
    public void removePanListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // With assertions on, this fails if no pan listener was ever added on any strip.
        if (!assertionsDisabled && !Preconditions.check(panListeners != null))
            throw new AssertionError();
        if (panListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)panListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // Cleanup removes the strip's pan entry when its set is empty.
                if (listenerset.getListenerCount() == 0)
                    panListeners.remove(this);
            }
        }
    }

    /**
     * This returns the send routing Reference.
     */
    public Reference getSendRouting()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return sendRouting;
    }

    /**
     * The ReferenceTarget argument must actually be a Reference.
     */
    public void setSendRouting(ReferenceTarget value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof Reference))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setSendRouting((Reference)value);
        else
            throw new AssertionError();
    }

    /**
     * Send routing follows the reference-strength rule under sendRoutingProperty.
     */
    protected void setSendRouting(Reference value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof Reference))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // Ownership depends on whether sendRoutingProperty is STRONG.
        boolean flag = getContext().sendRoutingProperty().getReferenceStrength() == ReferenceStrength.STRONG;
        // No change is made when the new Reference equals the current one.
        if (!value.equals(sendRouting))
        {
            // beforeSet is called with false for send routing.
            beforeSet(getContext().sendRoutingProperty(), this, value, false);
            Reference oldSendRouting = sendRouting;
            sendRouting = value;
            // The Reference is parented and registered only under STRONG strength.
            if (value != null && flag)
            {
                value.setParent(getContext().sendRoutingProperty(), this);
                registerChild(value);
            }
            // The hook sees the previous Reference.
            onSendRoutingChanged(oldSendRouting);
            if (sendRoutingListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)sendRoutingListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().sendRoutingProperty()), value, oldSendRouting);
            }
            // The old Reference is detached only when this strip would have owned it.
            if (oldSendRouting != null && flag)
                oldSendRouting.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * The default does nothing.
     */
    protected void onSendRoutingChanged(Reference oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * This adds a send routing listener for this strip.
     */
    public void addSendRoutingListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is created lazily.
        if (sendRoutingListeners == null)
            sendRoutingListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)sendRoutingListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            sendRoutingListeners.put(this, listenerset);
        }
        // The listener joins this strip's send routing set.
        listenerset.addListener(listener);
    }

    /**
     * This removes a send routing listener.
     */
    public void removeSendRoutingListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This asserts that the map exists.
        if (!assertionsDisabled && !Preconditions.check(sendRoutingListeners != null))
            throw new AssertionError();
        if (sendRoutingListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)sendRoutingListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // An emptied send routing set is removed from the shared map.
                if (listenerset.getListenerCount() == 0)
                    sendRoutingListeners.remove(this);
            }
        }
    }

    /**
     * This returns the mute target.
     */
    public Target4 getMute()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return mute;
    }

    /**
     * A TargetRef is accepted but must be a Target4.
     */
    public void setMute(TargetRef value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof Target4))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setMute((Target4)value);
        else
            throw new AssertionError();
    }

    /**
     * Mute follows the same reference-strength rule as level and pan, under muteProperty.
     */
    protected void setMute(Target4 value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof Target4))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // The strength decides ownership of both the incoming and the outgoing mute target.
        boolean flag = getContext().muteProperty().getReferenceStrength() == ReferenceStrength.STRONG;
        // An equal mute target leaves state and listeners untouched.
        if (!value.equals(mute))
        {
            // beforeSet sees the strip with its old mute.
            beforeSet(getContext().muteProperty(), this, value, false);
            Target4 oldMute = mute;
            mute = value;
            // The target is parented only for STRONG strength.
            if (value != null && flag)
            {
                value.setParent(getContext().muteProperty(), this);
                registerChild(value);
            }
            // onMuteChanged runs before mute listeners.
            onMuteChanged(oldMute);
            if (muteListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)muteListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().muteProperty()), value, oldMute);
            }
            // For STRONG strength the old mute target loses its parent here, after notification.
            if (oldMute != null && flag)
                oldMute.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * The default mute hook is empty.
     */
    protected void onMuteChanged(Target4 oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * This adds a mute listener for this strip.
     */
    public void addMuteListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is created when the first mute listener is added on any strip.
        if (muteListeners == null)
            muteListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)muteListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            muteListeners.put(this, listenerset);
        }
        // The listener joins this strip's mute set.
        listenerset.addListener(listener);
    }

    /**
     * This removes a mute listener.
     */
    public void removeMuteListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This asserts only that the map exists.
        if (!assertionsDisabled && !Preconditions.check(muteListeners != null))
            throw new AssertionError();
        if (muteListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)muteListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // The empty mute set is removed from the map.
                if (listenerset.getListenerCount() == 0)
                    muteListeners.remove(this);
            }
        }
    }

    /**
     * This returns the meter source.
     */
    public MeterSource getMeter()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return meter;
    }

    /**
     * The MeterLinkable must be a MeterSource at runtime.
     */
    public void setMeter(MeterLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof MeterSource))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setMeter((MeterSource)value);
        else
            throw new AssertionError();
    }

    /**
     * Meter follows the reference-strength rule under meterProperty.
     */
    protected void setMeter(MeterSource value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof MeterSource))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // flag decides whether this strip parents the meter source.
        boolean flag = getContext().meterProperty().getReferenceStrength() == ReferenceStrength.STRONG;
        // Setting an equal meter source does nothing.
        if (!value.equals(meter))
        {
            // The ownership flag passed to beforeSet is false.
            beforeSet(getContext().meterProperty(), this, value, false);
            MeterSource oldMeter = meter;
            meter = value;
            // The new meter source is attached only under STRONG strength.
            if (value != null && flag)
            {
                value.setParent(getContext().meterProperty(), this);
                registerChild(value);
            }
            // The hook receives the previous meter source.
            onMeterChanged(oldMeter);
            if (meterListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)meterListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().meterProperty()), value, oldMeter);
            }
            // The previous meter source is detached under the same condition that would have
            // attached it.
            if (oldMeter != null && flag)
                oldMeter.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * The default meter hook is empty.
     */
    protected void onMeterChanged(MeterSource oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * This adds a meter listener for this strip.
     */
    public void addMeterListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is allocated on first use.
        if (meterListeners == null)
            meterListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)meterListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            meterListeners.put(this, listenerset);
        }
        // The listener joins this strip's meter set.
        listenerset.addListener(listener);
    }

    /**
     * This removes a meter listener.
     */
    public void removeMeterListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This asserts that meterListeners has been created.
        if (!assertionsDisabled && !Preconditions.check(meterListeners != null))
            throw new AssertionError();
        if (meterListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)meterListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // An emptied meter set is dropped.
                if (listenerset.getListenerCount() == 0)
                    meterListeners.remove(this);
            }
        }
    }

    /**
     * This returns the modulator value.
     */
    public PushToggleButtonStyle getModulator()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return modulator;
    }

    /**
     * The ModLinkable argument must be a PushToggleButtonStyle at runtime.
     */
    public void setModulator(ModLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof PushToggleButtonStyle))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setModulator((PushToggleButtonStyle)value);
        else
            throw new AssertionError();
    }

    /**
     * The modulator follows the reference-strength rule under modulatorProperty.
     */
    protected void setModulator(PushToggleButtonStyle value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof PushToggleButtonStyle))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // The strength is read from the shared modulatorProperty descriptor.
        boolean flag = getContext().modulatorProperty().getReferenceStrength() == ReferenceStrength.STRONG;
        // An equal modulator means no change and no event.
        if (!value.equals(modulator))
        {
            // beforeSet gets false for the modulator.
            beforeSet(getContext().modulatorProperty(), this, value, false);
            PushToggleButtonStyle oldModulator = modulator;
            modulator = value;
            // Parenting happens only for STRONG strength.
            if (value != null && flag)
            {
                value.setParent(getContext().modulatorProperty(), this);
                registerChild(value);
            }
            // The hook receives the replaced modulator.
            onModulatorChanged(oldModulator);
            if (modulatorListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)modulatorListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().modulatorProperty()), value, oldModulator);
            }
            // The old modulator is detached only under STRONG strength, after the listeners have
            // run.
            if (oldModulator != null && flag)
                oldModulator.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * The default modulator hook is empty.
     */
    protected void onModulatorChanged(PushToggleButtonStyle oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * This adds a modulator listener for this strip.
     */
    public void addModulatorListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is created lazily.
        if (modulatorListeners == null)
            modulatorListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)modulatorListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            modulatorListeners.put(this, listenerset);
        }
        // The listener joins this strip's modulator set.
        listenerset.addListener(listener);
    }

    /**
     * This removes a modulator listener.
     */
    public void removeModulatorListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This asserts only that the map exists.
        if (!assertionsDisabled && !Preconditions.check(modulatorListeners != null))
            throw new AssertionError();
        if (modulatorListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)modulatorListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // The strip's entry is removed when its modulator set empties.
                if (listenerset.getListenerCount() == 0)
                    modulatorListeners.remove(this);
            }
        }
    }

    /**
     * This returns the automation value.
     */
    public Automation getAutomation()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return automation;
    }

    /**
     * The AutomationLinkable argument must be an Automation at runtime.
     */
    public void setAutomation(AutomationLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof Automation))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setAutomation((Automation)value);
        else
            throw new AssertionError();
    }

    /**
     * Automation follows the reference-strength rule under automationProperty.
     */
    protected void setAutomation(Automation value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof Automation))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // flag gates both attaching the new value and detaching the old one.
        boolean flag = getContext().automationProperty().getReferenceStrength() == ReferenceStrength.STRONG;
        // An equal automation value is ignored.
        if (!value.equals(automation))
        {
            // beforeSet is called with false before the field changes.
            beforeSet(getContext().automationProperty(), this, value, false);
            Automation oldAutomation = automation;
            automation = value;
            if (value != null && flag)
            {
                value.setParent(getContext().automationProperty(), this);
                // registerChild takes an AbstractNode, so under STRONG strength the Automation
                // must also be an AbstractNode, or this cast throws ClassCastException.
                registerChild((AbstractNode) value);
            }
            // The hook sees the old automation.
            onAutomationChanged(oldAutomation);
            if (automationListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)automationListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().automationProperty()), value, oldAutomation);
            }
            // The old automation is released only under STRONG strength.
            if (oldAutomation != null && flag)
                oldAutomation.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * The default automation hook is empty.
     */
    protected void onAutomationChanged(Automation oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * This adds an automation listener for this strip.
     */
    public void addAutomationListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is created on first use.
        if (automationListeners == null)
            automationListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)automationListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            automationListeners.put(this, listenerset);
        }
        // The listener joins this strip's automation set.
        listenerset.addListener(listener);
    }

    /**
     * This removes an automation listener.
     */
    public void removeAutomationListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This asserts that automationListeners exists.
        if (!assertionsDisabled && !Preconditions.check(automationListeners != null))
            throw new AssertionError();
        if (automationListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)automationListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // An emptied automation set is removed from the shared map.
                if (listenerset.getListenerCount() == 0)
                    automationListeners.remove(this);
            }
        }
    }

    /**
     * This returns the lane, which init always parents under laneProperty.
     */
    public Lane2 getLane()
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return lane;
    }

    /**
     * The LaneLinkable argument must be a Lane2 at runtime.
     */
    public void setLane(LaneLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(value instanceof Lane2))
            throw new AssertionError();
        if (assertionsDisabled || isAccessAllowed())
            setLane((Lane2)value);
        else
            throw new AssertionError();
    }

    /**
     * Lane is the last always-owned value. The new lane is parented and registered
     * unconditionally, and the old one is detached at the end.
     */
    protected void setLane(Lane2 value)
    {
        if (!assertionsDisabled && value == null)
            throw new AssertionError();
        if (!assertionsDisabled && !(value instanceof Lane2))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // An equal lane leaves the current parent links as they are.
        if (!value.equals(lane))
        {
            // true marks lane as an always-owned property.
            beforeSet(getContext().laneProperty(), this, value, true);
            Lane2 oldLane = lane;
            lane = value;
            if (value != null)
            {
                value.setParent(getContext().laneProperty(), this);
                // The new lane is registered as a child before the hook and the listeners run.
                registerChild(value);
            }
            // The hook receives the old lane, which is still parented to this strip.
            onLaneChanged(oldLane);
            if (laneListeners != null)
            {
                ListenerSet listenerset = (ListenerSet)laneListeners.get(this);
                if (listenerset != null)
                    listenerset.fireValueChanged(new ValueChangeEvent(this, getContext().laneProperty()), value, oldLane);
            }
            // The old lane loses its parent only after everyone has been notified.
            if (oldLane != null)
                oldLane.setParent((ChangeContext)null, (AbstractNode)null);
        }
    }

    /**
     * The default lane hook is empty.
     */
    protected void onLaneChanged(Lane2 oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        else
            return;
    }

    /**
     * This adds a lane listener for this strip.
     */
    public void addLaneListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
            throw new AssertionError();
        // The map is created lazily for the first lane listener on any strip.
        if (laneListeners == null)
            laneListeners = new HashMap();
        ListenerSet listenerset = (ListenerSet)laneListeners.get(this);
        if (listenerset == null)
        {
            listenerset = new ListenerSet();
            laneListeners.put(this, listenerset);
        }
        // The listener joins this strip's lane set.
        listenerset.addListener(listener);
    }

    /**
     * This removes a lane listener from this strip.
     */
    public void removeLaneListener(ValueListener listener)
    {
        if (!assertionsDisabled && !Preconditions.check(listener != null))
            throw new AssertionError();
        if (!assertionsDisabled && !isAccessAllowed())
            throw new AssertionError();
        // This passes once any strip has added a lane listener.
        if (!assertionsDisabled && !Preconditions.check(laneListeners != null))
            throw new AssertionError();
        if (laneListeners != null)
        {
            ListenerSet listenerset = (ListenerSet)laneListeners.get(this);
            if (listenerset != null)
            {
                listenerset.removeListener(listener);
                // The entry is removed when the lane set empties; dispose clears any entry that
                // remains.
                if (listenerset.getListenerCount() == 0)
                    laneListeners.remove(this);
            }
        }
    }

    /**
     * The node-level copy is the same ParameterCopier copy as copy(), returned as an AbstractNode.
     */
    @Override
    public AbstractNode copyNode()
    {
        return copy();
    }

    /**
     * This returns the shared context, so the ParameterType9 view and the ParameterSource3 view
     * below are the same object.
     */
    @Override
    public ParameterType9 getParameterType()
    {
        return getContext();
    }

    /**
     * The container-level copy also goes through copy().
     */
    @Override
    public Container copyContainer()
    {
        return copy();
    }

    /**
     * The parameter source is the shared ChannelStripContext singleton, identical for every strip.
     */
    @Override
    public ParameterSource3 getParameterSource()
    {
        return getContext();
    }

    /**
     * clone returns a ParameterCopier copy, not the result of Object.clone, so no field-by-field
     * shallow copy is made here.
     */
    @Override
    public Object clone()
    {
        return copy();
    }
}
