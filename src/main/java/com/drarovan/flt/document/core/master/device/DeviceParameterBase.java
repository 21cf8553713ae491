package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.master.DebugChecks;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.serial.Deserializer;
import java.util.HashMap;
import java.util.List;
import unnamed.BaseObject8;
import unnamed.ChangeContext;
import unnamed.DeviceIoMode;
import unnamed.EventDispatcher;
import unnamed.ListenerSet;
import unnamed.OwnerDevice;
import unnamed.PluginArchitecture;
import unnamed.PluginDeviceInfo;
import unnamed.PluginHost;
import unnamed.PluginState;
import unnamed.SourceObject;
import unnamed.SourceType;
import unnamed.ValueListener;

/**
 * Base for device parameter objects: owns six child nodes created through abstract factories, and
 * keeps per-property listener sets in static maps so that instances without listeners carry no
 * listener storage.
 */
public abstract class DeviceParameterBase extends BaseObject8 implements PluginDeviceInfo {

	// Listener sets per instance, created lazily when the first listener is added.
	private static HashMap<DeviceParameterBase, ListenerSet> baseListeners;
	/**
	 * Every map is keyed by instance and shared by all devices; release removes this device from
	 * each one, so a new listener map must also be cleared there or released devices stay
	 * reachable through it.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> insertListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> automationMap;
	private static HashMap<DeviceParameterBase, ListenerSet> flagListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> enabledListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> colorListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> labelTable;
	private static HashMap<DeviceParameterBase, ListenerSet> enabledBindings;
	private static HashMap<DeviceParameterBase, ListenerSet> activeBindings;
	private static HashMap<DeviceParameterBase, ListenerSet> activeHandlers;
	private static HashMap<DeviceParameterBase, ListenerSet> activeChangeLog;
	private static HashMap<DeviceParameterBase, ListenerSet> childListListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> countChangeLog;
	private static HashMap<DeviceParameterBase, ListenerSet> bypassListeners2;
	private static HashMap<DeviceParameterBase, ListenerSet> enabledLinks;
	private static HashMap<DeviceParameterBase, ListenerSet> bankTable;
	private static HashMap<DeviceParameterBase, ListenerSet> depthTable;
	private static HashMap<DeviceParameterBase, ListenerSet> soloListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> deviceLinks;
	private static HashMap<DeviceParameterBase, ListenerSet> nameListeners2;
	private static HashMap<DeviceParameterBase, ListenerSet> decayListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> pluginStateListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> filePathListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> indexListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> captionListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> activeRecords;
	private static HashMap<DeviceParameterBase, ListenerSet> activeLinks;
	private static HashMap<DeviceParameterBase, ListenerSet> factoryTable;
	private static HashMap<DeviceParameterBase, ListenerSet> filterListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> activeTable;
	private static HashMap<DeviceParameterBase, ListenerSet> enabledListeners3;
	private static HashMap<DeviceParameterBase, ListenerSet> activeListeners3;
	private static HashMap<DeviceParameterBase, ListenerSet> countListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> levelListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> containerListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> enabledListeners2;
	private static HashMap<DeviceParameterBase, ListenerSet> intListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> deviceListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> clearTable;
	private static HashMap<DeviceParameterBase, ListenerSet> glideListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> frozenListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> activeListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> bypassListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> nameListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> activeListeners2;
	private static HashMap<DeviceParameterBase, ListenerSet> priorityListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> selectedListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> bypassedListeners;
	private static HashMap<DeviceParameterBase, ListenerSet> sourceListeners;

	protected DeviceSource dataSource;
	protected String deviceName = "";
	protected PluginArchitecture architecture = PluginArchitecture.X64;
	protected com.drarovan.flt.document.core.master.Container settings;
	protected DeviceIoMode mode = DeviceIoMode.AUDIO_TO_AUDIO;
	protected boolean active = false;
	protected boolean visible = false;
	protected boolean active4 = false;
	protected boolean loaded = false;
	protected boolean locked = false;
	protected byte statusByte = 0;
	protected byte typeByte = 0;
	protected List children3;
	protected boolean dirty2 = false;
	protected boolean bypassed = false;
	protected String label = "";
	protected String comment = "";
	protected String hint = "";
	protected boolean attached = false;
	protected boolean muted = false;
	protected String name = "";
	protected String description = "";
	protected PluginState pluginState = PluginState.PLUGIN_MISSING;
	protected String filePath = "";
	protected int channelCount = 1;
	protected String caption = "";
	protected List children2;
	protected DeviceDataSet dataSet;
	protected List children;
	protected AutomationData automation2;
    protected int index = 0;
    protected boolean active2 = false;
    protected boolean active5 = false;
    protected int count = 0;
    protected List items;
    protected boolean armed = false;
    protected boolean dirty = false;
    protected int depth = 0;
    protected OwnerDevice channel;
    protected ParameterBank bank;
    protected AutomationState automation;
    protected PluginHost host;
    protected SourceType hostType = SourceType.FROM_PLUGIN;
    protected boolean frozen = false;
    protected boolean active6 = false;
    protected byte formatByte = 48;
    protected String label2 = "";
    protected BindingSet bindings;
    protected boolean active3 = false;
    protected byte priority = 1;
    protected boolean selected = false;
    protected boolean bypassed2 = false;
    protected ChainSlot chainSlot;
    protected EventDispatcher context;

    protected DeviceParameterBase() {
    }

    protected final void configure(DeviceIoMode mode, String label, String comment, String hint) {
		this.mode = mode;
		this.label = label;
		this.comment = comment;
		this.hint = hint;
	}

	/**
	 * Creates all six owned children and then sets their owners; each owner call reads its field
	 * from getParams, which throws unless a subclass overrides it.
	 */
	@Override
	protected void bindSources() {
		super.bindSources();
		dataSource = createPrimary();
		settings = createContainer();
		channel = createInput();
		bank = createSettings();
		automation = createModulator();
		bindings = createHost();
		dataSource.setOwner(getParams().primaryField(), this);
		settings.setOwner(getParams().settingsField(), this);
		channel.setOwner(getParams().channelField(), this);
		bank.setOwner(getParams().bankField(), this);
		automation.setOwner(getParams().automationField(), this);
		bindings.setOwner(getParams().bindingsField(), this);
	}
	
