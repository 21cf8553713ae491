package com.drarovan.flt.document.core.master.device;
import java.util.HashMap;
import java.util.List;

/**
 * Listener sets live in static maps keyed by the instance, so a property with no listeners costs
 * no per-object storage. Each map is created on the first add. The add and remove methods below
 * drop an instance's entry once its set is empty, so the map stops holding a reference to that
 * instance.
 */
public abstract class DeviceParameterBase extends unnamed.BaseObject8 implements unnamed.ParameterHolder
{
    /**
     * Every listener map is shared by all instances and is read and written without locking.
     * Touching them only from the owner thread, as the asserts require, is what keeps them
     * consistent.
     */
    private static HashMap baseListeners;

    protected BindingSet bindings;

    private static HashMap typeIdListeners;

    protected String typeId = "";

    private static HashMap vendorListeners;

    private static HashMap categoryListeners;

    private static HashMap modeListeners;

    protected byte mode = 0;

    protected String vendor = "";

    protected String category = "";

    protected boolean muted = false;

    /**
     * This map holds the listeners for the enabled property. The setter and the add and remove
     * methods for enabled all use it.
     */
    private static HashMap deviceLinks;

    protected boolean enabled = false;

    private static HashMap nameListeners2;

    protected String name = "";

    /**
     * This map holds the listeners for the description property, not a separate value.
     */
    private static HashMap decayListeners;

    protected String description = "";

    private static HashMap pluginStateListeners;

    protected unnamed.PluginState pluginState = unnamed.PluginState.PLUGIN_MISSING;

    private static HashMap filePathListeners;

    protected String filePath = "";

    /**
     * This map holds the listeners for channelCount, which is reached through the Index accessors.
     */
    private static HashMap indexListeners;

    protected int channelCount = 1;

    private static HashMap captionListeners;

    protected String caption = "";

    protected List children2;

    protected DeviceDescriptor descriptor;

    private static HashMap modulatorListeners;

    protected List modulators;

    protected DeviceSlot slot;

    protected int slotIndex = 0;

    protected boolean frozen = false;

    protected boolean hidden = false;

    protected int latency = 0;

    protected List sidechains;

    protected boolean locked = false;

    protected boolean expanded = false;

    protected int channelOffset = 0;

    protected unnamed.OwnerDevice ownerDevice;

    protected DeviceChannel channel;

    protected DeviceLink link;

    protected unnamed.TargetDevice targetDevice;

    protected unnamed.SourceType sourceType = unnamed.SourceType.FROM_PLUGIN;

    protected boolean remote = false;

    protected boolean pinned = false;

    protected byte state = 48;

    protected String presetName = "";

    protected DeviceMetadata metadata;

    protected boolean selected = false;

