/*
 * Holds seventeen observable properties of a parameter object: a float zoom, four long dimensions,
 * ten boolean flags and two enum modes. Each property has a getter, a setter, a protected apply
 * step, an empty change hook and listener add and remove methods. A set call reaches apply, which
 * stores the value only if it differs, calls the hook with the previous value, then notifies the
 * listeners registered for this instance. The four dimension setters and the two resizing setters
 * first look up a named setting with findSetting and write there instead when one exists. Listener
 * sets live in static maps keyed by instance; they are created on first add, dropped when they
 * empty, and removed for this instance by dispose before the superclass disposes.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

/**
 * The constructor is empty, so every starting value comes from the field initializers below. Each
 * getter, setter and apply method asserts canAccess, so that precondition is checked only when
 * assertions are enabled.
 */
public abstract class AbstractParameter29 extends BaseObject6 implements Parameterized
{
    /**
     * Starts at 5.0. applyZoom compares with float !=, so writing the same value again stores
     * nothing and notifies nobody.
     */
    protected float zoom = 5.0f;

    /**
     * All four dimensions start at 0. Their setters can send a value to a user setting instead, in
     * which case the field stays as it was.
     */
    protected long pixelWidth = 0L;

    protected long dipWidth = 0L;

    protected long pixelHeight = 0L;

    protected long dipHeight = 0L;

    /**
     * Of the boolean flags, horizResizing, selectable, vertResizing and active start true, and the
     * other six start false.
     */
    protected boolean horizResizing = true;

    protected boolean visible = false;

    protected boolean selectable = true;

    protected boolean vertResizing = true;

    protected boolean locked = false;

    protected boolean active = true;

    /**
     * Both enum fields start at their OFF constant. applyOverflowMode and applyAlignment cannot
     * store null, because a null argument fails at the assert or at equals before the assignment.
     */
    protected OverflowMode overflowMode = OverflowMode.OFF;

    protected Alignment alignment = Alignment.OFF;

    protected boolean highlighted = false;

    protected boolean bypassed = false;

    protected boolean muted = false;

    protected boolean soloed = false;
    
    /**
     * Does nothing. Listener maps stay unallocated until some instance first registers a listener
     * for that property.
     */
    protected AbstractParameter29()
    {
    }
    
    protected final void seal()
    {
    }
    
    /**
     * Removes this instance's entry from every listener map that has been allocated, so the shared
     * static maps no longer refer to it through a ListenerSet. The null checks skip properties
     * that never had a listener on any instance.
     */
    @Override
    public void dispose()
    {
        // Disposing twice fails here only under assertions. With assertions off, the removals
        // below repeat harmlessly, because HashMap.remove of an absent key changes nothing.
        assert Assertions8.check(!(isDisposed()));
        if (zoomListeners!=null) {
            zoomListeners.remove(this);
        }
        if (pixelWidthListeners!=null) {
            pixelWidthListeners.remove(this);
        }
        if (dipWidthListeners!=null) {
            dipWidthListeners.remove(this);
        }
        if (pixelHeightListeners!=null) {
            pixelHeightListeners.remove(this);
        }
        if (dipHeightListeners!=null) {
            dipHeightListeners.remove(this);
        }
        if (horizResizingListeners!=null) {
            horizResizingListeners.remove(this);
        }
        if (visibleListeners!=null) {
            visibleListeners.remove(this);
        }
        if (selectableListeners!=null) {
            selectableListeners.remove(this);
        }
        if (vertResizingListeners!=null) {
            vertResizingListeners.remove(this);
        }
        if (lockedListeners!=null) {
            lockedListeners.remove(this);
        }
        if (activeListeners!=null) {
            activeListeners.remove(this);
        }
        if (overflowModeListeners!=null) {
            overflowModeListeners.remove(this);
        }
        if (alignmentListeners!=null) {
            alignmentListeners.remove(this);
        }
        if (highlightedListeners!=null) {
            highlightedListeners.remove(this);
        }
        if (bypassedListeners!=null) {
            bypassedListeners.remove(this);
        }
        if (mutedListeners!=null) {
            mutedListeners.remove(this);
        }
        if (soloedListeners!=null) {
            soloedListeners.remove(this);
        }
        // Runs last, so isDisposed is still false while the entries are removed, and the
        // superclass sees an instance already detached from every listener map.
        super.dispose();
    } 
    