	protected abstract DeviceSource createPrimary();

	protected abstract com.drarovan.flt.document.core.master.Container createContainer();

    protected abstract OwnerDevice createInput();

    protected abstract ParameterBank createSettings();

    protected abstract AutomationState createModulator();

    protected abstract BindingSet createHost();
	
	/**
	 * Only the primary source and the bindings are recreated here; the other four children are
	 * expected to survive rebinding, and the assertions require the first two to have been cleared
	 * beforehand.
	 */
	@Override
	public void rebind(AbstractNode newAbstractNode) {
		super.rebind(newAbstractNode);
		assert DebugChecks.check(dataSource == null);
		dataSource = createPrimary();
		dataSource.setOwner(getParams().primaryField(), this);
		
		assert DebugChecks.check(bindings == null);
		bindings = createHost();
		bindings.setOwner(getParams().bindingsField(), this);
	}

	/**
	 * Same as rebind, but for the read path; settings, channel, bank and automation are filled in
	 * later by restore if the document did not supply them.
	 */
	@Override
	public void rebindForRead(Deserializer deserializer) {
		super.rebindForRead(deserializer);
		assert DebugChecks.check(dataSource == null);
		dataSource = createPrimary();
		dataSource.setOwner(getParams().primaryField(), this);
		
		assert DebugChecks.check(bindings == null);
		bindings = createHost();
		bindings.setOwner(getParams().bindingsField(), this);
	}
	
	/**
	 * After the base class reads the document, any owned child it did not set is created fresh and
	 * owned, so the four are never null after a successful restore.
	 */
	@Override
	public void restore(Deserializer deserializer) throws InvalidDocumentException {
		super.restore(deserializer);
		
		if (settings == null) {
			settings = createContainer();
			settings.setOwner(getParams().settingsField(), this);
		}
		if (channel == null) {
			channel = createInput();
			channel.setOwner(getParams().channelField(), this);
		}
		if (bank == null) {
			bank = createSettings();
			bank.setOwner(getParams().bankField(), this);
		}
		if (automation == null) {
			automation = createModulator();
			automation.setOwner(getParams().automationField(), this);
		}
	}

