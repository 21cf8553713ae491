/*
 * Holds three master settings, bufferSize, voiceCount and name, each with a setter, a change hook
 * and value-change listeners. Every setter routes through its apply method. That method stores the
 * value only when it differs, calls the matching on...Changed hook with the old value, then
 * notifies the listener set registered for this object. Listener sets live in three static maps
 * shared by all instances and keyed by the settings object. Each map is created on the first add,
 * and an entry is removed when its set empties or the object is disposed.
 */
package com.drarovan.flt.library.metadata.master;

import java.util.HashMap;

import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

import unnamed.ListenerSet;
import unnamed.MasterSettingsInterface;
import unnamed.ValueListener;

public abstract class AbstractMasterSettings extends MetadataObject
    implements MasterSettingsInterface
{

    // -------------------------------------------------------------------
    // Members
    // -------------------------------------------------------------------

    protected short      bufferSize = 0;
    /**
     * Shared by every instance, keyed by the settings object and holding its ListenerSet; null
     * until the first listener is added.
     */
    private static HashMap  bufferSizeListeners;

    protected short      voiceCount = 0;
    private static HashMap  voiceCountListeners;

    /**
     * Starts empty rather than null, and through the setter it never becomes null: a null argument
     * fails the assertion, or with assertions off throws NullPointerException at equals before
     * anything is stored.
     */
    protected String     name = "";
    private static HashMap  nameListeners;

    // -------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------

    protected AbstractMasterSettings()
    {
    }

    /**
     * Writes both fields directly, narrowing to short, and skips the setters' clamping, change
     * hooks and listener notification; callers must pass values within short range.
     */
    protected final void setSizes(int bufferSize, int voiceCount)
    {
        this.bufferSize = (short) bufferSize;
        this.voiceCount = (short) voiceCount;
    }

    // -------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------

    @Override
    public void dispose()
    {
        // Drops this object's listener sets from all three static maps before the base disposal,
        // so the shared maps keep no entries for it.
        assert(AssertUtil.check(! isDisposed()));

        if (bufferSizeListeners != null)
        {
            bufferSizeListeners.remove(this);
        }

        if (voiceCountListeners != null)
        {
            voiceCountListeners.remove(this);
        }

        if (nameListeners != null)
        {
            nameListeners.remove(this);
        }

        super.dispose();
    }

    @Override
    public MasterSettings clone()
    {
        // Casts this to MasterSettings, so only a MasterSettings runtime object can be cloned.
        return (MasterSettings) new ParameterCopier().copy((MasterSettings) this);
    }

    // -------------------------------------------------------------------
    // Parameter Introspection
    // -------------------------------------------------------------------

    @Override
    public MasterSettingsType getMetaType()
    {
        return MasterSettingsType.INSTANCE;
    }

    // -------------------------------------------------------------------
    // Parameter: bufferSize
    // -------------------------------------------------------------------

    public Event getBufferSizeParameter()
    {
        assert(isAccessAllowed());
        // Builds a new Event on each call, pairing this object with the bufferSize field from the
        // type descriptor; this is what listeners receive.
        return new Event(this, getMetaType().getBufferSizeField());
    }

    public int getBufferSize()
    {
        assert(isAccessAllowed());
        return this.bufferSize;
    }

    public void setBufferSize(int bufferSize)
    {
        assert(isAccessAllowed());
        assert(isAccessAllowed());
        // Clamps to 32..16384 before applying: 10 becomes 32, 20000 becomes 16384, and 1024 passes
        // unchanged. The upper bound fits in a short, so the later cast loses nothing.
        applyBufferSize(Math.min(Math.max(bufferSize, 32), 16384));
    }

    protected void applyBufferSize(int newBufferSize)
    {
        assert(AssertUtil.check(newBufferSize >= 32));
        assert(AssertUtil.check(newBufferSize <= 16384));
        assert(isAccessAllowed());

        // An unchanged value ends here with no hook call and no notification, so repeating a
        // setter call is silent.
        if (newBufferSize != this.bufferSize)
        {
            short oldBufferSize = this.bufferSize;
            this.bufferSize = (short) newBufferSize;
            // The hook runs after the field is stored and before listeners fire, so it sees the
            // new value in the field and the old one as its argument.
            onBufferSizeChanged(oldBufferSize);

            if (bufferSizeListeners != null)
            {
                ListenerSet listeners0 = (ListenerSet) bufferSizeListeners.get(this);
                if (listeners0 != null)
                {
                    // Listeners get the new value first, then the old one widened back to int.
                    listeners0.fireValueChanged(getBufferSizeParameter(), newBufferSize, (int) oldBufferSize);
                }
            }
        }
    }

    protected void onBufferSizeChanged(int oldBufferSize)
    {
        assert(isAccessAllowed());
    }

    public void addBufferSizeListener(ValueListener valueListener)
    {
        assert(AssertUtil.check(valueListener != null));
        assert(isAccessAllowed());
        assert(AssertUtil.check(! isDisposed()));

        // Creates the shared map on first use; the first add for this object also creates its
        // ListenerSet, and later adds reuse it.
        if (bufferSizeListeners == null)
        {
            bufferSizeListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) bufferSizeListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            bufferSizeListeners.put(this, listeners);
        }

        listeners.addListener(valueListener);
    }

    public void removeBufferSizeListener(ValueListener valueListener)
    {
        assert(isAccessAllowed());
        // A removal before any map exists fails this assertion; with assertions off, the null
        // check below makes it a no-op.
        assert(AssertUtil.check(bufferSizeListeners != null));

        if (bufferSizeListeners != null)
        {
            ListenerSet listeners = (ListenerSet) bufferSizeListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(valueListener);
                // An emptied set is removed from the map, so applyBufferSize finds no entry and
                // skips building an Event.
                if (listeners.getListenerCount() == 0)
                {
                    bufferSizeListeners.remove(this);
                }
            }
        }
    }

    // -------------------------------------------------------------------
    // Parameter: voiceCount
    // -------------------------------------------------------------------

    public Event getVoiceCountParameter()
    {
        assert(isAccessAllowed());
        return new Event(this, getMetaType().getVoiceCountField());
    }

    public int getVoiceCount()
    {
        assert(isAccessAllowed());
        return this.voiceCount;
    }

    public void setVoiceCount(int voiceCount)
    {
        assert(isAccessAllowed());
        assert(isAccessAllowed());
        // Clamps to 1..1024: 0 becomes 1, and 5000 becomes 1024.
        applyVoiceCount(Math.min(Math.max(voiceCount, 1), 1024));
    }

    protected void applyVoiceCount(int newVoiceCount)
    {
        assert(AssertUtil.check(newVoiceCount >= 1));
        assert(AssertUtil.check(newVoiceCount <= 1024));
        assert(isAccessAllowed());

        // Same flow as applyBufferSize: only a changed value is stored, its predecessor goes to
        // onVoiceCountChanged, and then this object's listeners fire.
        if (newVoiceCount != this.voiceCount)
        {
            short oldVoiceCount = this.voiceCount;
            this.voiceCount = (short) newVoiceCount;
            onVoiceCountChanged(oldVoiceCount);

            if (voiceCountListeners != null)
            {
                ListenerSet listeners0 = (ListenerSet) voiceCountListeners.get(this);
                if (listeners0 != null)
                {
                    listeners0.fireValueChanged(getVoiceCountParameter(), newVoiceCount, (int) oldVoiceCount);
                }
            }
        }
    }

    protected void onVoiceCountChanged(int oldVoiceCount)
    {
        assert(isAccessAllowed());
    }

    public void addVoiceCountListener(ValueListener valueListener)
    {
        assert(AssertUtil.check(valueListener != null));
        assert(isAccessAllowed());
        assert(AssertUtil.check(! isDisposed()));

        if (voiceCountListeners == null)
        {
            voiceCountListeners = new HashMap();
        }

        ListenerSet listeners = (ListenerSet) voiceCountListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            voiceCountListeners.put(this, listeners);
        }

        listeners.addListener(valueListener);
    }

    public void removeVoiceCountListener(ValueListener valueListener)
    {
        assert(isAccessAllowed());
        assert(AssertUtil.check(voiceCountListeners != null));

        if (voiceCountListeners != null)
        {
            ListenerSet listeners = (ListenerSet) voiceCountListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(valueListener);
                // Drops the map entry once the last voiceCount listener is gone.
                if (listeners.getListenerCount() == 0)
                {
                    voiceCountListeners.remove(this);
                }
            }
        }
    }

    // -------------------------------------------------------------------
    // Parameter: name
    // -------------------------------------------------------------------

    public NameView getNameParameter()
    {
        assert(isAccessAllowed());
        return new NameView(this, getMetaType().getNameField());
    }

    public String getName()
    {
        assert(isAccessAllowed());
        return this.name;
    }

    public void setName(String name)
    {
        assert(isAccessAllowed());
        applyName(name);
    }

    protected void applyName(String newName)
    {
        assert(isAccessAllowed());
        assert(AssertUtil.check(newName != null));

        // Compares by string content, so setting an equal but distinct string fires nothing.
        if (! newName.equals(this.name))
        {
            String oldName = this.name;
            this.name = newName;
            onNameChanged(oldName);

            if (nameListeners != null)
            {
                ListenerSet listeners0 = (ListenerSet) nameListeners.get(this);
                if (listeners0 != null)
                {
                    // Passes the strings themselves as the new and old values, unlike the numeric
                    // parameters, which pass ints.
                    listeners0.fireValueChanged(getNameParameter(), newName, oldName);
                }
            }
        }
    }

    protected void onNameChanged(String oldName)
    {
        assert(isAccessAllowed());
    }

    public void addNameListener(ValueListener valueListener)
    {
        assert(AssertUtil.check(valueListener != null));
        assert(isAccessAllowed());
        assert(AssertUtil.check(! isDisposed()));

        if (nameListeners == null)
        {
            nameListeners = new HashMap();
        }

        // Same lazy creation as for bufferSize listeners: the map first, then this object's
        // ListenerSet.
        ListenerSet listeners = (ListenerSet) nameListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            nameListeners.put(this, listeners);
        }

        listeners.addListener(valueListener);
    }

    public void removeNameListener(ValueListener valueListener)
    {
        assert(isAccessAllowed());
        assert(AssertUtil.check(nameListeners != null));

        if (nameListeners != null)
        {
            ListenerSet listeners = (ListenerSet) nameListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(valueListener);
                if (listeners.getListenerCount() == 0)
                {
                    // Removes the emptied set, so later name changes skip notification.
                    nameListeners.remove(this);
                }
            }
        }
    }
}