    /**
     * An equal value returns early, so nothing is recorded and no listener fires. For a real
     * change the steps run in a fixed order: record, store the field, run the hook, then notify.
     * The hook and the listeners both see the new value, and the old value is passed to them.
     */
    protected void setEnabled(final boolean enabled)
    {
        assert isOnOwnerThread();
        if (enabled != this.enabled) {
            // The change is recorded while the field still holds the old value.
            recordChange(getParams().enabledKey(), this, enabled);
            final boolean oldEnabled = this.enabled;
            this.enabled = enabled;
            onEnabledChanged(oldEnabled);
            // Listeners are fired only after the field and the hook are up to date. A listener
            // that reads the property therefore gets the new value.
            if (deviceLinks != null) {
                final unnamed.ListenerSet listeners = (unnamed.ListenerSet)deviceLinks.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getEnabledProperty(), enabled, oldEnabled);
            }
        }
    }

    protected void onEnabledChanged(final boolean oldEnabled)
    {
        assert isOnOwnerThread();
    }

    /**
     * This must not be called while notifying, because the set may be iterating when a listener is
     * added. Adding the same listener twice behaves however ListenerSet treats duplicates.
     */
    public void addEnabledListener(final unnamed.ValueListener listener)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isNotifying());
        if (deviceLinks == null)
            deviceLinks = new HashMap();
        unnamed.ListenerSet listeners = (unnamed.ListenerSet)deviceLinks.get(this);
        if (listeners == null) {
            listeners = new unnamed.ListenerSet();
            deviceLinks.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Removing from an instance that has no set is a no-op when assertions are off. With
     * assertions on, it still fails if the whole map was never created.
     */
    public void removeEnabledListener2(final unnamed.ValueListener listener)
    {
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(deviceLinks != null);
        if (deviceLinks != null) {
            unnamed.ListenerSet listeners = (unnamed.ListenerSet)deviceLinks.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    deviceLinks.remove(this);
            }
        }
    }

    public com.drarovan.ramona.core.NameView getNameProperty()
    {
        assert isOnOwnerThread();
        // A new view object is built on every call, so callers should not compare views by
        // identity.
        return new com.drarovan.ramona.core.NameView(this, getParams().nameKey());
    }

    public String getName2()
    {
        assert isOnOwnerThread();
        return name;
    }

    protected void updateName2(final String name)
    {
        assert isOnOwnerThread();
        applyName(name);
    }

    /**
     * The begin and end pair marks this object as being inside a guarded change. The verify call
     * in setName4 requires that mark. If setName4 throws, end is not called.
     */
    protected void applyName(final String name)
    {
        assert isOnOwnerThread();
        com.drarovan.ramona.core.ChangeGuard.begin(this);
        setName4(name);
        com.drarovan.ramona.core.ChangeGuard.end(this);
    }

    /**
     * Callers must already be inside a ChangeGuard begin and end pair, as applyName provides. A
     * null name fails the assert, or throws NullPointerException from equals when assertions are
     * off.
     */
    protected void setName4(final String name)
    {
        assert isOnOwnerThread();
        com.drarovan.ramona.core.ChangeGuard.verify(this);
        assert com.drarovan.flt.document.core.master.Preconditions.check(name != null);
        // The comparison uses String.equals, so an equal but distinct string is treated as no
        // change.
        if (!name.equals(this.name)) {
            recordChange(getParams().nameKey(), this, name);
            final String oldName = this.name;
            this.name = name;
            onNameChanged3(oldName);
            if (nameListeners2 != null) {
                final unnamed.ListenerSet listeners = (unnamed.ListenerSet)nameListeners2.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getNameProperty(), name, oldName);
            }
        }
    }

    protected void onNameChanged3(final String oldName)
    {
        assert isOnOwnerThread();
    }

    /**
     * This uses the same add pattern as enabled, but with the name listener map.
     */
    public void addNameListener3(final unnamed.ValueListener listener)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isNotifying());
        if (nameListeners2 == null)
            nameListeners2 = new HashMap();
        unnamed.ListenerSet listeners = (unnamed.ListenerSet)nameListeners2.get(this);
        if (listeners == null) {
            listeners = new unnamed.ListenerSet();
            nameListeners2.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeNameListener(final unnamed.ValueListener listener)
    {
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(nameListeners2 != null);
        if (nameListeners2 != null) {
            unnamed.ListenerSet listeners = (unnamed.ListenerSet)nameListeners2.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    nameListeners2.remove(this);
            }
        }
    }

    public com.drarovan.ramona.core.NameView getDescriptionProperty()
    {
        assert isOnOwnerThread();
        return new com.drarovan.ramona.core.NameView(this, getParams().descriptionKey());
    }

    public String getDescription()
    {
        assert isOnOwnerThread();
        return description;
    }

    protected void updateDescription(final String description)
    {
        assert isOnOwnerThread();
        applyDescription(description);
    }

    /**
     * Unlike name, caption and channelCount, description is applied without a ChangeGuard bracket,
     * and setDescription does not verify one.
     */
    protected void applyDescription(final String description)
    {
        assert isOnOwnerThread();
        setDescription(description);
    }

    /**
     * A null description fails the assert, or throws NullPointerException from equals when
     * assertions are off.
     */
    protected void setDescription(final String description)
    {
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(description != null);
        if (!description.equals(this.description)) {
            recordChange(getParams().descriptionKey(), this, description);
            final String oldDescription = this.description;
            this.description = description;
            onDescriptionChanged(oldDescription);
            if (decayListeners != null) {
                final unnamed.ListenerSet listeners = (unnamed.ListenerSet)decayListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getDescriptionProperty(), description, oldDescription);
            }
        }
    }

    protected void onDescriptionChanged(final String oldDescription)
    {
        assert isOnOwnerThread();
    }

    public void addDescriptionListener(final unnamed.ValueListener listener)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isNotifying());
        if (decayListeners == null)
            decayListeners = new HashMap();
        unnamed.ListenerSet listeners = (unnamed.ListenerSet)decayListeners.get(this);
        if (listeners == null) {
            listeners = new unnamed.ListenerSet();
            decayListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDescriptionListener(final unnamed.ValueListener listener)
    {
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(decayListeners != null);
        if (decayListeners != null) {
            unnamed.ListenerSet listeners = (unnamed.ListenerSet)decayListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    decayListeners.remove(this);
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.ModeEvent getPluginStateProperty()
    {
        assert isOnOwnerThread();
        return new com.drarovan.ramona.core.ModeEvent(this, getParams().pluginStateKey());
    }

    @Override
    public unnamed.PluginState getPluginState()
    {
        assert isOnOwnerThread();
        return pluginState;
    }

    // While the automation settings are active, the change goes through the automation writer instead of being applied directly.
    public final void setPluginState(final unnamed.PluginState pluginState)
    {
        assert isOnOwnerThread();
        assert isOnOwnerThread();
        final com.drarovan.flt.document.core.master.AutomationSettings automationSettings = (com.drarovan.flt.document.core.master.AutomationSettings)getComponent(com.drarovan.flt.document.core.master.AutomationSettings.class);
        // The writer is resolved from this node, so the node must be reachable by
        // AutomationWriter.forNode whenever automation settings are active.
        if (automationSettings != null && automationSettings.isActive())
            storePluginState(pluginState);
        else
            updatePluginState(pluginState);
    }

    protected void updatePluginState(final unnamed.PluginState pluginState)
    {
        assert isOnOwnerThread();
        applyPluginState(pluginState);
    }

    /**
     * The field is not changed here. The value goes to the automation writer with the pluginState
     * key.
     */
    protected void storePluginState(final unnamed.PluginState pluginState)
    {
        assert isOnOwnerThread();
        final unnamed.AutomationWriter writer = unnamed.AutomationWriter.forNode((com.drarovan.ramona.core.DocumentNode)this);
        // If no writer is found, the following write throws NullPointerException when assertions
        // are off.
        assert com.drarovan.flt.document.core.master.Preconditions.check(writer != null);
        writer.write(getParams().pluginStateKey(), this, pluginState);
    }

    protected void applyPluginState(final unnamed.PluginState pluginState)
    {
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(pluginState != null);
        // The comparison uses equals on the enum value. Passing null fails the assert, or throws
        // NullPointerException when assertions are off.
        if (!pluginState.equals(this.pluginState)) {
            recordChange(getParams().pluginStateKey(), this, pluginState);
            final unnamed.PluginState oldPluginState = this.pluginState;
            this.pluginState = pluginState;
            onPluginStateChanged(oldPluginState);
            if (pluginStateListeners != null) {
                final unnamed.ListenerSet listeners = (unnamed.ListenerSet)pluginStateListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getPluginStateProperty(), pluginState, oldPluginState);
            }
        }
    }

    protected void onPluginStateChanged(final unnamed.PluginState oldPluginState)
    {
        assert isOnOwnerThread();
    }

    public void addPluginStateListener(final unnamed.ValueListener listener)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isNotifying());
        if (pluginStateListeners == null)
            pluginStateListeners = new HashMap();
        unnamed.ListenerSet listeners = (unnamed.ListenerSet)pluginStateListeners.get(this);
        if (listeners == null) {
            listeners = new unnamed.ListenerSet();
            pluginStateListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removePluginStateListener(final unnamed.ValueListener listener)
    {
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(pluginStateListeners != null);
        if (pluginStateListeners != null) {
            unnamed.ListenerSet listeners = (unnamed.ListenerSet)pluginStateListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    pluginStateListeners.remove(this);
            }
        }
    }

    public com.drarovan.ramona.core.NameView getFilePathProperty()
    {
        assert isOnOwnerThread();
        return new com.drarovan.ramona.core.NameView(this, getParams().filePathKey());
    }

    public String getFilePath()
    {
        assert isOnOwnerThread();
        return filePath;
    }

    /**
     * No method shown opens a ChangeGuard around this setter. Any caller must open one itself
     * before calling, or verify rejects the call.
     */
    protected void setFilePath(final String filePath)
    {
        assert isOnOwnerThread();
        com.drarovan.ramona.core.ChangeGuard.verify(this);
        assert com.drarovan.flt.document.core.master.Preconditions.check(filePath != null);
        if (!filePath.equals(this.filePath)) {
            recordChange(getParams().filePathKey(), this, filePath);
            final String oldFilePath = this.filePath;
            this.filePath = filePath;
            onFilePathChanged(oldFilePath);
            if (filePathListeners != null) {
                final unnamed.ListenerSet listeners = (unnamed.ListenerSet)filePathListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getFilePathProperty(), filePath, oldFilePath);
            }
        }
    }

    protected void onFilePathChanged(final String oldFilePath)
    {
        assert isOnOwnerThread();
    }

    public void addFilePathListener(final unnamed.ValueListener listener)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isNotifying());
        if (filePathListeners == null)
            filePathListeners = new HashMap();
        unnamed.ListenerSet listeners = (unnamed.ListenerSet)filePathListeners.get(this);
        if (listeners == null) {
            listeners = new unnamed.ListenerSet();
            filePathListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeFilePathListener(final unnamed.ValueListener listener)
    {
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(filePathListeners != null);
        if (filePathListeners != null) {
            unnamed.ListenerSet listeners = (unnamed.ListenerSet)filePathListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    filePathListeners.remove(this);
            }
        }
    }

    /**
     * The Index property is backed by the channelCount key and field. getIndex2 returns
     * channelCount, which starts at 1.
     */
    public com.drarovan.ramona.core.Event getIndexProperty()
    {
        assert isOnOwnerThread();
        return new com.drarovan.ramona.core.Event(this, getParams().channelCountKey());
    }

    public int getIndex2()
    {
        assert isOnOwnerThread();
        return channelCount;
    }

    protected void updateIndex(final int channelCount)
    {
        assert isOnOwnerThread();
        applyIndex2(channelCount);
    }

    /**
     * Clamping to the full int range leaves every int unchanged. For example, 0 stays 0 and
     * Integer.MIN_VALUE stays Integer.MIN_VALUE. The value is then set inside a ChangeGuard
     * bracket.
     */
    protected void applyIndex2(final int channelCount)
    {
        assert isOnOwnerThread();
        assert isOnOwnerThread();
        final int value = Math.min(Math.max(channelCount, Integer.MIN_VALUE), Integer.MAX_VALUE);
        com.drarovan.ramona.core.ChangeGuard.begin(this);
        setIndex2(value);
        com.drarovan.ramona.core.ChangeGuard.end(this);
    }

    /**
     * The range asserts always hold for an int. A change records, stores, runs the hook and
     * notifies in that order, and an equal count does nothing.
     */
    protected void setIndex2(final int channelCount)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(channelCount >= Integer.MIN_VALUE);
        assert com.drarovan.flt.document.core.master.Preconditions.check(channelCount <= Integer.MAX_VALUE);
        assert isOnOwnerThread();
        com.drarovan.ramona.core.ChangeGuard.verify(this);
        if (channelCount != this.channelCount) {
            recordChange(getParams().channelCountKey(), this, channelCount);
            final int oldChannelCount = this.channelCount;
            this.channelCount = channelCount;
            onIndexChanged(oldChannelCount);
            if (indexListeners != null) {
                final unnamed.ListenerSet listeners = (unnamed.ListenerSet)indexListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getIndexProperty(), channelCount, oldChannelCount);
            }
        }
    }

    protected void onIndexChanged(final int oldChannelCount)
    {
        assert isOnOwnerThread();
    }

    public void addIndexListener(final unnamed.ValueListener listener)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isNotifying());
        if (indexListeners == null)
            indexListeners = new HashMap();
        unnamed.ListenerSet listeners = (unnamed.ListenerSet)indexListeners.get(this);
        if (listeners == null) {
            listeners = new unnamed.ListenerSet();
            indexListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeIndexListener(final unnamed.ValueListener listener)
    {
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(indexListeners != null);
        if (indexListeners != null) {
            unnamed.ListenerSet listeners = (unnamed.ListenerSet)indexListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    indexListeners.remove(this);
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.NameView getCaptionProperty()
    {
        assert isOnOwnerThread();
        return new com.drarovan.ramona.core.NameView(this, getParams().captionKey());
    }

    public String getCaption()
    {
        assert isOnOwnerThread();
        return caption;
    }

    /**
     * When automation settings are active, the caption goes to the automation writer instead of
     * the field. Otherwise it is applied directly. The caption field therefore changes only on the
     * direct path.
     */
    public final void setCaption(final String caption)
    {
        assert isOnOwnerThread();
        assert isOnOwnerThread();
        final com.drarovan.flt.document.core.master.AutomationSettings automationSettings = (com.drarovan.flt.document.core.master.AutomationSettings)getComponent(com.drarovan.flt.document.core.master.AutomationSettings.class);
        if (automationSettings != null && automationSettings.isActive())
            storeCaption(caption);
        else
            updateCaption(caption);
    }

    protected void updateCaption(final String caption)
    {
        assert isOnOwnerThread();
        applyCaption(caption);
    }

    /**
     * The caption key is written through the writer for this node. A null writer throws at write
     * time when assertions are off.
     */
    protected void storeCaption(final String caption)
    {
        assert isOnOwnerThread();
        final unnamed.AutomationWriter writer = unnamed.AutomationWriter.forNode((com.drarovan.ramona.core.DocumentNode)this);
        assert com.drarovan.flt.document.core.master.Preconditions.check(writer != null);
        writer.write(getParams().captionKey(), this, caption);
    }

    /**
     * Caption is applied without a ChangeGuard bracket. A null caption fails the assert, or throws
     * NullPointerException when assertions are off.
     */
    protected void applyCaption(final String caption)
    {
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(caption != null);
        if (!caption.equals(this.caption)) {
            recordChange(getParams().captionKey(), this, caption);
            final String oldCaption = this.caption;
            this.caption = caption;
            onCaptionChanged(oldCaption);
            if (captionListeners != null) {
                final unnamed.ListenerSet listeners = (unnamed.ListenerSet)captionListeners.get(this);
                if (listeners != null)
                    listeners.fireValueChanged(getCaptionProperty(), caption, oldCaption);
            }
        }
    }

    protected void onCaptionChanged(final String oldCaption)
    {
        assert isOnOwnerThread();
    }

    /**
     * Adding is refused while notifying, and the caption map is created on first use.
     */
    public void addCaptionListener(final unnamed.ValueListener listener)
    {
        assert com.drarovan.flt.document.core.master.Preconditions.check(listener != null);
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!isNotifying());
        if (captionListeners == null)
            captionListeners = new HashMap();
        unnamed.ListenerSet listeners = (unnamed.ListenerSet)captionListeners.get(this);
        if (listeners == null) {
            listeners = new unnamed.ListenerSet();
            captionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * An empty set is removed so the static map does not keep this instance reachable.
     */
    public void removeCaptionListener(final unnamed.ValueListener listener)
    {
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(captionListeners != null);
        if (captionListeners != null) {
            unnamed.ListenerSet listeners = (unnamed.ListenerSet)captionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                    captionListeners.remove(this);
            }
        }
    }

}