	/**
	 * Drops this device from every listener map before the base release, so the static maps hold
	 * no reference to it afterwards.
	 */
	@Override
	public void release() {
		assert DebugChecks.check(!isReleased());
		
		if (baseListeners != null)
			baseListeners.remove(this);
		if (insertListeners != null)
			insertListeners.remove(this);
		if (automationMap != null)
			automationMap.remove(this);
		if (flagListeners != null)
			flagListeners.remove(this);
		if (enabledListeners != null)
			enabledListeners.remove(this);
		if (colorListeners != null)
			colorListeners.remove(this);
		if (labelTable != null)
			labelTable.remove(this);
		if (enabledBindings != null)
			enabledBindings.remove(this);
		if (activeBindings != null)
			activeBindings.remove(this);
		if (activeHandlers != null)
			activeHandlers.remove(this);
		if (activeChangeLog != null)
			activeChangeLog.remove(this);
		if (childListListeners != null)
			childListListeners.remove(this);
		if (countChangeLog != null)
			countChangeLog.remove(this);
		if (bypassListeners2 != null)
			bypassListeners2.remove(this);
		if (enabledLinks != null)
			enabledLinks.remove(this);
		if (bankTable != null)
			bankTable.remove(this);
		if (depthTable != null)
			depthTable.remove(this);
		if (soloListeners != null)
			soloListeners.remove(this);
		if (deviceLinks != null)
			deviceLinks.remove(this);
		if (nameListeners2 != null)
			nameListeners2.remove(this);
		if (decayListeners != null)
			decayListeners.remove(this);
		if (pluginStateListeners != null)
			pluginStateListeners.remove(this);
		if (filePathListeners != null)
			filePathListeners.remove(this);
		if (indexListeners != null)
			indexListeners.remove(this);
		if (captionListeners != null)
			captionListeners.remove(this);
		if (activeRecords != null)
			activeRecords.remove(this);
		if (activeLinks != null)
			activeLinks.remove(this);
		if (factoryTable != null)
			factoryTable.remove(this);
		if (filterListeners != null)
			filterListeners.remove(this);
		if (activeTable != null)
			activeTable.remove(this);
		if (enabledListeners3 != null)
			enabledListeners3.remove(this);
		if (activeListeners3 != null)
			activeListeners3.remove(this);
		if (countListeners != null)
			countListeners.remove(this);
		if (levelListeners != null)
			levelListeners.remove(this);
		if (containerListeners != null)
			containerListeners.remove(this);
		if (enabledListeners2 != null)
			enabledListeners2.remove(this);
		if (intListeners != null)
			intListeners.remove(this);
		if (deviceListeners != null)
			deviceListeners.remove(this);
		if (clearTable != null)
			clearTable.remove(this);
		if (glideListeners != null)
			glideListeners.remove(this);
		if (frozenListeners != null)
			frozenListeners.remove(this);
		if (activeListeners != null)
			activeListeners.remove(this);
		if (bypassListeners != null)
			bypassListeners.remove(this);
		if (nameListeners != null)
			nameListeners.remove(this);
		if (activeListeners2 != null)
			activeListeners2.remove(this);
		if (priorityListeners != null)
			priorityListeners.remove(this);
		if (selectedListeners != null)
			selectedListeners.remove(this);
		if (bypassedListeners != null)
			bypassedListeners.remove(this);
		if (sourceListeners != null)
			sourceListeners.remove(this);
		
		super.release();
	}
	
	public abstract Page getLinkedDevice();

	/**
	 * Subclasses must override this; every setter, source factory and child setup depends on it
	 * and would throw otherwise.
	 */
	public DeviceSchema getParams() {
		throw new IllegalStateException();
	}

	public DeviceSource getPrimary() {
		assert isAccessAllowed();
		return dataSource;
	}

	public final void attach(SourceObject object) {
		assert isAccessAllowed();
		attachInternal(object);
	}
	
	/**
	 * Only a DeviceSource is accepted; any other object fails the cast below.
	 */
	protected void attachInternal(SourceObject object) {
		assert isAccessAllowed();
		assert DebugChecks.check(object instanceof DeviceSource);
		
		assert isAccessAllowed();
		setPrimary((DeviceSource) object);
	}

