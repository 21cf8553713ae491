/*
 * Holds three timeline parameters (a scale factor, an anchor-active flag and an anchor time) and
 * tells per-instance listeners when one of them changes. Each public setter first looks up a bound
 * value by parameter key and hands the new value to it. Only when no binding exists does the
 * protected apply method write the field, run the overridable change hook and fire the listener
 * set. Listener sets live in static maps shared by all instances; a set is created on the first
 * add and dropped when it is emptied or on dispose. Every copy and kind accessor from the
 * implemented interfaces goes through asCoreView or the shared descriptor INSTANCE.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Duplicable;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

import unnamed.SettableValue;
import unnamed.ParameterSource3;
import unnamed.ParameterHolder;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;
import unnamed.BaseCopy;
import unnamed.CopyableKind;
import unnamed.CopyView;
import unnamed.AbstractEntity;
import unnamed.ListKind;
import unnamed.ChannelView;
import unnamed.ChannelKind;
import com.drarovan.ramona.core.AbstractNode;
import unnamed.NodeKind;
import unnamed.BaseObject6;
import unnamed.BaseObjectKind;
import unnamed.ObjectBase;
import unnamed.ElementKindView;
import unnamed.Component;
import unnamed.Context2;
import unnamed.ListenerSet;
import unnamed.ValueListener;
import unnamed.BoolSetting;
import unnamed.Invariants2;

/**
 * Subclasses may override the onXChanged hooks, which run after the field is updated and before
 * listeners fire. Within this class the apply methods are the only code that writes the three
 * fields.
 */