    /**
     * Every duplicate*, clone and container override below routes here, so all copies come from
     * the same copier. The cast assumes the concrete subclass is a Parameter29; otherwise it
     * throws ClassCastException.
     */
    public Parameter29 duplicate()
    {
        return ((Parameter29)(new com.drarovan.ramona.core.ParameterCopier().copy((Parameter29) this)));
    }

    /**
     * Returns one shared singleton. getParameterType, getKind, getContextType, getTypeInfo and
     * getSourceType all return it too, so it must be assignable to each of their declared types.
     * Every view method asks it for the matching field descriptor.
     */
    public ParameterType8 getType() { return ParameterType8.INSTANCE;}

    /**
     * Builds a new reference object on every call, pairing this instance with the zoom descriptor.
     * applyZoom passes such a fresh view to listeners, so two events never carry the same view
     * object by identity.
     */
    public com.drarovan.ramona.core.FloatParameterRef zoomView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.FloatParameterRef(this, getType().zoomField());
    }

    public float getZoom()
    {
        assert canAccess();
        return zoom;
    }

    /**
     * Zoom has no settings lookup, unlike the dimension setters, and always goes straight to
     * applyZoom.
     */
    public void setZoom(float value)
    {
        assert canAccess();
        applyZoom(value);
    }

    protected void applyZoom(float value)
    {
        assert canAccess();
        
        // Float != drives change detection. Setting 5.0 over 5.0 does nothing. NaN over NaN counts
        // as a change, because NaN differs from itself, so it stores and fires again on each call.
        // Setting -0.0 over 0.0 compares equal and neither stores nor fires.
        if (value!=zoom) {
            final float oldValue = zoom;
            this.zoom = value;
            // The field is written before the hook runs, so the hook and any later listener see
            // the new value through getZoom. The hook's argument is the old value: changing 5.0 to
            // 2.0 calls onZoomChanged(5.0).
            onZoomChanged(oldValue);
            // Listeners fire only after the hook returns, and only if some ListenerSet has been
            // registered under this instance.
            if (zoomListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(zoomListeners.get(this)));
                if (listeners!=null) {
                    // Arguments are, in order, a fresh view, the new value and the old value. For
                    // 5.0 to 2.0 that is (view, 2.0, 5.0).
                    listeners.fireValueChanged(zoomView(),value,oldValue);
                }
            }
        }
    }

    /**
     * Empty extension point for subclasses. Despite the parameter name, it receives the previous
     * zoom, since the new one is already in the field.
     */
    protected void onZoomChanged(float value)
    {
        assert canAccess();
    }

    /**
     * Creates the static map on first use, then this instance's ListenerSet, then adds the
     * listener to that set. A null listener and adding after dispose are rejected only under
     * assertions.
     */
    public void addZoomListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        // The raw static map is one per property for all instances, including those of every
        // subclass.
        if (zoomListeners==null) {
            zoomListeners = new HashMap();
        }
        // HashMap.get uses equals and hashCode. If a subclass makes two instances equal, they
        // share one ListenerSet and each other's notifications.
        ListenerSet listeners = ((ListenerSet)(zoomListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            zoomListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Calling this before any zoom listener was ever added fails the assertion, and otherwise does
     * nothing. A listener not in the set is passed on to removeListener unchanged.
     */
    public void removeZoomListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(zoomListeners!=null);
        if (zoomListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(zoomListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                // Dropping the emptied set means the static map holds no entry for this instance
                // once its last listener is gone. The map object itself stays allocated.
                if (listeners.getListenerCount()==0) {
                    zoomListeners.remove(this);
                }
            }
        }
    }

    /**
     * Same pattern as zoomView, but wraps the pixel width descriptor in a LongParameterRef.
     */
    public com.drarovan.ramona.core.LongParameterRef pixelWidthView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.LongParameterRef(this, getType().pixelWidthField());
    }

    public long getPixelWidth()
    {
        assert canAccess();
        return pixelWidth;
    }

    /**
     * Has three outcomes. If a settable setting is found, it receives the value. If a setting is
     * found but is not settable, the value is dropped with no error and no event. If no setting
     * exists, applyPixelWidth runs.
     */
    public void setPixelWidth(long value)
    {
        assert canAccess();
        value = Math.min(Math.max(value,Long.MIN_VALUE),Long.MAX_VALUE);
        // A user setting, when present, takes precedence over the local value.
        final SettableValue override = ((SettableValue)(findSetting("user_defined_pixel_width")));
        if (override!=null) {
           if (override.isSettable()) {
               // This path never touches pixelWidth or its listeners. Code watching only this
               // class's listeners hears nothing about values routed into the setting.
               override.setLongValue(value);
           }
        } else {
            applyPixelWidth(value);
        }
    }

    /**
     * Writes pixelWidth directly, skipping the settings lookup done by setPixelWidth. For example,
     * 0 to 320 stores 320, calls onPixelWidthChanged(0), then fires (view, 320, 0).
     */
    protected void applyPixelWidth(long value)
    {
        assert Assertions8.check(value>=Long.MIN_VALUE);
        assert Assertions8.check(value<=Long.MAX_VALUE);
        assert canAccess();
        
        // A repeat such as 320 over 320 returns without calling the hook or any listener.
        if (value!=pixelWidth) {
            final long oldValue = pixelWidth;
            this.pixelWidth = value;
            onPixelWidthChanged(oldValue);
            if (pixelWidthListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(pixelWidthListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(pixelWidthView(),value,oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous width, so a subclass can compute the delta as getPixelWidth() minus
     * its argument, for example 320 − 0 = 320.
     */
    protected void onPixelWidthChanged(long value)
    {
        assert canAccess();
    }

    /**
     * Listeners here hear only changes made through applyPixelWidth, whether from setPixelWidth
     * without a setting or from a subclass call.
     */
    public void addPixelWidthListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (pixelWidthListeners==null) {
            pixelWidthListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(pixelWidthListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            pixelWidthListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removePixelWidthListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(pixelWidthListeners!=null);
        if (pixelWidthListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(pixelWidthListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    // Same cleanup rule as for zoom: the entry goes when its listener count
                    // reaches 0.
                    pixelWidthListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.LongParameterRef dipWidthView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.LongParameterRef(this, getType().dipWidthField());
    }

    public long getDipWidth()
    {
        assert canAccess();
        return dipWidth;
    }

    /**
     * Routed like setPixelWidth but keyed on the dip width setting name. A settable setting gets
     * the value through setLongValue, and an unsettable one swallows it.
     */
    public void setDipWidth(long value)
    {
        assert canAccess();
        value = Math.min(Math.max(value,Long.MIN_VALUE),Long.MAX_VALUE);
        final SettableValue override = ((SettableValue)(findSetting("user_defined_dip_width")));
        if (override!=null) {
           if (override.isSettable()) {
               override.setLongValue(value);
           }
        } else {
            applyDipWidth(value);
        }
    }

    /**
     * For example, 0 to 160 stores 160, calls onDipWidthChanged(0), then fires (view, 160, 0) if
     * this instance has a registered set.
     */
    protected void applyDipWidth(long value)
    {
        assert Assertions8.check(value>=Long.MIN_VALUE);
        assert Assertions8.check(value<=Long.MAX_VALUE);
        assert canAccess();
        
        if (value!=dipWidth) {
            final long oldValue = dipWidth;
            this.dipWidth = value;
            onDipWidthChanged(oldValue);
            if (dipWidthListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(dipWidthListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(dipWidthView(),value,oldValue);
                }
            }
        }
    }

    protected void onDipWidthChanged(long value)
    {
        assert canAccess();
    }

    /**
     * Shares nothing with the pixel width listeners: each dimension has its own static map, so a
     * width listener is not told about height or dip changes.
     */
    public void addDipWidthListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (dipWidthListeners==null) {
            dipWidthListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(dipWidthListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            dipWidthListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDipWidthListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(dipWidthListeners!=null);
        if (dipWidthListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(dipWidthListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    dipWidthListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.LongParameterRef pixelHeightView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.LongParameterRef(this, getType().pixelHeightField());
    }

    public long getPixelHeight()
    {
        assert canAccess();
        return pixelHeight;
    }

    /**
     * Follows the same three-way rule as the other dimension setters, keyed on the pixel height
     * setting name.
     */
    public void setPixelHeight(long value)
    {
        assert canAccess();
        value = Math.min(Math.max(value,Long.MIN_VALUE),Long.MAX_VALUE);
        final SettableValue override = ((SettableValue)(findSetting("user_defined_pixel_height")));
        if (override!=null) {
           if (override.isSettable()) {
               override.setLongValue(value);
           }
        } else {
            applyPixelHeight(value);
        }
    }

    /**
     * For example, 0 to 240 stores 240, calls onPixelHeightChanged(0), then fires (view, 240, 0).
     * Storing 240 again fires nothing.
     */
    protected void applyPixelHeight(long value)
    {
        assert Assertions8.check(value>=Long.MIN_VALUE);
        assert Assertions8.check(value<=Long.MAX_VALUE);
        assert canAccess();
        
        if (value!=pixelHeight) {
            final long oldValue = pixelHeight;
            this.pixelHeight = value;
            onPixelHeightChanged(oldValue);
            if (pixelHeightListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(pixelHeightListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(pixelHeightView(),value,oldValue);
                }
            }
        }
    }

    protected void onPixelHeightChanged(long value)
    {
        assert canAccess();
    }

    public void addPixelHeightListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (pixelHeightListeners==null) {
            pixelHeightListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(pixelHeightListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            pixelHeightListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removePixelHeightListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(pixelHeightListeners!=null);
        if (pixelHeightListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(pixelHeightListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    pixelHeightListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.LongParameterRef dipHeightView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.LongParameterRef(this, getType().dipHeightField());
    }

    public long getDipHeight()
    {
        assert canAccess();
        return dipHeight;
    }

    /**
     * Follows the same three-way rule as the other dimension setters, keyed on the dip height
     * setting name.
     */
    public void setDipHeight(long value)
    {
        assert canAccess();
        value = Math.min(Math.max(value,Long.MIN_VALUE),Long.MAX_VALUE);
        final SettableValue override = ((SettableValue)(findSetting("user_defined_dip_height")));
        if (override!=null) {
           if (override.isSettable()) {
               override.setLongValue(value);
           }
        } else {
            applyDipHeight(value);
        }
    }

    /**
     * For example, 0 to 120 stores 120, calls onDipHeightChanged(0), then fires (view, 120, 0).
     */
    protected void applyDipHeight(long value)
    {
        assert Assertions8.check(value>=Long.MIN_VALUE);
        assert Assertions8.check(value<=Long.MAX_VALUE);
        assert canAccess();
        
        if (value!=dipHeight) {
            final long oldValue = dipHeight;
            this.dipHeight = value;
            onDipHeightChanged(oldValue);
            if (dipHeightListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(dipHeightListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(dipHeightView(),value,oldValue);
                }
            }
        }
    }

    protected void onDipHeightChanged(long value)
    {
        assert canAccess();
    }

    public void addDipHeightListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (dipHeightListeners==null) {
            dipHeightListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(dipHeightListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            dipHeightListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDipHeightListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(dipHeightListeners!=null);
        if (dipHeightListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(dipHeightListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    dipHeightListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef horizResizingView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getType().horizResizingField());
    }

    public boolean isHorizResizing()
    {
        assert canAccess();
        return horizResizing;
    }

    /**
     * findSetting's result is assigned to BoolSetting without a cast, unlike the dimension
     * setters. When a setting exists, setValue receives the flag and horizResizing keeps its old
     * value here.
     */
    public void setHorizResizing(boolean value)
    {
        assert canAccess();
        final BoolSetting override = findSetting("is_horiz_resizing_enabled");
        if (override!=null) {
           if (override.isSettable()) {
               override.setValue(value);
           }
        } else {
            applyHorizResizing(value);
        }
    }

    protected void applyHorizResizing(boolean value)
    {
        assert canAccess();
        
        // Only a real flip changes anything. true to false calls onHorizResizingChanged(true),
        // then fires (view, false, true).
        if (value!=horizResizing) {
            final boolean oldValue = horizResizing;
            this.horizResizing = value;
            onHorizResizingChanged(oldValue);
            if (horizResizingListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(horizResizingListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(horizResizingView(),value,oldValue);
                }
            }
        }
    }

    protected void onHorizResizingChanged(boolean value)
    {
        assert canAccess();
    }

    public void addHorizResizingListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (horizResizingListeners==null) {
            horizResizingListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(horizResizingListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            horizResizingListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeHorizResizingListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(horizResizingListeners!=null);
        if (horizResizingListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(horizResizingListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    horizResizingListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef visibleView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getType().visibleField());
    }

    public boolean isVisible()
    {
        assert canAccess();
        return visible;
    }

    /**
     * Has no settings lookup, so visibility is always decided locally by applyVisible.
     */
    public void setVisible(boolean value)
    {
        assert canAccess();
        applyVisible(value);
    }

    protected void applyVisible(boolean value)
    {
        assert canAccess();
        
        // false to true stores true, calls onVisibleChanged(false), then notifies with (view,
        // true, false). Setting true again does nothing.
        if (value!=visible) {
            final boolean oldValue = visible;
            this.visible = value;
            onVisibleChanged(oldValue);
            if (visibleListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(visibleListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(visibleView(),value,oldValue);
                }
            }
        }
    }

    protected void onVisibleChanged(boolean value)
    {
        assert canAccess();
    }

    public void addVisibleListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (visibleListeners==null) {
            visibleListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(visibleListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            visibleListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeVisibleListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(visibleListeners!=null);
        if (visibleListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(visibleListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    visibleListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef selectableView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getType().selectableField());
    }

    public boolean isSelectable()
    {
        assert canAccess();
        return selectable;
    }

    /**
     * Goes straight to applySelectable; no setting can intercept this flag.
     */
    public void setSelectable(boolean value)
    {
        assert canAccess();
        applySelectable(value);
    }

    protected void applySelectable(boolean value)
    {
        assert canAccess();
        
        // Starting from the default true, setSelectable(false) calls onSelectableChanged(true),
        // then fires (view, false, true).
        if (value!=selectable) {
            final boolean oldValue = selectable;
            this.selectable = value;
            onSelectableChanged(oldValue);
            if (selectableListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(selectableListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(selectableView(),value,oldValue);
                }
            }
        }
    }

    protected void onSelectableChanged(boolean value)
    {
        assert canAccess();
    }

    public void addSelectableListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (selectableListeners==null) {
            selectableListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(selectableListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            selectableListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSelectableListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(selectableListeners!=null);
        if (selectableListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(selectableListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    selectableListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef vertResizingView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getType().vertResizingField());
    }

    public boolean isVertResizing()
    {
        assert canAccess();
        return vertResizing;
    }

    /**
     * Mirrors setHorizResizing, keyed on the vertical resizing setting name. An unsettable setting
     * silently keeps the request from reaching vertResizing.
     */
    public void setVertResizing(boolean value)
    {
        assert canAccess();
        final BoolSetting override = findSetting("is_vert_resizing_enabled");
        if (override!=null) {
           if (override.isSettable()) {
               override.setValue(value);
           }
        } else {
            applyVertResizing(value);
        }
    }

    protected void applyVertResizing(boolean value)
    {
        assert canAccess();
        
        // Same flip rule as horizResizing. The two resizing flags have separate hooks, listeners
        // and settings.
        if (value!=vertResizing) {
            final boolean oldValue = vertResizing;
            this.vertResizing = value;
            onVertResizingChanged(oldValue);
            if (vertResizingListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(vertResizingListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(vertResizingView(),value,oldValue);
                }
            }
        }
    }

    protected void onVertResizingChanged(boolean value)
    {
        assert canAccess();
    }

    public void addVertResizingListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (vertResizingListeners==null) {
            vertResizingListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(vertResizingListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            vertResizingListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeVertResizingListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(vertResizingListeners!=null);
        if (vertResizingListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(vertResizingListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    vertResizingListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef lockedView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getType().lockedField());
    }

    public boolean isLocked()
    {
        assert canAccess();
        return locked;
    }

    /**
     * Writes locked directly. Nothing in this class reads locked to refuse other setters, so a
     * locked instance still accepts every set call here.
     */
    public void setLocked(boolean value)
    {
        assert canAccess();
        applyLocked(value);
    }

    protected void applyLocked(boolean value)
    {
        assert canAccess();
        
        // false to true calls onLockedChanged(false), then fires (view, true, false).
        if (value!=locked) {
            final boolean oldValue = locked;
            this.locked = value;
            onLockedChanged(oldValue);
            if (lockedListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(lockedListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(lockedView(),value,oldValue);
                }
            }
        }
    }

    protected void onLockedChanged(boolean value)
    {
        assert canAccess();
    }

    public void addLockedListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (lockedListeners==null) {
            lockedListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(lockedListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            lockedListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeLockedListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(lockedListeners!=null);
        if (lockedListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(lockedListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    lockedListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef activeView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getType().activeField());
    }

    public boolean isActive()
    {
        assert canAccess();
        return active;
    }

    /**
     * Goes straight to applyActive. The default is true, so the first effective call is
     * setActive(false).
     */
    public void setActive(boolean value)
    {
        assert canAccess();
        applyActive(value);
    }

    protected void applyActive(boolean value)
    {
        assert canAccess();
        
        // true to false calls onActiveChanged(true), then fires (view, false, true).
        if (value!=active) {
            final boolean oldValue = active;
            this.active = value;
            onActiveChanged(oldValue);
            if (activeListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(activeListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(activeView(),value,oldValue);
                }
            }
        }
    }

    protected void onActiveChanged(boolean value)
    {
        assert canAccess();
    }

    public void addActiveListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (activeListeners==null) {
            activeListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(activeListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            activeListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeActiveListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(activeListeners!=null);
        if (activeListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(activeListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    activeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Wraps the descriptor in a ModeEvent instead of a ParameterRef; alignment uses the same type
     * for its enum.
     */
    public com.drarovan.ramona.core.ModeEvent overflowModeView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.ModeEvent(this, getType().overflowModeField());
    }

    public OverflowMode getOverflowMode()
    {
        assert canAccess();
        return overflowMode;
    }

    public void setOverflowMode(OverflowMode value)
    {
        assert canAccess();
        applyOverflowMode(value);
    }

    protected void applyOverflowMode(OverflowMode value)
    {
        assert canAccess();
        // With assertions off, a null argument throws NullPointerException at value.equals before
        // any assignment, so the field keeps its old value.
        assert value!=null;
        // Uses equals instead of !=. For enum constants the result is the same as an identity
        // check, so OFF over OFF does nothing.
        if (!(value.equals(overflowMode))) {
            final OverflowMode oldValue = overflowMode;
            this.overflowMode = value;
            // The hook gets the mode being replaced, for example OFF when a new mode is applied
            // over the default.
            onOverflowModeChanged(oldValue);
            if (overflowModeListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(overflowModeListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(overflowModeView(),value,oldValue);
                }
            }
        }
    }

    protected void onOverflowModeChanged(OverflowMode value)
    {
        assert canAccess();
    }

    public void addOverflowModeListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (overflowModeListeners==null) {
            overflowModeListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(overflowModeListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            overflowModeListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeOverflowModeListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(overflowModeListeners!=null);
        if (overflowModeListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(overflowModeListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    overflowModeListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.ModeEvent alignmentView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.ModeEvent(this, getType().alignmentField());
    }

    public Alignment getAlignment()
    {
        assert canAccess();
        return alignment;
    }

    public void setAlignment(Alignment value)
    {
        assert canAccess();
        applyAlignment(value);
    }

    protected void applyAlignment(Alignment value)
    {
        assert canAccess();
        assert value!=null;
        // Same rule as overflowMode: null is rejected before storing, and an equal constant
        // changes nothing.
        if (!(value.equals(alignment))) {
            final Alignment oldValue = alignment;
            this.alignment = value;
            // Passes the previous alignment, the default OFF on the first real change.
            onAlignmentChanged(oldValue);
            if (alignmentListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(alignmentListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(alignmentView(),value,oldValue);
                }
            }
        }
    }

    protected void onAlignmentChanged(Alignment value)
    {
        assert canAccess();
    }

    public void addAlignmentListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (alignmentListeners==null) {
            alignmentListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(alignmentListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            alignmentListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeAlignmentListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(alignmentListeners!=null);
        if (alignmentListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(alignmentListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    alignmentListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef highlightedView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getType().highlightedField());
    }

    public boolean isHighlighted()
    {
        assert canAccess();
        return highlighted;
    }

    /**
     * Goes straight to applyHighlighted without any settings lookup.
     */
    public void setHighlighted(boolean value)
    {
        assert canAccess();
        applyHighlighted(value);
    }

    protected void applyHighlighted(boolean value)
    {
        assert canAccess();
        
        // false to true calls onHighlightedChanged(false), then fires (view, true, false).
        if (value!=highlighted) {
            final boolean oldValue = highlighted;
            this.highlighted = value;
            onHighlightedChanged(oldValue);
            if (highlightedListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(highlightedListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(highlightedView(),value,oldValue);
                }
            }
        }
    }

    protected void onHighlightedChanged(boolean value)
    {
        assert canAccess();
    }

    public void addHighlightedListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (highlightedListeners==null) {
            highlightedListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(highlightedListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            highlightedListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeHighlightedListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(highlightedListeners!=null);
        if (highlightedListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(highlightedListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    highlightedListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef bypassedView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getType().bypassedField());
    }

    public boolean isBypassed()
    {
        assert canAccess();
        return bypassed;
    }

    /**
     * Goes straight to applyBypassed. This class stores the flag only; nothing here acts on it.
     */
    public void setBypassed(boolean value)
    {
        assert canAccess();
        applyBypassed(value);
    }

    protected void applyBypassed(boolean value)
    {
        assert canAccess();
        
        // false to true calls onBypassedChanged(false), then fires (view, true, false).
        if (value!=bypassed) {
            final boolean oldValue = bypassed;
            this.bypassed = value;
            onBypassedChanged(oldValue);
            if (bypassedListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(bypassedListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(bypassedView(),value,oldValue);
                }
            }
        }
    }

    protected void onBypassedChanged(boolean value)
    {
        assert canAccess();
    }

    public void addBypassedListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (bypassedListeners==null) {
            bypassedListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(bypassedListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            bypassedListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeBypassedListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(bypassedListeners!=null);
        if (bypassedListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(bypassedListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    bypassedListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef mutedView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getType().mutedField());
    }

    public boolean isMuted()
    {
        assert canAccess();
        return muted;
    }

    /**
     * Writes muted locally. It has no link to soloed in this class, so setting one never changes
     * the other.
     */
    public void setMuted(boolean value)
    {
        assert canAccess();
        applyMuted(value);
    }

    protected void applyMuted(boolean value)
    {
        assert canAccess();
        
        // false to true calls onMutedChanged(false), then fires (view, true, false).
        if (value!=muted) {
            final boolean oldValue = muted;
            this.muted = value;
            onMutedChanged(oldValue);
            if (mutedListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(mutedListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(mutedView(),value,oldValue);
                }
            }
        }
    }

    protected void onMutedChanged(boolean value)
    {
        assert canAccess();
    }

    public void addMutedListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (mutedListeners==null) {
            mutedListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(mutedListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            mutedListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeMutedListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(mutedListeners!=null);
        if (mutedListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(mutedListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    mutedListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.BoolParameterRef soloedView()
    {
        assert canAccess();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getType().soloedField());
    }

    public boolean isSoloed()
    {
        assert canAccess();
        return soloed;
    }

    /**
     * Independent of muted: each flag has its own field, hook and static listener map.
     */
    public void setSoloed(boolean value)
    {
        assert canAccess();
        applySoloed(value);
    }

    protected void applySoloed(boolean value)
    {
        assert canAccess();
        
        // false to true calls onSoloedChanged(false), then fires (view, true, false).
        if (value!=soloed) {
            final boolean oldValue = soloed;
            this.soloed = value;
            onSoloedChanged(oldValue);
            if (soloedListeners!=null) {
                final ListenerSet listeners = ((ListenerSet)(soloedListeners.get(this)));
                if (listeners!=null) {
                    listeners.fireValueChanged(soloedView(),value,oldValue);
                }
            }
        }
    }

    protected void onSoloedChanged(boolean value)
    {
        assert canAccess();
    }

    public void addSoloedListener(ValueListener listener)
    {
        assert Assertions8.check(listener!=null);
        assert canAccess();
        assert Assertions8.check(!(isDisposed()));
        if (soloedListeners==null) {
            soloedListeners = new HashMap();
        }
        ListenerSet listeners = ((ListenerSet)(soloedListeners.get(this)));
        if (listeners==null) {
            listeners = new ListenerSet();
            soloedListeners.put(this,listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSoloedListener(ValueListener listener)
    {
        assert canAccess();
        assert Assertions8.check(soloedListeners!=null);
        if (soloedListeners!=null) {
            final ListenerSet listeners = ((ListenerSet)(soloedListeners.get(this)));
            if (listeners!=null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount()==0) {
                    soloedListeners.remove(this);
                }
            }
        }
    }

    // Listener sets are shared across instances, keyed by the owning object and created on first registration.
    private static HashMap zoomListeners;

    /**
     * HashMap is not synchronized. Concurrent add, remove, apply or dispose calls on any instances
     * of any subclass need coordination outside this class.
     */
    private static HashMap pixelWidthListeners;

    private static HashMap dipWidthListeners;

    private static HashMap pixelHeightListeners;

    private static HashMap dipHeightListeners;

    private static HashMap horizResizingListeners;

    private static HashMap visibleListeners;

    private static HashMap selectableListeners;

    private static HashMap vertResizingListeners;

    private static HashMap lockedListeners;

    private static HashMap activeListeners;

    private static HashMap overflowModeListeners;

    private static HashMap alignmentListeners;

    private static HashMap highlightedListeners;

    private static HashMap bypassedListeners;

    private static HashMap mutedListeners;

    private static HashMap soloedListeners;

    /**
     * Adds no checks of its own, so the whole invariant check is the superclass's.
     */
    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
    }

    /**
     * Like getKind, getContextType, getTypeInfo and getSourceType below, this returns the getType
     * singleton under a narrower interface type.
     */
    @Override
    public ParameterType9 getParameterType()
    {
        return getType();
    }
    
    /**
     * The Parameter29 from duplicate is returned as a Container. The copy logic stays in one place
     * and is not repeated per override.
     */
    @Override
    public com.drarovan.ramona.core.Container duplicateContainer()
    {
        return duplicate();
    }
    
    @Override
    public CpCKind getKind()
    {
        return getType();
    }
    
    @Override
    public BaseObject6 duplicateBaseObject()
    {
        return duplicate();
    }
    
    @Override
    public Context2 getContextType()
    {
        return getType();
    }
    
    @Override
    public Component duplicateComponent()
    {
        return duplicate();
    }
    
    @Override
    public TypeInfo2 getTypeInfo()
    {
        return getType();
    }
    
    @Override
    public CopyView duplicateView()
    {
        return duplicate();
    }
    
    @Override
    public com.drarovan.ramona.core.AbstractNode duplicateNode()
    {
        return duplicate();
    }
    
    @Override
    public ParameterSource3 getSourceType()
    {
        return getType();
    }
    
    /**
     * Never calls Object.clone, so no Cloneable check takes place, and the checked
     * CloneNotSupportedException cannot arise. The copy's contents are whatever ParameterCopier
     * produces.
     */
    @Override
    public Object clone()
    {
        return duplicate();
    }
    
}