	protected void setPrimary(DeviceSource object) {
		assert DebugChecks.check(object != null);
		assert DebugChecks.check(object instanceof DeviceSource);
		assert isAccessAllowed();
	
		// The equals check runs before the null guard below, so a null argument throws rather than
		// clearing the reference; when the value is unchanged nothing is recorded, notified or
		// re-owned.
		if (!object.equals(dataSource)) {
			DeviceSource newValue = object;
			// The change is recorded before the field is written, so the recorder sees the old
			// value still in place.
			recordReferenceChange(getParams().primaryField(), this, newValue, true);
			DeviceSource oldValue = dataSource;
			
			dataSource = object;
			if (object != null) {
				object.setOwner(getParams().primaryField(), this);
				onChildAdded(object);
			}
			// Order matters: the new child is owned and announced first, then the subclass hook
			// runs, then listeners fire, and only after all of them is the old value detached, so
			// hooks and listeners still see it attached to this device.
			onPrimaryReplaced(oldValue);
			if (baseListeners != null) {
				ListenerSet listeners = baseListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getParams().primaryField()), newValue, oldValue);
			}
			// Detaching clears both the change context and the parent, leaving the replaced source
			// without an owner.
			if (oldValue != null)
				oldValue.setOwner((ChangeContext) null, (AbstractNode) null);
		}
	}
	
	protected void onPrimaryReplaced(DeviceSource oldValue) {
		assert isAccessAllowed();
	}
	
	/**
	 * The map and the per-instance set are created on first use; adding after release is rejected
	 * by assertion.
	 */
	public void addPrimaryListener(ValueListener listener) {
		assert DebugChecks.check(listener != null);
		assert isAccessAllowed();
		assert DebugChecks.check(!isReleased());
		if (baseListeners == null)
			baseListeners = new HashMap<DeviceParameterBase, ListenerSet>();
		ListenerSet listeners = baseListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			baseListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	/**
	 * When the last listener goes, the entry is removed so an empty set does not keep this device
	 * in the map.
	 */
	public void removePrimaryListener(ValueListener listener) {
		assert DebugChecks.check(listener != null);
		assert isAccessAllowed();
		assert DebugChecks.check(baseListeners != null);
		
		if (baseListeners != null) {
			ListenerSet listeners = baseListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					baseListeners.remove(this);
			}
		}
	}
	
	public com.drarovan.ramona.core.NameView newNameSource() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.NameView(this, getParams().nameField());
	}
	
	public String getName() {
		assert isAccessAllowed();
		return deviceName;
	}
	
	protected void setName3(String value) {
		assert isAccessAllowed();
		applyName3(value);
	}
	
	protected void applyName3(String value) {
		assert isAccessAllowed();
		updateName(value);
	}

	/**
	 * Null is rejected by assertion only; without assertions, a null name throws at equals. Equal
	 * names change nothing and fire nothing.
	 */
	protected void updateName(String name) {
		assert isAccessAllowed();
		assert DebugChecks.check(name != null);
		if (!name.equals(deviceName)) {
			String newValue = name;
			recordValueChange(getParams().nameField(), this, newValue);
			String oldValue = deviceName;
			
			deviceName = name;
			onNameChanged(oldValue);
			// Name listeners live in insertListeners, not nameListeners.
			if (insertListeners != null) {
				ListenerSet listeners = insertListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(newNameSource(), newValue, oldValue);
			}
		}
	}
	
	protected void onNameChanged(String oldValue) {
		assert isAccessAllowed();
	}
	
	public void addNameListener(ValueListener listener) {
		assert DebugChecks.check(listener != null);
		assert isAccessAllowed();
		assert DebugChecks.check(!isReleased());
		if (insertListeners == null)
			insertListeners = new HashMap<DeviceParameterBase, ListenerSet>();
		ListenerSet listeners = insertListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			insertListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	/**
	 * Unlike removePrimaryListener, a null listener is not asserted against here.
	 */
	public void removeNameListener2(ValueListener listener) {
		assert isAccessAllowed();
		assert DebugChecks.check(insertListeners != null);
		
		if (insertListeners != null) {
			ListenerSet listeners = insertListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					insertListeners.remove(this);
			}
		}
	}
	
	public com.drarovan.ramona.core.ModeEvent newBoolRef() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.ModeEvent(this, getParams().architectureField());
	}

	@Override
	public PluginArchitecture getArchitecture() {
		assert isAccessAllowed();
		return architecture;
	}
	
	protected void setBitness(PluginArchitecture value) {
		assert isAccessAllowed();
		applyBitness(value);
	}
	
	protected void applyBitness(PluginArchitecture value) {
		assert isAccessAllowed();
	
		updateBitness(value);
	}
	
	/**
	 * Same record, assign, hook, notify order as updateName; listeners get a new ModeEvent on the
	 * architecture field each time.
	 */
	protected void updateBitness(PluginArchitecture architecture) {
		assert isAccessAllowed();
		assert DebugChecks.check(architecture != null);
		if (!architecture.equals(this.architecture)) {
			PluginArchitecture newValue = architecture;
			recordValueChange(getParams().architectureField(), this, newValue);
			PluginArchitecture oldValue = this.architecture;
			
			this.architecture = architecture;
			onBitnessChanged(oldValue);
			// Architecture listeners live in automationMap.
			if (automationMap != null) {
				ListenerSet listeners = automationMap.get(this);
				if (listeners != null)
					listeners.fireValueChanged(newBoolRef(), newValue, oldValue);
			}
		}
	}
	
	protected void onBitnessChanged(PluginArchitecture oldValue) {
		assert isAccessAllowed();
	}
	
	public void addBitnessListener(ValueListener listener) {
		assert DebugChecks.check(listener != null);
		assert isAccessAllowed();
		assert DebugChecks.check(!isReleased());
		if (automationMap == null)
			automationMap = new HashMap<DeviceParameterBase, ListenerSet>();
		ListenerSet listeners = automationMap.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			automationMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	public void removeBitnessListener(ValueListener listener) {
		assert isAccessAllowed();
		assert DebugChecks.check(automationMap != null);
		
		if (automationMap != null) {
			ListenerSet listeners = automationMap.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					automationMap.remove(this);
			}
		}
	}
	
	/**
	 * No access check is made here, unlike the other getters.
	 */
	public com.drarovan.flt.document.core.master.Container getSourceTrack() {
		return settings;
	}
	
	public com.drarovan.ramona.core.ModeEvent newModeSource() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.ModeEvent(this, getParams().modeField());
	}

	@Override
	public DeviceIoMode getMode() {
		assert isAccessAllowed();
		return mode;
	}

	/**
	 * Final, so subclasses change behaviour through applyMode or onModeChanged instead.
	 */
	public final void setMode(DeviceIoMode mode) {
		assert isAccessAllowed();
		applyMode(mode);
	}
	
	protected void applyMode(DeviceIoMode mode) {
		assert isAccessAllowed();
		updateMode(mode);
	}
	
	protected void updateMode(DeviceIoMode mode) {
		assert isAccessAllowed();
		assert DebugChecks.check(mode != null);
		if (!mode.equals(this.mode)) {
			DeviceIoMode newValue = mode;
			recordValueChange(getParams().modeField(), this, newValue);
			DeviceIoMode oldValue = this.mode;
			
			this.mode = mode;
			onModeChanged(oldValue);
			// Mode listeners live in flagListeners.
			if (flagListeners != null) {
				ListenerSet listeners = flagListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(newModeSource(), newValue, oldValue);
			}
		}
	}
	
	protected void onModeChanged(DeviceIoMode oldValue) {
		assert isAccessAllowed();
	}
	
	public void addModeListener2(ValueListener listener) {
		assert DebugChecks.check(listener != null);
		assert isAccessAllowed();
		assert DebugChecks.check(!isReleased());
		if (flagListeners == null)
			flagListeners = new HashMap<DeviceParameterBase, ListenerSet>();
		ListenerSet listeners = flagListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			flagListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}
	
	public void removeModeListener2(ValueListener listener) {
		assert isAccessAllowed();
		assert DebugChecks.check(flagListeners != null);
		
		if (flagListeners != null) {
			ListenerSet listeners = flagListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
					flagListeners.remove(this);
			}
		}
	}

	@Override
	public com.drarovan.ramona.core.BoolParameterRef newEnabledSource() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.BoolParameterRef(this, getParams().enabledField());
	}

	/**
	 * Returns the active field, which has no setter in this class.
	 */
	public boolean isEnabled() {
		assert isAccessAllowed();
		return active;
	}

}
