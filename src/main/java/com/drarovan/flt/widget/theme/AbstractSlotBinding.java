/*
 * Keeps sixteen object-valued slots on a node and gives each one the same life cycle: init fills
 * all of them at once, a typed getter reads one, and a pair of setters replaces one while moving
 * ownership and telling listeners. A replacement calls prepareReferenceChange, assigns the field,
 * adopts the new value when the slot's property in the GLOBAL scope is a strong reference, calls
 * an overridable change hook, fires the slot's listeners and only then releases the old value.
 * Listeners sit in static maps, one per slot, keyed by node instance and created on first
 * registration. dispose drops this node's entries from every map before the base class disposes,
 * and every copy or clone path goes through one ParameterCopier-based copy.
 */
package com.drarovan.flt.widget.theme;

import java.util.HashMap;

import unnamed.BaseNode2;
import unnamed.BindingHost;
import unnamed.Automation;
import unnamed.AutomationLinkable;
import unnamed.Container2;
import unnamed.ContainerRef;
import unnamed.Context3;
import unnamed.MeterLinkable;
import unnamed.MeterSource;
import unnamed.ModLinkable;
import unnamed.ParameterSource3;
import unnamed.PropertyKey;
import unnamed.PushToggleButtonStyle;
import unnamed.ReferenceStrength;
import unnamed.Reference;
import unnamed.ReferenceTarget;
import unnamed.ScopeBase;
import unnamed.Target4;
import unnamed.TargetRef;
import unnamed.ListenerSet;
import unnamed.ValueListener;

/**
 * Abstract base for slot-binding nodes: subclasses construct through the empty constructor and
 * must then call init, because every slot field starts as null and the getters simply return the
 * field. After init, slot changes are meant to go through the setters, which are the only code
 * here that moves ownership and fires listeners.
 */