public abstract class TimelineParameter2
extends ObjectBase
implements ParameterHolder, TimelineParameterViews
{
    protected TimelineParameter2()
    {
    }

    protected final void applyInitialParameterValues()
    {
    }

    @Override
    public void validate()
    throws InvariantFailedException
    {
        super.validate();
    }

    @Override
    public void dispose()
    {
        // Disposing twice fails this assertion when assertions are enabled. The three removals
        // below drop this instance's listener sets so the static maps stop referencing it after
        // disposal. Each map may still be null if no listener was ever added to any instance.
        assert Invariants2.check(!isDisposed());
        if(scaleListeners != null)
            scaleListeners.remove(this);
        if(anchorActiveListeners != null)
            anchorActiveListeners.remove(this);
        if(anchorTimeListeners != null)
            anchorTimeListeners.remove(this);
        super.dispose();
    }

    public TimelineParameter2Impl asCoreView()
    {
        // The cast needs the runtime object to be a TimelineParameter2Impl; any other subclass
        // gets a ClassCastException. The result is whatever ParameterCopier.copy produces for it.
        return (TimelineParameter2Impl)(new ParameterCopier()).copy((TimelineParameter2Impl)this);
    }

    public TimelineParameter2Descriptor getDescriptor()
    {
        return TimelineParameter2Descriptor.INSTANCE;
    }

    public DoubleParameterView getScaleParameter()
    {
        assert isAccessible();
        // A new view object is built on each call, pairing this instance with the scale-factor
        // descriptor; the same kind of view is what listeners receive as the changed parameter.
        return new DoubleParameterView(this, getDescriptor().scaleFactorDescriptor());
    }

    public double getScaleFactor()
    {
        assert isAccessible();
        return scaleFactor;
    }

    public void setScaleFactor(double newValue)
    {
        assert isAccessible();
        // A bound value takes the change; otherwise it is applied directly.
        SettableValue sv = (SettableValue)getBoundValue("scale_factor");
        if(sv != null)
        {
            // When the bound value is not settable, the new value is discarded without error. In
            // the bound branch this method never writes scaleFactor itself.
            if(sv.isSettable())
                sv.setDoubleValue(newValue);
        } else
        {
            applyScaleFactor(newValue);
        }
    }

    protected void applyScaleFactor(double newValue)
    {
        assert isAccessible();
        // The comparison is exact, so setting 1.0 when scaleFactor is already 1.0 does nothing and
        // fires nothing. A NaN argument never compares equal, so it passes on every call. Trace
        // from 1.0 to 2.5: oldValue is 1.0, the field becomes 2.5, the hook gets 1.0, and
        // listeners get (view, 2.5, 1.0).
        if(newValue != scaleFactor)
        {
            double oldValue = scaleFactor;
            scaleFactor = newValue;
            // The field is assigned before the hook and listeners run, so both read the new value
            // through getScaleFactor.
            onScaleFactorChanged(oldValue);
            if(scaleListeners != null)
            {
                ListenerSet ls = (ListenerSet)scaleListeners.get(this);
                if(ls != null)
                    ls.fireValueChanged(getScaleParameter(), newValue, oldValue);
            }
        }
    }

    protected void onScaleFactorChanged(double oldValue)
    {
        assert isAccessible();
    }

    public void addScaleListener(ValueListener l)
    {
        assert Invariants2.check(l != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        // The shared map is created lazily on the first add for any instance. Each instance then
        // gets its own ListenerSet under its own key.
        if(scaleListeners == null)
            scaleListeners = new HashMap();
        ListenerSet ls = (ListenerSet)scaleListeners.get(this);
        if(ls == null)
        {
            ls = new ListenerSet();
            scaleListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeScaleListener(ValueListener l)
    {
        assert isAccessible();
        // Calling remove before any listener was ever added to any instance fails this assertion
        // when assertions are enabled. Without assertions the null check makes it a no-op, as it
        // is for an instance that has no set.
        assert Invariants2.check(scaleListeners != null);
        if(scaleListeners != null)
        {
            ListenerSet ls = (ListenerSet)scaleListeners.get(this);
            if(ls != null)
            {
                ls.removeListener(l);
                // An emptied set is removed so the map no longer holds a key for this instance.
                if(ls.getListenerCount() == 0)
                    scaleListeners.remove(this);
            }
        }
    }

    public BoolParameterRef getAnchorActiveParameter()
    {
        assert isAccessible();
        return new BoolParameterRef(this, getDescriptor().anchorActiveDescriptor());
    }

    public boolean isAnchorActive()
    {
        assert isAccessible();
        return anchorActive;
    }

    public void setAnchorActive(boolean newValue)
    {
        assert isAccessible();
        // Same binding rule as setScaleFactor, looked up under the is_anchor_active key; an
        // unsettable binding discards the value.
        BoolSetting s = getBoundValue("is_anchor_active");
        if(s != null)
        {
            if(s.isSettable())
                s.setValue(newValue);
        } else
        {
            applyAnchorActive(newValue);
        }
    }

    protected void applyAnchorActive(boolean newValue)
    {
        assert isAccessible();
        // Only a real flip passes, so setting true twice in a row fires once. Listeners then get
        // (view, new, old), for example (view, true, false).
        if(newValue != anchorActive)
        {
            boolean oldValue = anchorActive;
            anchorActive = newValue;
            onAnchorActiveChanged(oldValue);
            if(anchorActiveListeners != null)
            {
                ListenerSet ls = (ListenerSet)anchorActiveListeners.get(this);
                if(ls != null)
                    ls.fireValueChanged(getAnchorActiveParameter(), newValue, oldValue);
            }
        }
    }

    protected void onAnchorActiveChanged(boolean oldValue)
    {
        assert isAccessible();
    }

    public void addAnchorActiveListener(ValueListener l)
    {
        assert Invariants2.check(l != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if(anchorActiveListeners == null)
            anchorActiveListeners = new HashMap();
        ListenerSet ls = (ListenerSet)anchorActiveListeners.get(this);
        if(ls == null)
        {
            ls = new ListenerSet();
            anchorActiveListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeAnchorActiveListener(ValueListener l)
    {
        assert isAccessible();
        assert Invariants2.check(anchorActiveListeners != null);
        if(anchorActiveListeners != null)
        {
            ListenerSet ls = (ListenerSet)anchorActiveListeners.get(this);
            if(ls != null)
            {
                ls.removeListener(l);
                if(ls.getListenerCount() == 0)
                    anchorActiveListeners.remove(this);
            }
        }
    }

    public DoubleParameterView getAnchorTimeParameter()
    {
        assert isAccessible();
        return new DoubleParameterView(this, getDescriptor().anchorTimeDescriptor());
    }

    public double getAnchorTime()
    {
        assert isAccessible();
        return anchorTime;
    }

    public void setAnchorTime(double newValue)
    {
        assert isAccessible();
        // Bound under the anchor_time key, with the same discard-when-unsettable behaviour as the
        // other setters.
        SettableValue sv = (SettableValue)getBoundValue("anchor_time");
        if(sv != null)
        {
            if(sv.isSettable())
                sv.setDoubleValue(newValue);
        } else
        {
            applyAnchorTime(newValue);
        }
    }

    protected void applyAnchorTime(double newValue)
    {
        assert isAccessible();
        // Same change test and order as applyScaleFactor: from 0.0 to 4.0 the hook receives 0.0
        // and listeners receive (view, 4.0, 0.0).
        if(newValue != anchorTime)
        {
            double oldValue = anchorTime;
            anchorTime = newValue;
            onAnchorTimeChanged(oldValue);
            if(anchorTimeListeners != null)
            {
                ListenerSet ls = (ListenerSet)anchorTimeListeners.get(this);
                if(ls != null)
                    ls.fireValueChanged(getAnchorTimeParameter(), newValue, oldValue);
            }
        }
    }

    protected void onAnchorTimeChanged(double oldValue)
    {
        assert isAccessible();
    }

    public void addAnchorTimeListener(ValueListener l)
    {
        assert Invariants2.check(l != null);
        assert isAccessible();
        assert Invariants2.check(!isDisposed());
        if(anchorTimeListeners == null)
            anchorTimeListeners = new HashMap();
        ListenerSet ls = (ListenerSet)anchorTimeListeners.get(this);
        if(ls == null)
        {
            ls = new ListenerSet();
            anchorTimeListeners.put(this, ls);
        }
        ls.addListener(l);
    }

    public void removeAnchorTimeListener(ValueListener l)
    {
        assert isAccessible();
        assert Invariants2.check(anchorTimeListeners != null);
        if(anchorTimeListeners != null)
        {
            ListenerSet ls = (ListenerSet)anchorTimeListeners.get(this);
            if(ls != null)
            {
                ls.removeListener(l);
                // As with the other parameters, the set is dropped once its last listener is
                // removed.
                if(ls.getListenerCount() == 0)
                    anchorTimeListeners.remove(this);
            }
        }
    }

    /**
     * Every kind or type accessor from here down returns the same descriptor INSTANCE, each typed
     * through a different interface.
     */
    @Override
    public ParameterType9 getTypeDescriptor()
    {
        return getDescriptor();
    }

    /**
     * Every copy-style override from here down, including duplicate and clone, delegates to
     * asCoreView, so all of them share its cast requirement.
     */
    @Override
    public Container copyContainer()
    {
        return asCoreView();
    }

    @Override
    public ElementKindView getElementKind()
    {
        return getDescriptor();
    }

    @Override
    public ObjectBase copyObject()
    {
        return asCoreView();
    }

    @Override
    public ListKind getListKind()
    {
        return getDescriptor();
    }

    @Override
    public AbstractEntity copyEntity()
    {
        return asCoreView();
    }

    @Override
    public NodeKind getNodeKind()
    {
        return getDescriptor();
    }

    @Override
    public AbstractNode copyNode()
    {
        return asCoreView();
    }

    @Override
    public CopyableKind getCopyableKind()
    {
        return getDescriptor();
    }

    @Override
    public BaseCopy copyBase()
    {
        return asCoreView();
    }

    @Override
    public ChannelKind getChannelKind()
    {
        return getDescriptor();
    }

    @Override
    public ChannelView copyChannel()
    {
        return asCoreView();
    }

    @Override
    public BaseObjectKind getBaseObjectKind()
    {
        return getDescriptor();
    }

    @Override
    public BaseObject6 copyBaseObject()
    {
        return asCoreView();
    }

    @Override
    public Context2 getContextKind()
    {
        return getDescriptor();
    }

    @Override
    public Component copyComponent()
    {
        return asCoreView();
    }

    @Override
    public TypeInfo2 getTypeInfo()
    {
        return getDescriptor();
    }

    @Override
    public CopyView copyView()
    {
        return asCoreView();
    }

    @Override
    public Duplicable duplicate()
    {
        return asCoreView();
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        return getDescriptor();
    }

    @Override
    public Object clone()
    {
        // This does not call Object.clone; it returns the asCoreView result like the other copy
        // methods.
        return asCoreView();
    }

    // Listener sets live in static maps keyed by the owning instance.
    private static HashMap scaleListeners;
    /**
     * Initial values are a scale of 1.0, an inactive anchor and an anchor time of 0.0. The getters
     * return these until the fields are written.
     */
    protected double scaleFactor = 1.0;
    private static HashMap anchorActiveListeners;
    protected boolean anchorActive = false;
    private static HashMap anchorTimeListeners;
    protected double anchorTime = 0.0;

}
