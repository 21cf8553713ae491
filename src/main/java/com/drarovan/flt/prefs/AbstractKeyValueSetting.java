/*
 * Holds a key string with change recording and key listeners, plus a value string that is set only
 * at init. setKey goes through updateKey, which ignores equal keys, records the change against the
 * name parameter of the shared KeyValueContext instance, stores the key, runs onKeyChanged and
 * then fires this instance's listeners. Listeners sit in one static map keyed by instance, created
 * on the first add and cleared of the instance on dispose.
 */
package com.drarovan.flt.prefs;

import java.util.HashMap;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import unnamed.KeyValueSetting;
import unnamed.ListenerSet;
import unnamed.ParameterSource;
import unnamed.ParameterType;
import unnamed.ValueListener;

public abstract class AbstractKeyValueSetting extends AbstractNode implements KeyValueSetting
{
    protected String key = "";
    protected String value = "";
    /**
     * Shared by every instance and null until the first addKeyListener call.
     */
    private static HashMap<AbstractKeyValueSetting, ListenerSet> keyListeners;
    
    protected AbstractKeyValueSetting () {}
    
    /**
     * Assigns both strings without recording the change, calling the hook or notifying listeners,
     * and without null checks.
     */
    protected final void init (String key, String value)
    {
        this.key = key;
        this.value = value;
    }

    @Override 
    public void dispose () {
        assert Asserts.check(!isDisposed());
        if (keyListeners != null) {
            keyListeners.remove(this);
        }
        super.dispose();
    }
    
    /**
     * Casts this to KeyValueCopy before handing it to a new ParameterCopier, so on a subclass that
     * is not a KeyValueCopy it throws ClassCastException; copyNode, copyContainer and clone all
     * use it.
     */
    public KeyValueCopy copy ()
    {
        return (KeyValueCopy) new ParameterCopier().copy((KeyValueCopy) this);
    }

    /**
     * Every instance returns the same singleton, so the key view and recorded changes all use one
     * parameter description.
     */
    public KeyValueContext getContext ()
    {
        return KeyValueContext.INSTANCE;
    }
    
    public NameView getKeyValue ()
    {
        assert isAccessAllowed();
        return new NameView(this, getContext().getNameValue());
    }
    
    public String getKey ()
    {
        assert isAccessAllowed();
        return key;
    }
    
    public void setKey (String key)
    {
        assert isAccessAllowed();
        updateKey(key);
    }
    
    /**
     * Example: key "a" set to "b" records "b", onKeyChanged gets "a", then listeners get (view,
     * "b", "a"); setting "b" again does nothing.
     */
    protected void updateKey (final String key)
    {
        assert isAccessAllowed();
        assert key != null;
        if (!key.equals(this.key))
        {
            recordChange(getContext().getNameValue(), this, key);
            final String prev = this.key;
            this.key = key;
            onKeyChanged(prev);
            if (keyListeners != null)
            {
                final ListenerSet listenerSet = keyListeners.get(this);
                if (listenerSet != null)
                {
                    listenerSet.fireValueChanged(getKeyValue(), key, prev);
                }
            }
        }
    }
    
    protected void onKeyChanged (String prev)
    {
        assert isAccessAllowed();
    }
    
    public void addKeyListener (ValueListener l)
    {
        assert Asserts.check(l != null);
        assert isAccessAllowed();
        assert Asserts.check(!isDisposed());
        if (keyListeners == null)
        {
            keyListeners = new HashMap<AbstractKeyValueSetting, ListenerSet>();
        }
        ListenerSet listenerSet = keyListeners.get(this);
        if (listenerSet == null)
        {
            listenerSet = new ListenerSet();
            keyListeners.put(this, listenerSet);
        }
        listenerSet.addListener(l);
    }
    
    /**
     * With assertions off, removing before any add does nothing; an emptied set is dropped from
     * the map.
     */
    public void removeKeyListener (ValueListener l)
    {
        assert isAccessAllowed();
        assert Asserts.check(keyListeners != null);
        if (keyListeners != null)
        {
            final ListenerSet listenerSet = keyListeners.get(this);
            if (listenerSet != null)
            {
                listenerSet.removeListener(l);
                if (listenerSet.getListenerCount() == 0)
                {
                    keyListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * The value has no setter, listeners or access assertion here; only init assigns it.
     */
    public String getValue ()
    {
        return value;
    }

    @Override
    public AbstractNode copyNode () {
        return copy();
    }

    @Override
    public ParameterType getParameterType () {
        return getContext();
    }

    @Override
    public Container copyContainer () {
        return copy();
    }

    @Override
    public ParameterSource getParameterSource () {
        return getContext();
    }

    @Override
    public Object clone () {
        return copy();
    }
}