public abstract class AbstractSlotBinding
    extends BaseNode2
    implements BindingHost
{

    // Listener sets per instance, created lazily and shared across all instances
    private static HashMap headListeners;

    /**
     * Current head value; null until init runs, then replaced through init or setHead(Target4).
     * Ownership of the stored object depends on the reference strength of the GLOBAL scope's
     * headProperty.
     */
    protected Target4 head;

    /**
     * Static map from node instance to the ListenerSet for its tail slot; one map serves every
     * instance of every subclass, and it stays null until the first addTailListener call.
     */
    private static HashMap tailListeners;

    /**
     * Current tail value, the only Automation slot; its setter casts it to AbstractNode before
     * adoptChild.
     */
    protected Automation tail;

    private static HashMap inputListeners;

    /**
     * input and output below share the Reference type but use separate property keys, listener
     * maps and change hooks, so a change to one never notifies listeners of the other.
     */
    protected Reference input;

    private static HashMap outputListeners;

    protected Reference output;

    private static HashMap leadListeners;

    /**
     * lead, follow, guide and anchor all hold a PushToggleButtonStyle and are set through
     * ModLinkable on the public side; each keeps its own listener map keyed by node.
     */
    protected PushToggleButtonStyle lead;

    private static HashMap followListeners;

    protected PushToggleButtonStyle follow;

    private static HashMap guideListeners;

    protected PushToggleButtonStyle guide;

    private static HashMap anchorListeners;

    protected PushToggleButtonStyle anchor;

    private static HashMap clipListeners;

    /**
     * clip and marker both hold a Container2 and accept a ContainerRef from outside, which must in
     * fact be a Container2 instance.
     */
    protected Container2 clip;

    private static HashMap markerListeners;

    protected Container2 marker;

    private static HashMap cursorListeners;

    /**
     * cursor and cue hold MeterSource values and accept a MeterLinkable on their public setters.
     */
    protected MeterSource cursor;

    private static HashMap cueListeners;

    protected MeterSource cue;

    private static HashMap padListeners;

    /**
     * pad, tag, label and note share Target4 with head, and like head take a TargetRef in their
     * public setters.
     */
    protected Target4 pad;

    private static HashMap tagListeners;

    protected Target4 tag;

    private static HashMap labelListeners;

    protected Target4 label;

    private static HashMap noteListeners;

    protected Target4 note;

    /**
     * True when assertions are off for this class, so every guard written as "!assertionsDisabled
     * && ..." is evaluated only when the JVM runs with assertions enabled; with them off, none of
     * the precondition or access checks in this class run at all.
     */
    static final boolean assertionsDisabled =
        !AbstractSlotBinding.class.desiredAssertionStatus();

    /**
     * Leaves every slot null; a subclass has to follow construction with init before any getter
     * result is meaningful.
     */
    protected AbstractSlotBinding()
    {
    }

    /**
     * Fills all sixteen slots in one pass, checking each argument against null before assigning
     * it, in parameter order, so with assertions on a null argument stops the call with the
     * earlier slots already written. Unlike the setters, init only writes fields: it calls no
     * prepareReferenceChange, sets no owner, calls no change hook and fires no listener, so it
     * suits first-time setup rather than later edits.
     */
    protected final void init(Target4 head, Automation tail, Reference input,
                              Reference output, PushToggleButtonStyle lead,
                              PushToggleButtonStyle follow,
                              PushToggleButtonStyle guide,
                              PushToggleButtonStyle anchor, Container2 clip,
                              Container2 marker, MeterSource cursor,
                              MeterSource cue, Target4 pad, Target4 tag,
                              Target4 label, Target4 note)
    {
        // A null head raises AssertionError before anything is stored; the same check is repeated
        // for each slot in turn below.
        if (!assertionsDisabled && !Preconditions.check(head != null))
        {
            throw new AssertionError();
        }

        this.head = head;
        if (!assertionsDisabled && !Preconditions.check(tail != null))
        {
            throw new AssertionError();
        }

        this.tail = tail;
        if (!assertionsDisabled && !Preconditions.check(input != null))
        {
            throw new AssertionError();
        }

        this.input = input;
        if (!assertionsDisabled && !Preconditions.check(output != null))
        {
            throw new AssertionError();
        }

        this.output = output;
        if (!assertionsDisabled && !Preconditions.check(lead != null))
        {
            throw new AssertionError();
        }

        this.lead = lead;
        if (!assertionsDisabled && !Preconditions.check(follow != null))
        {
            throw new AssertionError();
        }

        this.follow = follow;
        if (!assertionsDisabled && !Preconditions.check(guide != null))
        {
            throw new AssertionError();
        }

        this.guide = guide;
        if (!assertionsDisabled && !Preconditions.check(anchor != null))
        {
            throw new AssertionError();
        }

        this.anchor = anchor;
        if (!assertionsDisabled && !Preconditions.check(clip != null))
        {
            throw new AssertionError();
        }

        this.clip = clip;
        if (!assertionsDisabled && !Preconditions.check(marker != null))
        {
            throw new AssertionError();
        }

        this.marker = marker;
        if (!assertionsDisabled && !Preconditions.check(cursor != null))
        {
            throw new AssertionError();
        }

        this.cursor = cursor;
        if (!assertionsDisabled && !Preconditions.check(cue != null))
        {
            throw new AssertionError();
        }

        this.cue = cue;
        if (!assertionsDisabled && !Preconditions.check(pad != null))
        {
            throw new AssertionError();
        }

        this.pad = pad;
        if (!assertionsDisabled && !Preconditions.check(tag != null))
        {
            throw new AssertionError();
        }

        this.tag = tag;
        if (!assertionsDisabled && !Preconditions.check(label != null))
        {
            throw new AssertionError();
        }

        this.label = label;
        if (!assertionsDisabled && !Preconditions.check(note != null))
        {
            throw new AssertionError();
        }

        // note is the last slot written; once this line runs every field holds the value passed
        // in.
        this.note = note;

    }

    /**
     * Ends this node's life: it must not already be disposed, then every static listener map that
     * exists loses this node's entry, and only after that does the base class dispose run. The
     * slot fields themselves are left as they are.
     */
    @Override
    public void dispose()
    {
        // Disposing twice fails here when assertions are on; with them off the removals below run
        // again and find nothing.
        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        // Maps that were never created (no listener of that kind was ever added on any node) are
        // skipped, since remove on a null map would throw.
        if (headListeners != null)
        {
            // Removing the whole entry discards every head listener of this node at once; other
            // nodes' entries in the same static map are untouched.
            headListeners.remove(this);
        }

        if (tailListeners != null)
        {
            tailListeners.remove(this);
        }

        if (inputListeners != null)
        {
            inputListeners.remove(this);
        }

        if (outputListeners != null)
        {
            outputListeners.remove(this);
        }

        if (leadListeners != null)
        {
            leadListeners.remove(this);
        }

        if (followListeners != null)
        {
            followListeners.remove(this);
        }

        if (guideListeners != null)
        {
            guideListeners.remove(this);
        }

        if (anchorListeners != null)
        {
            anchorListeners.remove(this);
        }

        if (clipListeners != null)
        {
            clipListeners.remove(this);
        }

        if (markerListeners != null)
        {
            markerListeners.remove(this);
        }

        if (cursorListeners != null)
        {
            cursorListeners.remove(this);
        }

        if (cueListeners != null)
        {
            cueListeners.remove(this);
        }

        if (padListeners != null)
        {
            padListeners.remove(this);
        }

        if (tagListeners != null)
        {
            tagListeners.remove(this);
        }

        if (labelListeners != null)
        {
            labelListeners.remove(this);
        }

        if (noteListeners != null)
        {
            noteListeners.remove(this);
        }

        // The base class is disposed last, so listener entries are already gone while the base
        // class tears down.
        super.dispose();
    }

    /**
     * Builds a new ParameterCopier per call and asks it to copy this node; copyContainer,
     * copyNode, copyAbstractNode and clone at the end of the class all return this result.
     */
    public CopyableNode copy()
    {
        com.drarovan.ramona.core.ParameterCopier copier =
            new com.drarovan.ramona.core.ParameterCopier();
        // The copier's result is cast back to CopyableNode, so it has to return an object of that
        // type or a ClassCastException follows.
        return (CopyableNode) copier.copy((CopyableNode) this);
    }

    /**
     * Returns Scope.GLOBAL on every call; each setter asks this scope for its slot's property key
     * and that key's reference strength, so overriding it changes which keys and which ownership
     * rules every slot uses.
     */
    public Scope getContext()
    {
        return Scope.GLOBAL;
    }

    /**
     * Returns the stored head, or null before init; only the access check runs first, and no copy
     * is made.
     */
    public Target4 getHead()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.head;
    }

    /**
     * Public entry for a head change that takes the wider TargetRef type; after checking that
     * access is allowed and that the value really is a Target4, it hands the cast value to the
     * protected setter that does the work.
     */
    public void setHead(TargetRef value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        // instanceof is false for null, so with assertions on a null value fails here; with them
        // off a null passes the cast and stops at head.equals in the protected setter with a
        // NullPointerException.
        if (!assertionsDisabled && !Preconditions.check(value instanceof Target4))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        // With assertions off, a TargetRef that is not a Target4 makes this cast throw
        // ClassCastException, so no state changes in that case either.
        this.setHead((Target4) value);
    }

    /**
     * Replaces the head slot and carries out the full change sequence shared by every setter in
     * this class; the step order below matters because listeners run between adopting the new
     * value and releasing the old one.
     */
    protected void setHead(Target4 head)
    {
        // Guards the equals call below, which would otherwise throw on a null argument.
        if (!assertionsDisabled && head == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(head instanceof Target4))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        // migrate gates both ends of the ownership move: when it is true the new value is adopted
        // and the old one released, when false neither happens and the slot only points at the
        // object.
        boolean migrate;

        // Only strong references take over ownership of the assigned value
        migrate = this.getContext().headProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // Setting a value equal to the current one is a no-op: no prepareReferenceChange, no hook
        // and no event. When the slot is still null (say init was never called) equals with null
        // is false, so the change goes through with a null oldValue.
        if (!head.equals(this.head))
        {
            // Runs before the field is written, so prepareReferenceChange still sees the old head
            // in place when it receives the property, this node and the incoming value.
            this.prepareReferenceChange(this.getContext().headProperty(), this, head, false);
            // The previous value is kept for the change hook, the listener event and the final
            // release step.
            Target4 oldValue = this.head;
            this.head = head;

            // The new value is given this node and the head property as owner and adopted as a
            // child before anyone is notified; the null test cannot fail after the earlier checks
            // but keeps the pattern uniform.
            if (head != null && migrate)
            {
                head.setOwner(this.getContext().headProperty(), this);
                adoptChild(head);
            }

            // Subclass hook called with the previous value after the field and ownership are
            // updated; a subclass can read getHead for the new value here.
            this.onHeadChanged(oldValue);

            // Nothing fires when no node has ever registered a head listener, or when this node
            // has none.
            if (headListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) headListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().headProperty());
                    // Listeners receive an event naming this node and headProperty, then the new
                    // value first and the old value second; the old value is still owned by this
                    // node at this point.
                    listeners.fireValueChanged(event, head, oldValue);
                }
            }

            // Releasing last means a listener that inspects the previous value still sees it
            // attached; after this the old value has a null owner and a null property, while the
            // new one stays owned.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Empty by default apart from the access check; subclasses override it to react to a head
     * change, receiving the value that was replaced.
     */
    protected void onHeadChanged(Target4 oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Registers a head listener for this node; the listener must be non-null, access must be
     * allowed and the node must not be disposed.
     */
    public void addHeadListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        // The shared map is created on the first registration by any node and is never set back to
        // null afterwards.
        if (headListeners == null)
        {
            headListeners = new HashMap();
        }

        // Each node gets its own ListenerSet on first use; for example, two calls with listeners A
        // and B leave one entry holding both.
        ListenerSet listeners = (ListenerSet) headListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            headListeners.put(this, listeners);
        }

        // Whether adding the same listener twice keeps one or two copies is up to ListenerSet.
        listeners.addListener(w);
    }

    /**
     * Unregisters a head listener from this node's set and drops the set once it is empty.
     */
    public void removeHeadListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        // Removing before any node has ever added a head listener trips this check with assertions
        // on; with them off the null test below makes the call do nothing.
        if (!assertionsDisabled && !Preconditions.check(headListeners != null))
        {
            throw new AssertionError();
        }

        if (headListeners != null)
        {
            ListenerSet listeners = (ListenerSet) headListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                // Example: with A and B registered, removing A leaves a set of one and keeps the
                // entry; removing B brings the count to 0 and deletes the entry, so the next add
                // starts a fresh ListenerSet.
                if (listeners.getListenerCount() == 0)
                {
                    headListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the stored tail Automation, or null before init, after the access check.
     */
    public Automation getTail()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.tail;
    }

    /**
     * Takes an AutomationLinkable, checks it is an Automation and passes it on; a non-Automation
     * value fails the assertion, or with assertions off fails the cast.
     */
    public void setTail(AutomationLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof Automation))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setTail((Automation) value);
    }

    /**
     * Same change sequence as head, keyed by tailProperty; an equal value returns without doing
     * anything.
     */
    protected void setTail(Automation tail)
    {
        if (!assertionsDisabled && tail == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(tail instanceof Automation))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        // Strength is read from tailProperty of the GLOBAL scope, so head and tail can follow
        // different ownership rules.
        migrate = this.getContext().tailProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // A null current tail compares unequal, so the first real assignment after an incomplete
        // init still runs the full sequence.
        if (!tail.equals(this.tail))
        {
            // prepareReferenceChange is given tailProperty while the old tail is still in the
            // field.
            this.prepareReferenceChange(this.getContext().tailProperty(), this, tail, false);
            Automation oldValue = this.tail;
            this.tail = tail;

            if (tail != null && migrate)
            {
                tail.setOwner(this.getContext().tailProperty(), this);
                // The tail is cast to AbstractNode for adoptChild; if an Automation instance were
                // not an AbstractNode this cast would throw after the owner had already been set
                // on the line above.
                adoptChild((com.drarovan.ramona.core.AbstractNode) tail);
            }

            this.onTailChanged(oldValue);

            if (tailListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) tailListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().tailProperty());
                    // Event order is new then old, the same as every other slot.
                    listeners.fireValueChanged(event, tail, oldValue);
                }
            }

            // The old tail loses its owner only after hook and listeners have run.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Override point for tail changes; receives the replaced Automation.
     */
    protected void onTailChanged(Automation oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds a tail listener for this node, creating the static map and then this node's set on
     * demand.
     */
    public void addTailListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (tailListeners == null)
        {
            tailListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) tailListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            tailListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes a tail listener; the entry is deleted when its set becomes empty, and a missing map
     * or entry is ignored once assertions are off.
     */
    public void removeTailListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(tailListeners != null))
        {
            throw new AssertionError();
        }

        if (tailListeners != null)
        {
            ListenerSet listeners = (ListenerSet) tailListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    tailListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the stored input Reference; null until init.
     */
    public Reference getInput()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.input;
    }

    /**
     * Accepts a ReferenceTarget, checks it is a Reference and forwards it to the protected setter.
     */
    public void setInput(ReferenceTarget value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof Reference))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setInput((Reference) value);
    }

    /**
     * Replaces input using inputProperty for the strength test, the prepare step, the owner
     * assignment and the event.
     */
    protected void setInput(Reference input)
    {
        if (!assertionsDisabled && input == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(input instanceof Reference))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().inputProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // Equality decides whether anything happens: re-setting the same Reference leaves
        // ownership untouched and fires nothing.
        if (!input.equals(this.input))
        {
            this.prepareReferenceChange(this.getContext().inputProperty(), this, input, false);
            Reference oldValue = this.input;
            this.input = input;

            if (input != null && migrate)
            {
                // With a strong inputProperty the new Reference is owned by this node under
                // inputProperty before the hook runs.
                input.setOwner(this.getContext().inputProperty(), this);
                adoptChild(input);
            }

            // onInputChanged receives the old Reference, which may be null if the slot was never
            // filled.
            this.onInputChanged(oldValue);

            if (inputListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) inputListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().inputProperty());
                    // Only this node's input listeners hear this; output listeners sit in a
                    // separate map.
                    listeners.fireValueChanged(event, input, oldValue);
                }
            }

            // A weak inputProperty skips this step as well as the adopt step, so the old Reference
            // keeps whatever owner it had.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Subclass hook for input changes; the default only checks access.
     */
    protected void onInputChanged(Reference oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Registers an input listener on this node; a disposed node is rejected when assertions are
     * on.
     */
    public void addInputListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (inputListeners == null)
        {
            inputListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) inputListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            inputListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Unregisters an input listener; once the last one goes the node's entry leaves
     * inputListeners.
     */
    public void removeInputListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(inputListeners != null))
        {
            throw new AssertionError();
        }

        if (inputListeners != null)
        {
            ListenerSet listeners = (ListenerSet) inputListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    inputListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the stored output Reference; null until init.
     */
    public Reference getOutput()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.output;
    }

    /**
     * Same wrapper shape as setInput but targets the output slot and outputProperty.
     */
    public void setOutput(ReferenceTarget value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof Reference))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setOutput((Reference) value);
    }

    /**
     * Change sequence for output: prepare, assign, adopt when strong, hook, notify, release.
     */
    protected void setOutput(Reference output)
    {
        if (!assertionsDisabled && output == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(output instanceof Reference))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().outputProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // An output equal to the current one returns at once.
        if (!output.equals(this.output))
        {
            this.prepareReferenceChange(this.getContext().outputProperty(), this, output, false);
            Reference oldValue = this.output;
            this.output = output;

            if (output != null && migrate)
            {
                // Ownership of the new output is tied to outputProperty, not inputProperty, even
                // though both slots hold Reference values.
                output.setOwner(this.getContext().outputProperty(), this);
                adoptChild(output);
            }

            this.onOutputChanged(oldValue);

            if (outputListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) outputListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().outputProperty());
                    // Listeners receive the outputProperty event with new and old values.
                    listeners.fireValueChanged(event, output, oldValue);
                }
            }

            // Release of the previous output happens last so listeners can still reach its owner.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Override point for output changes; gets the previous Reference.
     */
    protected void onOutputChanged(Reference oldValue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds an output listener, creating outputListeners and this node's set if needed.
     */
    public void addOutputListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (outputListeners == null)
        {
            outputListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) outputListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            outputListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes an output listener and drops this node's entry when its set is empty.
     */
    public void removeOutputListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(outputListeners != null))
        {
            throw new AssertionError();
        }

        if (outputListeners != null)
        {
            ListenerSet listeners = (ListenerSet) outputListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    outputListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current lead style; null until init.
     */
    public PushToggleButtonStyle getLead()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.lead;
    }

    /**
     * Accepts a ModLinkable and requires it to be a PushToggleButtonStyle before forwarding; the
     * same wrapper shape is used for follow, guide and anchor.
     */
    public void setLead(ModLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof PushToggleButtonStyle))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setLead((PushToggleButtonStyle) value);
    }

    /**
     * Replaces lead through leadProperty with the standard sequence; unchanged values are ignored.
     */
    protected void setLead(PushToggleButtonStyle lead)
    {
        if (!assertionsDisabled && lead == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(lead instanceof PushToggleButtonStyle))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        // leadProperty's strength alone decides whether lead values are adopted and released.
        migrate = this.getContext().leadProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        if (!lead.equals(this.lead))
        {
            // prepareReferenceChange is called with the outgoing lead still stored.
            this.prepareReferenceChange(this.getContext().leadProperty(), this, lead, false);
            PushToggleButtonStyle oldValue = this.lead;
            this.lead = lead;

            if (lead != null && migrate)
            {
                lead.setOwner(this.getContext().leadProperty(), this);
                adoptChild(lead);
            }

            // The hook is passed the old lead even though its parameter is named lead.
            this.onLeadChanged(oldValue);

            if (leadListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) leadListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().leadProperty());
                    // Event carries leadProperty, then the new lead and the old lead.
                    listeners.fireValueChanged(event, lead, oldValue);
                }
            }

            // The old lead is detached only when leadProperty is strong and a previous value
            // existed.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Default hook for lead changes; its argument is the style that was replaced, as passed by
     * setLead.
     */
    protected void onLeadChanged(PushToggleButtonStyle lead)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Registers a lead listener for this node under the shared leadListeners map.
     */
    public void addLeadListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (leadListeners == null)
        {
            leadListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) leadListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            leadListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes a lead listener; an empty set is removed from the map so it no longer holds a
     * reference to this node.
     */
    public void removeLeadListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(leadListeners != null))
        {
            throw new AssertionError();
        }

        if (leadListeners != null)
        {
            ListenerSet listeners = (ListenerSet) leadListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    leadListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current follow style; null until init.
     */
    public PushToggleButtonStyle getFollow()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.follow;
    }

    /**
     * ModLinkable entry for follow; wrong types fail the assertion or the cast.
     */
    public void setFollow(ModLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof PushToggleButtonStyle))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setFollow((PushToggleButtonStyle) value);
    }

    /**
     * Standard change sequence for follow, keyed by followProperty.
     */
    protected void setFollow(PushToggleButtonStyle follow)
    {
        if (!assertionsDisabled && follow == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(follow instanceof PushToggleButtonStyle))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().followProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // Re-setting an equal follow style triggers nothing.
        if (!follow.equals(this.follow))
        {
            this.prepareReferenceChange(this.getContext().followProperty(), this, follow, false);
            PushToggleButtonStyle oldValue = this.follow;
            this.follow = follow;

            // Strong followProperty: the new style is owned by this node and adopted before
            // notification.
            if (follow != null && migrate)
            {
                follow.setOwner(this.getContext().followProperty(), this);
                adoptChild(follow);
            }

            // onFollowChanged gets the previous style.
            this.onFollowChanged(oldValue);

            if (followListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) followListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().followProperty());
                    // Fires to follow listeners only; lead, guide and anchor listeners are held in
                    // other maps.
                    listeners.fireValueChanged(event, follow, oldValue);
                }
            }

            // Previous follow style is released after notification when strong.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Override point for follow changes; argument is the replaced value.
     */
    protected void onFollowChanged(PushToggleButtonStyle follow)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds a follow listener, creating the map and set on first use.
     */
    public void addFollowListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (followListeners == null)
        {
            followListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) followListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            followListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes a follow listener and drops an empty set.
     */
    public void removeFollowListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(followListeners != null))
        {
            throw new AssertionError();
        }

        if (followListeners != null)
        {
            ListenerSet listeners = (ListenerSet) followListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    followListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current guide style; null until init.
     */
    public PushToggleButtonStyle getGuide()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.guide;
    }

    /**
     * ModLinkable entry for guide, forwarding after the type check.
     */
    public void setGuide(ModLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof PushToggleButtonStyle))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setGuide((PushToggleButtonStyle) value);
    }

    /**
     * Standard change sequence for guide using guideProperty.
     */
    protected void setGuide(PushToggleButtonStyle guide)
    {
        if (!assertionsDisabled && guide == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(guide instanceof PushToggleButtonStyle))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().guideProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // An equal guide value leaves the node unchanged and silent.
        if (!guide.equals(this.guide))
        {
            this.prepareReferenceChange(this.getContext().guideProperty(), this, guide, false);
            PushToggleButtonStyle oldValue = this.guide;
            this.guide = guide;

            if (guide != null && migrate)
            {
                // The new guide is bound to this node under guideProperty only when that property
                // is strong.
                guide.setOwner(this.getContext().guideProperty(), this);
                adoptChild(guide);
            }

            // Hook runs after the assignment, before listeners, with the old guide.
            this.onGuideChanged(oldValue);

            if (guideListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) guideListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().guideProperty());
                    // Listeners see the new guide first and the old one second.
                    listeners.fireValueChanged(event, guide, oldValue);
                }
            }

            // Old guide loses its owner last, when strong.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Default guide hook; receives the replaced style.
     */
    protected void onGuideChanged(PushToggleButtonStyle guide)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds a guide listener for this node.
     */
    public void addGuideListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (guideListeners == null)
        {
            guideListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) guideListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            guideListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes a guide listener; with assertions off, a call before any guide listener exists does
     * nothing.
     */
    public void removeGuideListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(guideListeners != null))
        {
            throw new AssertionError();
        }

        if (guideListeners != null)
        {
            ListenerSet listeners = (ListenerSet) guideListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    guideListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current anchor style; null until init.
     */
    public PushToggleButtonStyle getAnchor()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.anchor;
    }

    /**
     * ModLinkable entry for anchor, checked and cast to PushToggleButtonStyle.
     */
    public void setAnchor(ModLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof PushToggleButtonStyle))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setAnchor((PushToggleButtonStyle) value);
    }

    /**
     * Standard change sequence for anchor using anchorProperty.
     */
    protected void setAnchor(PushToggleButtonStyle anchor)
    {
        if (!assertionsDisabled && anchor == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(anchor instanceof PushToggleButtonStyle))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().anchorProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // Equal anchor values skip the whole sequence.
        if (!anchor.equals(this.anchor))
        {
            this.prepareReferenceChange(this.getContext().anchorProperty(), this, anchor, false);
            PushToggleButtonStyle oldValue = this.anchor;
            this.anchor = anchor;

            if (anchor != null && migrate)
            {
                // With a strong anchorProperty the new style gets this node as owner and is
                // adopted.
                anchor.setOwner(this.getContext().anchorProperty(), this);
                adoptChild(anchor);
            }

            // onAnchorChanged is called with the old anchor.
            this.onAnchorChanged(oldValue);

            if (anchorListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) anchorListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().anchorProperty());
                    // Anchor listeners receive the anchorProperty event with new and old values.
                    listeners.fireValueChanged(event, anchor, oldValue);
                }
            }

            // The previous anchor is released after listeners have run.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Default anchor hook; argument is the value that was replaced.
     */
    protected void onAnchorChanged(PushToggleButtonStyle anchor)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds an anchor listener, creating storage on demand.
     */
    public void addAnchorListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (anchorListeners == null)
        {
            anchorListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) anchorListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            anchorListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes an anchor listener and drops the entry once empty.
     */
    public void removeAnchorListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(anchorListeners != null))
        {
            throw new AssertionError();
        }

        if (anchorListeners != null)
        {
            ListenerSet listeners = (ListenerSet) anchorListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    anchorListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current clip container; null until init.
     */
    public Container2 getClip()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.clip;
    }

    /**
     * Accepts a ContainerRef, requires a Container2 and forwards it.
     */
    public void setClip(ContainerRef value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof Container2))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setClip((Container2) value);
    }

    /**
     * Standard change sequence for clip using clipProperty.
     */
    protected void setClip(Container2 clip)
    {
        if (!assertionsDisabled && clip == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(clip instanceof Container2))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().clipProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // An equal clip container does nothing.
        if (!clip.equals(this.clip))
        {
            this.prepareReferenceChange(this.getContext().clipProperty(), this, clip, false);
            Container2 oldValue = this.clip;
            this.clip = clip;

            if (clip != null && migrate)
            {
                // When clipProperty is strong the container is owned by this node and adopted as a
                // child.
                clip.setOwner(this.getContext().clipProperty(), this);
                adoptChild(clip);
            }

            // The hook receives the previous clip.
            this.onClipChanged(oldValue);

            if (clipListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) clipListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().clipProperty());
                    // Clip listeners are told new then old.
                    listeners.fireValueChanged(event, clip, oldValue);
                }
            }

            // Old clip is detached last when strong.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Default clip hook; gets the replaced container.
     */
    protected void onClipChanged(Container2 clip)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds a clip listener for this node.
     */
    public void addClipListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (clipListeners == null)
        {
            clipListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) clipListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            clipListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes a clip listener; the entry disappears with its last listener.
     */
    public void removeClipListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(clipListeners != null))
        {
            throw new AssertionError();
        }

        if (clipListeners != null)
        {
            ListenerSet listeners = (ListenerSet) clipListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    clipListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current marker container; null until init.
     */
    public Container2 getMarker()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.marker;
    }

    /**
     * ContainerRef entry for marker; it shares a type with clip but not a property key or listener
     * map.
     */
    public void setMarker(ContainerRef value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof Container2))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setMarker((Container2) value);
    }

    /**
     * Standard change sequence for marker using markerProperty.
     */
    protected void setMarker(Container2 marker)
    {
        if (!assertionsDisabled && marker == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(marker instanceof Container2))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().markerProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // An equal marker returns without any effect.
        if (!marker.equals(this.marker))
        {
            this.prepareReferenceChange(this.getContext().markerProperty(), this, marker, false);
            Container2 oldValue = this.marker;
            this.marker = marker;

            if (marker != null && migrate)
            {
                // Ownership of a new marker follows markerProperty's strength, independent of
                // clipProperty.
                marker.setOwner(this.getContext().markerProperty(), this);
                adoptChild(marker);
            }

            // onMarkerChanged gets the previous marker.
            this.onMarkerChanged(oldValue);

            if (markerListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) markerListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().markerProperty());
                    // Marker listeners receive the markerProperty event.
                    listeners.fireValueChanged(event, marker, oldValue);
                }
            }

            // The old marker is released after notification when strong.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Default marker hook; receives the replaced container.
     */
    protected void onMarkerChanged(Container2 marker)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds a marker listener, creating the map and set if absent.
     */
    public void addMarkerListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (markerListeners == null)
        {
            markerListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) markerListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            markerListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes a marker listener and drops an empty set.
     */
    public void removeMarkerListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(markerListeners != null))
        {
            throw new AssertionError();
        }

        if (markerListeners != null)
        {
            ListenerSet listeners = (ListenerSet) markerListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    markerListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current cursor meter source; null until init.
     */
    public MeterSource getCursor()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.cursor;
    }

    /**
     * Accepts a MeterLinkable, requires a MeterSource and forwards it.
     */
    public void setCursor(MeterLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof MeterSource))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setCursor((MeterSource) value);
    }

    /**
     * Standard change sequence for cursor using cursorProperty.
     */
    protected void setCursor(MeterSource cursor)
    {
        if (!assertionsDisabled && cursor == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(cursor instanceof MeterSource))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().cursorProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // An equal cursor source leaves everything as is.
        if (!cursor.equals(this.cursor))
        {
            this.prepareReferenceChange(this.getContext().cursorProperty(), this, cursor, false);
            MeterSource oldValue = this.cursor;
            this.cursor = cursor;

            if (cursor != null && migrate)
            {
                // Strong cursorProperty: the new source is owned and adopted by this node.
                cursor.setOwner(this.getContext().cursorProperty(), this);
                adoptChild(cursor);
            }

            // Hook runs with the previous cursor source.
            this.onCursorChanged(oldValue);

            if (cursorListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) cursorListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().cursorProperty());
                    // Cursor listeners are told new then old.
                    listeners.fireValueChanged(event, cursor, oldValue);
                }
            }

            // The previous cursor source loses its owner last.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Default cursor hook; argument is the replaced source.
     */
    protected void onCursorChanged(MeterSource cursor)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds a cursor listener for this node.
     */
    public void addCursorListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (cursorListeners == null)
        {
            cursorListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) cursorListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            cursorListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes a cursor listener; an empty set is dropped from cursorListeners.
     */
    public void removeCursorListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(cursorListeners != null))
        {
            throw new AssertionError();
        }

        if (cursorListeners != null)
        {
            ListenerSet listeners = (ListenerSet) cursorListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    cursorListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current cue meter source; null until init.
     */
    public MeterSource getCue()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.cue;
    }

    /**
     * MeterLinkable entry for cue; it shares a type with cursor but keeps its own property and
     * listeners.
     */
    public void setCue(MeterLinkable value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof MeterSource))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setCue((MeterSource) value);
    }

    /**
     * Standard change sequence for cue using cueProperty.
     */
    protected void setCue(MeterSource cue)
    {
        if (!assertionsDisabled && cue == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(cue instanceof MeterSource))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().cueProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // An equal cue does nothing.
        if (!cue.equals(this.cue))
        {
            this.prepareReferenceChange(this.getContext().cueProperty(), this, cue, false);
            MeterSource oldValue = this.cue;
            this.cue = cue;

            if (cue != null && migrate)
            {
                // With a strong cueProperty the new cue is owned by this node and adopted.
                cue.setOwner(this.getContext().cueProperty(), this);
                adoptChild(cue);
            }

            // onCueChanged receives the old cue.
            this.onCueChanged(oldValue);

            if (cueListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) cueListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().cueProperty());
                    // Cue listeners receive new then old under cueProperty.
                    listeners.fireValueChanged(event, cue, oldValue);
                }
            }

            // The old cue is released last when strong.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Default cue hook; gets the replaced source.
     */
    protected void onCueChanged(MeterSource cue)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds a cue listener, creating storage on first use.
     */
    public void addCueListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (cueListeners == null)
        {
            cueListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) cueListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            cueListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes a cue listener and drops the entry when empty.
     */
    public void removeCueListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(cueListeners != null))
        {
            throw new AssertionError();
        }

        if (cueListeners != null)
        {
            ListenerSet listeners = (ListenerSet) cueListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    cueListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current pad target; null until init.
     */
    public Target4 getPad()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.pad;
    }

    /**
     * TargetRef entry for pad, checked as Target4 like head.
     */
    public void setPad(TargetRef value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof Target4))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setPad((Target4) value);
    }

    /**
     * Standard change sequence for pad using padProperty.
     */
    protected void setPad(Target4 pad)
    {
        if (!assertionsDisabled && pad == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(pad instanceof Target4))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().padProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // An equal pad is ignored.
        if (!pad.equals(this.pad))
        {
            this.prepareReferenceChange(this.getContext().padProperty(), this, pad, false);
            Target4 oldValue = this.pad;
            this.pad = pad;

            if (pad != null && migrate)
            {
                // The new pad is owned under padProperty when that property is strong.
                pad.setOwner(this.getContext().padProperty(), this);
                adoptChild(pad);
            }

            // Hook receives the previous pad.
            this.onPadChanged(oldValue);

            if (padListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) padListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().padProperty());
                    // Pad listeners are told new then old.
                    listeners.fireValueChanged(event, pad, oldValue);
                }
            }

            // Previous pad is released after notification when strong.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Default pad hook; argument is the replaced target.
     */
    protected void onPadChanged(Target4 pad)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds a pad listener for this node.
     */
    public void addPadListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (padListeners == null)
        {
            padListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) padListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            padListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes a pad listener; an empty set leaves padListeners.
     */
    public void removePadListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(padListeners != null))
        {
            throw new AssertionError();
        }

        if (padListeners != null)
        {
            ListenerSet listeners = (ListenerSet) padListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    padListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current tag target; null until init.
     */
    public Target4 getTag()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.tag;
    }

    /**
     * TargetRef entry for tag, forwarded after the Target4 check.
     */
    public void setTag(TargetRef value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof Target4))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setTag((Target4) value);
    }

    /**
     * Standard change sequence for tag using tagProperty.
     */
    protected void setTag(Target4 tag)
    {
        if (!assertionsDisabled && tag == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(tag instanceof Target4))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().tagProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // An equal tag does nothing.
        if (!tag.equals(this.tag))
        {
            this.prepareReferenceChange(this.getContext().tagProperty(), this, tag, false);
            Target4 oldValue = this.tag;
            this.tag = tag;

            if (tag != null && migrate)
            {
                // With a strong tagProperty the new tag is owned and adopted.
                tag.setOwner(this.getContext().tagProperty(), this);
                adoptChild(tag);
            }

            // onTagChanged gets the old tag.
            this.onTagChanged(oldValue);

            if (tagListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) tagListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().tagProperty());
                    // Tag listeners receive the tagProperty event with new then old.
                    listeners.fireValueChanged(event, tag, oldValue);
                }
            }

            // The old tag is detached last when strong.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Default tag hook; receives the replaced target.
     */
    protected void onTagChanged(Target4 tag)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds a tag listener, creating the map and set on demand.
     */
    public void addTagListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (tagListeners == null)
        {
            tagListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) tagListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            tagListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes a tag listener and drops an empty set.
     */
    public void removeTagListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(tagListeners != null))
        {
            throw new AssertionError();
        }

        if (tagListeners != null)
        {
            ListenerSet listeners = (ListenerSet) tagListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    tagListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current label target; null until init.
     */
    public Target4 getLabel()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.label;
    }

    /**
     * TargetRef entry for label, forwarded after the Target4 check.
     */
    public void setLabel(TargetRef value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof Target4))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setLabel((Target4) value);
    }

    /**
     * Standard change sequence for label using labelProperty.
     */
    protected void setLabel(Target4 label)
    {
        if (!assertionsDisabled && label == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(label instanceof Target4))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().labelProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // An equal label returns at once.
        if (!label.equals(this.label))
        {
            this.prepareReferenceChange(this.getContext().labelProperty(), this, label, false);
            Target4 oldValue = this.label;
            this.label = label;

            if (label != null && migrate)
            {
                // The new label is owned by this node under labelProperty when strong.
                label.setOwner(this.getContext().labelProperty(), this);
                adoptChild(label);
            }

            // Hook runs with the previous label.
            this.onLabelChanged(oldValue);

            if (labelListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) labelListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().labelProperty());
                    // Label listeners are told new then old.
                    listeners.fireValueChanged(event, label, oldValue);
                }
            }

            // The previous label is released after listeners run.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Default label hook; gets the replaced target.
     */
    protected void onLabelChanged(Target4 label)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds a label listener for this node.
     */
    public void addLabelListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (labelListeners == null)
        {
            labelListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) labelListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            labelListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes a label listener; the entry goes with its last listener.
     */
    public void removeLabelListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(labelListeners != null))
        {
            throw new AssertionError();
        }

        if (labelListeners != null)
        {
            ListenerSet listeners = (ListenerSet) labelListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    labelListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current note target; null until init.
     */
    public Target4 getNote()
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        return this.note;
    }

    /**
     * TargetRef entry for note, the last of the five Target4 slots.
     */
    public void setNote(TargetRef value)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(value instanceof Target4))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        this.setNote((Target4) value);
    }

    /**
     * Standard change sequence for note using noteProperty.
     */
    protected void setNote(Target4 note)
    {
        if (!assertionsDisabled && note == null)
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !(note instanceof Target4))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        boolean migrate;

        migrate = this.getContext().noteProperty().getReferenceStrength() ==
            ReferenceStrength.STRONG ? true : false;

        // An equal note leaves the node unchanged.
        if (!note.equals(this.note))
        {
            this.prepareReferenceChange(this.getContext().noteProperty(), this, note, false);
            Target4 oldValue = this.note;
            this.note = note;

            if (note != null && migrate)
            {
                // With a strong noteProperty the new note is owned and adopted.
                note.setOwner(this.getContext().noteProperty(), this);
                adoptChild(note);
            }

            // onNoteChanged receives the previous note.
            this.onNoteChanged(oldValue);

            if (noteListeners != null)
            {
                ListenerSet listeners =
                    (ListenerSet) noteListeners.get(this);
                if (listeners != null)
                {
                    com.drarovan.ramona.core.ValueChangeEvent event =
                        new com.drarovan.ramona.core.ValueChangeEvent(this, this
                            .getContext().noteProperty());
                    // Note listeners receive new then old under noteProperty.
                    listeners.fireValueChanged(event, note, oldValue);
                }
            }

            // The old note loses its owner last when strong.
            if (oldValue != null && migrate)
            {
                oldValue.setOwner((PropertyKey) null,
                    (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    /**
     * Default note hook; argument is the replaced target.
     */
    protected void onNoteChanged(Target4 note)
    {
        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }
    }

    /**
     * Adds a note listener, creating storage on first use.
     */
    public void addNoteListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(!isDisposed()))
        {
            throw new AssertionError();
        }

        if (noteListeners == null)
        {
            noteListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) noteListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            noteListeners.put(this, listeners);
        }

        listeners.addListener(w);
    }

    /**
     * Removes a note listener and drops the entry once empty.
     */
    public void removeNoteListener(ValueListener w)
    {
        if (!assertionsDisabled && !Preconditions.check(w != null))
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !isAccessAllowed())
        {
            throw new AssertionError();
        }

        if (!assertionsDisabled && !Preconditions.check(noteListeners != null))
        {
            throw new AssertionError();
        }

        if (noteListeners != null)
        {
            ListenerSet listeners = (ListenerSet) noteListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(w);
                if (listeners.getListenerCount() == 0)
                {
                    noteListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the scope from getContext, which is Scope.GLOBAL.
     */
    @Override
    public ScopeBase getScopeBase()
    {
        return this.getContext();
    }

    /**
     * Delegates to copy, so container copies use the same ParameterCopier path.
     */
    @Override
    public com.drarovan.ramona.core.Container copyContainer()
    {
        return this.copy();
    }

    /**
     * Same GLOBAL scope as getContext, seen through the Context3 type.
     */
    @Override
    public Context3 getNodeContext()
    {
        return this.getContext();
    }

    /**
     * Node-level copy delegates to copy.
     */
    @Override
    public BaseNode2 copyNode()
    {
        return this.copy();
    }

    /**
     * AbstractNode-level copy delegates to copy.
     */
    @Override
    public com.drarovan.ramona.core.AbstractNode copyAbstractNode()
    {
        return this.copy();
    }

    /**
     * The GLOBAL scope also acts as the parameter source.
     */
    @Override
    public ParameterSource3 getParameterSource()
    {
        return this.getContext();
    }

    /**
     * clone does not use Object.clone; it returns the ParameterCopier result from copy, so cloning
     * follows the same copy rules as every other copy method.
     */
    @Override
    public Object clone()
    {
        return this.copy();
    }

}
