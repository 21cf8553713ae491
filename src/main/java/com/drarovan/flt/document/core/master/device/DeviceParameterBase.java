/*
 * Keeps a device's document state as many properties that each pass from a setter, through an
 * apply step that may clamp the value or hand it to an automation writer, to an update step. The
 * update step skips equal values, records the change, assigns the field, runs an overridable hook
 * and notifies listeners. Listeners live in static HashMaps keyed by instance, created on first
 * add; release drops this instance's entries. Owned parts come from abstract factories, in
 * bindSources or in rebind or rebindForRead plus restore. Final command setters forward to
 * abstract apply methods, and post*Event helpers dispatch device events typed by getParams().
 */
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
import unnamed.PluginState;
import unnamed.SourceObject;
import unnamed.SourceType;
import unnamed.ValueListener;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.BoolParameterRef;
import java.util.Collections;
import unnamed.DocumentObject;
import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.NameView;
import java.util.ArrayList;
import unnamed.ChildChangeListener;
import unnamed.ChildNotifier;
import unnamed.ParameterSource;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.Iterator;
import unnamed.ChildNode;
import unnamed.DeviceParameterModel;
import unnamed.SlotNode;
import com.drarovan.ramona.core.IntParameterRef;
import unnamed.ChildItem;
import unnamed.ItemList;
import unnamed.Item;
import unnamed.ParameterModel;
import unnamed.RoutingMode;
import com.drarovan.ramona.core.ChangeGuard;
import unnamed.PropertyHolder;
import unnamed.ChannelRef;
import unnamed.DeviceCreateEvent;
import unnamed.DeviceSelectEvent;
import unnamed.DeviceLinkEvent;
import unnamed.DeviceEventSource;
import unnamed.Controller;
import unnamed.DeviceEmptyEvent;
import unnamed.RegionRef;
import unnamed.DeviceNameEvent;
import unnamed.DeviceMappingEvent;
import unnamed.DeviceState;
import unnamed.RouteTarget;
import unnamed.DeviceIndexEvent;
import unnamed.DeviceRefreshEvent;
import unnamed.ConfigFactory;
import unnamed.AutomationWriter;
import unnamed.ParameterSource3;
import unnamed.LayoutRef;
import unnamed.ParameterType9;
import unnamed.DeviceDepthEvent;
import unnamed.DeviceTextEvent;
import unnamed.ItemRef;
import unnamed.DeviceLongEvent;
import unnamed.PluginHost;
import unnamed.DeviceRangeEvent;
import unnamed.DeviceLabelEvent;
import unnamed.DevicePulseEvent;
import unnamed.DeviceFlagEvent;
import unnamed.DeviceSignalEvent;
import unnamed.DeviceRouteEvent;
import unnamed.HandleRef;
import unnamed.DeviceModel;
import com.drarovan.ramona.core.ModeEvent;
import unnamed.Automation;
import unnamed.PropertyOwner;
import unnamed.Target;
import unnamed.TargetDevice;

public abstract class DeviceParameterBase extends BaseObject8 implements PluginDeviceInfo,
		ParameterSource, unnamed.ParameterHolder, DeviceParameterModel, ParameterModel, PropertyHolder,
		DeviceModel, unnamed.PropertyOwner {

	// Listener sets per instance, created lazily when the first listener is added.
	private static HashMap<DeviceParameterBase, ListenerSet> baseListeners;

	/**
	 * Value listeners for deviceName. updateName fires them with newNameSource() after the field
	 * changes. addNameListener creates this instance's entry, and removeNameListener2 drops the
	 * entry when its last listener leaves.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> insertListeners;

	/**
	 * Value listeners for architecture, fired by updateBitness with newBoolRef() and managed by
	 * addBitnessListener and removeBitnessListener.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> automationMap;

	/**
	 * Value listeners for mode, fired by updateMode with newModeSource() and managed by
	 * addModeListener2 and removeModeListener2.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> flagListeners;

	/**
	 * Value listeners that updateActive fires with getChildRef2() when it changes the active
	 * field. addActiveListener and removeActiveListener manage them.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> enabledListeners;

	/**
	 * Value listeners for active2, fired by updateActive2 with active2Ref().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> colorListeners;

	/**
	 * Value listeners for active4, fired by updateActive4 with active4Ref().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> labelTable;

	/**
	 * Value listeners for active5, fired by updateActive5 with active5Ref().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> enabledBindings;

	/**
	 * Value listeners that updateActive6 fires when it changes active6. setActiveFlag changes the
	 * same field but notifies activeListeners3 instead.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> activeBindings;

	/**
	 * Value listeners for amount, fired by updateAmount with amountRef() and the new and old
	 * values.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> activeHandlers;

	/**
	 * Value listeners for amount2, fired by updateAmount2 with amount2Ref().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> activeChangeLog;

	/**
	 * ChildNotifier per instance for the children3 list. insertChild(Child, int), removeChild and
	 * clearChildren2 report to it, and addObserver and removeObserver manage it.
	 */
	private static HashMap<DeviceParameterBase, ChildNotifier> childListListeners;

	/**
	 * Value listeners for dirty2, which isSelected reports. changeSelected fires them with
	 * selectedRef().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> countChangeLog;

	/**
	 * Value listeners for the bypassed field, fired by applyBypassed with bypassedRef().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> bypassListeners2;

	/**
	 * Value listeners for label, fired by changeLabel with labelRef().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> enabledLinks;

	/**
	 * Value listeners for comment, fired by changeComment with commentRef().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> bankTable;

	/**
	 * Value listeners for hint, the tooltip text. changeTooltip fires them with tooltipRef().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> depthTable;

	/**
	 * Value listeners for attached, which isSoloed reports. changeSoloed fires them with
	 * soloedRef().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> soloListeners;

	/**
	 * Value listeners that setEnabled fires when it changes enabled. updateEnabled writes the same
	 * field but fires enabledListeners3.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> deviceLinks;

	/**
	 * Value listeners for name, fired by setName4 with getNameProperty().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> nameListeners2;

	/**
	 * Value listeners for description, fired by setDescription with getDescriptionProperty().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> decayListeners;

	/**
	 * Value listeners for pluginState. Only applyPluginState fires them, so a state handed to the
	 * automation writer does not reach them at that point.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> pluginStateListeners;

	/**
	 * Value listeners for filePath, fired by setFilePath with getFilePathProperty().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> filePathListeners;

	/**
	 * Value listeners for channelCount, fired by setIndex2 with getIndexProperty().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> indexListeners;

	/**
	 * Value listeners for index, fired by setIndex with getIndexRef().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> indexListeners6;

	/**
	 * Value listeners for caption, fired by applyCaption with getCaptionProperty().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> captionListeners;

	/**
	 * ChildNotifier per instance for children2. insertChild(DeviceChild, int), removeChildAt and
	 * clearChildren5 report to it.
	 */
	private static HashMap<DeviceParameterBase, ChildNotifier> activeRecords;

	/**
	 * Value listeners for the dataSet reference, fired by changeParentSlot.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> activeLinks;

	/**
	 * ChildNotifier per instance for the slot list held in children. insertSlot, removeSlotAt and
	 * clearSlots report to it.
	 */
	private static HashMap<DeviceParameterBase, ChildNotifier> factoryTable;

	/**
	 * Value listeners for automation2, the selected slot, fired by changeSelectedSlot.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> filterListeners;

	private static HashMap<DeviceParameterBase, ListenerSet> activeTable;

	/**
	 * Value listeners that updateEnabled fires with createEnabledRef() when it changes enabled.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> enabledListeners3;

	/**
	 * Value listeners that setActiveFlag fires with createActiveRef9() when it changes active6.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> activeListeners3;

	/**
	 * Value listeners for count, fired by updateCount with createCountRef().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> countListeners;

	private static HashMap<DeviceParameterBase, ListenerSet> levelListeners;

	private static HashMap<DeviceParameterBase, ListenerSet> containerListeners;

	/**
	 * Value listeners that setEnabledValue fires with getPriorityView() when it changes the dirty
	 * field.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> enabledListeners2;

	/**
	 * Value listeners for depth, fired by updateIntValue with createValueRef().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> intListeners;

	/**
	 * Value listeners for the owned automation part, fired by setParentDevice with the new and old
	 * objects.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> deviceListeners;

	/**
	 * Value listeners for host, the target device, fired by setTargetDevice.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> clearTable;

	/**
	 * Value listeners for hostType, fired by updateSource with createSourceRef().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> glideListeners;

	private static HashMap<DeviceParameterBase, ListenerSet> frozenListeners;

	/**
	 * Value listeners that updateActiveState fires with createActiveRef() when it changes active.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> activeListeners;

	/**
	 * Value listeners for keyCount, fired by storeKeyCount with createContextEvent() and managed
	 * by addKeyCountListener.
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> bypassListeners;

	/**
	 * Value listeners for label2, fired by storeName with getNameParameter().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> nameListeners;

	/**
	 * Value listeners for active3, fired by setActive3 with getActiveParameter().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> activeListeners2;

	private static HashMap<DeviceParameterBase, ListenerSet> priorityListeners;

	/**
	 * Value listeners for selected, fired by setSelected with getSelectedParameter().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> selectedListeners;

	/**
	 * Value listeners for bypassed2, fired by setBypassed2 with getBypassedParameter().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> bypassedListeners;

	/**
	 * Value listeners for chainSlot, fired by storeTarget with a ValueChangeEvent keyed by
	 * getTargetProperty().
	 */
	private static HashMap<DeviceParameterBase, ListenerSet> sourceListeners;

	/**
	 * Owned primary source. bindSources, rebind and rebindForRead create it through createPrimary
	 * and set this object as its owner, and setPrimary swaps it while recording the reference
	 * change.
	 */
	protected DeviceSource dataSource;

	protected String deviceName = "";

	/**
	 * Defaults to X64. It changes only through the setBitness chain, which ignores equal values,
	 * so listeners hear only real changes.
	 */
	protected PluginArchitecture architecture = PluginArchitecture.X64;

	/**
	 * Container from createContainer, owned by this object. restore recreates it when it is still
	 * null after reading. getSourceTrack returns it.
	 */
	protected com.drarovan.flt.document.core.master.Container settings;

	/**
	 * Defaults to AUDIO_TO_AUDIO. configure assigns it directly, while setMode records the change
	 * and notifies listeners.
	 */
	protected DeviceIoMode mode = DeviceIoMode.AUDIO_TO_AUDIO;

	/**
	 * Read by both isEnabled and isActive, and written on two separate paths. updateActive logs
	 * under activeParam and notifies enabledListeners; updateActiveState logs under activeField
	 * and notifies activeListeners. A change made on one path reaches only that path's listeners.
	 */
	protected boolean active = false;

	protected boolean visible = false;

	protected boolean active4 = false;

	protected boolean loaded = false;

	protected boolean locked = false;

	protected byte statusByte = 0;

	protected byte typeByte = 0;

	/**
	 * Backing list for getChildren2, getChild and insertChild(Child, int). It stays null until the
	 * first insert, and clearChildren2 sets it back to null, so every reader treats null as empty.
	 */
	protected List children3;

	/**
	 * Returned by isSelected and changed through setSelected2 and changeSelected.
	 */
	protected boolean dirty2 = false;

	/**
	 * Returned by isBypassed2. The separate bypassed2 field is what isBypassed returns.
	 */
	protected boolean bypassed = false;

	protected String label = "";

	protected String comment = "";

	/**
	 * Tooltip text. getTooltip returns it, and changeTooltip updates it and notifies depthTable.
	 */
	protected String hint = "";

	/**
	 * Soloed state, returned by isSoloed and changed through changeSoloed.
	 */
	protected boolean attached = false;

	protected boolean muted = false;

	protected String name = "";

	protected String description = "";

	/**
	 * Starts as PLUGIN_MISSING. setPluginState assigns it only when no active AutomationSettings
	 * component is found.
	 */
	protected PluginState pluginState = PluginState.PLUGIN_MISSING;

	protected String filePath = "";

	/**
	 * Starts at 1. getIndex2, updateIndex and setIndex2 read and write it, and changes are
	 * recorded under channelCountKey.
	 */
	protected int channelCount = 1;

	protected String caption = "";

	/**
	 * Backing list for getChildren, getChildCount5 and insertChild(DeviceChild, int). Null means
	 * empty, and clearChildren5 resets it to null.
	 */
	protected List children2;

	/**
	 * Backing list for the slot methods. Each slot in it is attached to this object through
	 * attachTo, and it is detached again when removed or cleared.
	 */
	protected List children;

    protected int index = 0;

    protected boolean active2 = false;

    protected boolean active5 = false;

    protected int count = 0;

    /**
     * Backing list for the item methods. It stays null until doInsertItem first adds an item, and
     * doClearItems resets it to null.
     */
    protected List items;

    protected boolean armed = false;

    /**
     * Returned by isDirty. setEnabledValue writes it, logging under enabledProperty and notifying
     * enabledListeners2.
     */
    protected boolean dirty = false;

    protected int depth = 0;

    /**
     * Created by createInput and owned by this object. getChannel3 returns it, and getRegion
     * exposes it as a RegionRef.
     */
    protected OwnerDevice channel;

    /**
     * Created by createSettings and owned by this object. getHost returns it, and getLayout
     * exposes it as a LayoutRef.
     */
    protected ParameterBank bank;

    /**
     * Target device. setTargetDevice replaces it, takes ownership of the new value and clears the
     * old value's owner after listeners run.
     */
    protected TargetDevice host;

    /**
     * Defaults to FROM_PLUGIN. getSource returns it, and updateSource changes it and notifies
     * glideListeners.
     */
    protected SourceType hostType = SourceType.FROM_PLUGIN;

    protected boolean frozen = false;

    protected boolean active6 = false;

    protected byte formatByte = 48;

    /**
     * Text behind getName3 and setName. It is separate from deviceName and from name, and each of
     * the three has its own listener map.
     */
    protected String label2 = "";

    /**
     * Created by createHost on every bind path and owned by this object. getChannel2 returns it.
     */
    protected BindingSet bindings;

    protected boolean active3 = false;

    /**
     * Layer count returned by getLayerCount. storeLayerCount keeps it within 1..16, so the byte
     * cast is exact.
     */
    protected byte priority = 1;

    protected boolean selected = false;

    protected boolean bypassed2 = false;

    /**
     * Owned chain slot. storeTarget replaces it, and getTarget returns it.
     */
    protected ChainSlot chainSlot;

    /**
     * Dispatcher for listeners added with addListener. Unlike the static maps it belongs to the
     * instance; addListener creates it on first use, and postPulseEvent fires it.
     */
    protected EventDispatcher context;

    /**
     * Does no setup itself. The owned parts are created later by bindSources, or by rebind or
     * rebindForRead together with restore.
     */
    protected DeviceParameterBase() {
    }

    /**
     * Assigns the four fields directly, with no change record, hook or listener notification.
     * setMode, setLabel, setComment and setTooltip, by contrast, record the change and notify
     * listeners.
     */
    protected final void configure(DeviceIoMode mode, String label, String comment, String hint) {
		this.mode = mode;
		this.label = label;
		this.comment = comment;
		this.hint = hint;
	}

	/**
	 * Creates all six owned parts through the abstract factories, then sets this object as owner
	 * of each under its schema field. getParams() has to be overridden, because the base version
	 * throws IllegalStateException and this method calls it once for every owner field.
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

	
	/**
	 * Factory hooks called by the bind paths. The returned object is made owned through setOwner
	 * straight away, so a null return throws NullPointerException at that call.
	 */
	protected abstract DeviceSource createPrimary();

	protected abstract com.drarovan.flt.document.core.master.Container createContainer();

    protected abstract OwnerDevice createInput();

    protected abstract ParameterBank createSettings();

    /**
     * The automation part created here can later be swapped through setParent and setParentDevice.
     */
    protected abstract DeviceAutomation createModulator();

    protected abstract BindingSet createHost();

	
	/**
	 * Creates only the primary source and bindings. The assertions require both to be null on
	 * entry; the other four owned parts are not touched here.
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
	 * Read path: creates the same two parts as rebind before reading. restore later creates
	 * whichever of the other four are still null.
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
	 * Runs after super.restore. Each of settings, channel, bank and automation is created and
	 * owned only if it is still null, so parts already set are kept. Example: if only bank is null
	 * after reading, only createSettings is called.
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
	 * Drops this instance's entry from each listener map listed here, so those static maps no
	 * longer reference it, and only then runs the base release. The maps stay allocated even when
	 * they are left empty. The first assertion rejects releasing twice.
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
		if (itemListeners != null)
			itemListeners.remove(this);
		if (armedListeners != null)
			armedListeners.remove(this);
		if (layerCountListeners != null)
			layerCountListeners.remove(this);
		if (stateFlagListeners != null)
			stateFlagListeners.remove(this);
		if (indexListeners6 != null)
			indexListeners6.remove(this);
		
		super.release();
	}

	
	/**
	 * The object returned here also answers getStore, getOwner, getDevice, getParent and clone.
	 */
	public abstract Page getLinkedDevice();

	/**
	 * The base version always throws. Every property, listener and event method reads its keys
	 * from the schema returned here, so a concrete subclass must override this before any of them
	 * is used.
	 */
	public DeviceSchema getParams() {
		throw new IllegalStateException();
	}

	/**
	 * Null only before one of the bind paths has created the primary source.
	 */
	public DeviceSource getPrimary() {
		assert isAccessAllowed();
		return dataSource;
	}

	/**
	 * Final public entry point. attachInternal is the overridable step that decides how the object
	 * is stored.
	 */
	public final void attach(SourceObject object) {
		assert isAccessAllowed();
		attachInternal(object);
	}

	
	/**
	 * The DeviceSource check is an assertion only. With assertions off, any other argument fails
	 * at the cast with ClassCastException.
	 */
	protected void attachInternal(SourceObject object) {
		assert isAccessAllowed();
		assert DebugChecks.check(object instanceof DeviceSource);
		
		assert isAccessAllowed();
		setPrimary((DeviceSource) object);
	}

	/**
	 * Replaces the owned primary source, in this order: record the reference change, assign, own
	 * and register the new object, run onPrimaryReplaced, notify baseListeners, and only then
	 * clear the old object's owner, so listeners still see it attached. Passing the current object
	 * does nothing. A null argument fails the assertion, or throws NullPointerException at equals.
	 */
	protected void setPrimary(DeviceSource object) {
		assert DebugChecks.check(object != null);
		assert DebugChecks.check(object instanceof DeviceSource);
		assert isAccessAllowed();
	
		if (!object.equals(dataSource)) {
			DeviceSource newValue = object;
			recordReferenceChange(getParams().primaryField(), this, newValue, true);
			DeviceSource oldValue = dataSource;
			
			dataSource = object;
			if (object != null) {
				object.setOwner(getParams().primaryField(), this);
				onChildAdded(object);
			}
			onPrimaryReplaced(oldValue);
			if (baseListeners != null) {
				ListenerSet listeners = baseListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getParams().primaryField()), newValue, oldValue);
			}
			if (oldValue != null)
				oldValue.setOwner((ChangeContext) null, (AbstractNode) null);
		}
	}

	
	/**
	 * Hook that runs after the new primary source is assigned and owned but before listeners fire.
	 * At this point the old value still has its owner.
	 */
	protected void onPrimaryReplaced(DeviceSource oldValue) {
		assert isAccessAllowed();
	}

	
	/**
	 * Creates the static map and this instance's ListenerSet when they are missing. The entry
	 * keeps this object reachable from the static map until the last listener is removed or
	 * release runs.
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
	 * Removing the last listener drops this instance's entry, so later updates skip notification.
	 * An unknown listener or a missing entry is ignored silently when assertions are off.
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

	
	/**
	 * Builds a new view on each call. updateName passes one to listeners as the property that
	 * changed.
	 */
	public com.drarovan.ramona.core.NameView newNameSource() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.NameView(this, getParams().nameField());
	}

	
	public String getName() {
		assert isAccessAllowed();
		return deviceName;
	}

	
	/**
	 * Chain setName3, then applyName3, then updateName. A subclass can override the middle step
	 * without touching the compare and notify logic.
	 */
	protected void setName3(String value) {
		assert isAccessAllowed();
		applyName3(value);
	}

	
	protected void applyName3(String value) {
		assert isAccessAllowed();
		updateName(value);
	}

	/**
	 * Does nothing when the name equals the current one. Otherwise it records the change before
	 * assigning, runs onNameChanged with the old value, then notifies insertListeners. Null fails
	 * the assertion, or throws NullPointerException at equals.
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
			if (insertListeners != null) {
				ListenerSet listeners = insertListeners.get(this);
				if (listeners != null)
					listeners.fireValueChanged(newNameSource(), newValue, oldValue);
			}
		}
	}

	
	/**
	 * Runs after deviceName already holds the new value and before any listener is told.
	 */
	protected void onNameChanged(String oldValue) {
		assert isAccessAllowed();
	}

	
	/**
	 * Registers on insertListeners, the map updateName fires. Listeners for name and label2 go to
	 * other maps through addNameListener3 and addNameListener2.
	 */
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

	
	/**
	 * Reference keyed by architectureField. updateBitness passes a fresh one to listeners.
	 */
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
	 * Same pattern as updateName, for architecture. Values that are equal under equals are
	 * ignored; otherwise the change is recorded before the assignment, onBitnessChanged runs, then
	 * automationMap listeners receive the new and old values.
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
	 * Returns the container without the access assertion that the neighbouring getters make.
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
	 * Final public entry. applyMode is the overridable step, and updateMode does the compare,
	 * record, assign, hook and notify work.
	 */
	public final void setMode(DeviceIoMode mode) {
		assert isAccessAllowed();
		applyMode(mode);
	}

	
	protected void applyMode(DeviceIoMode mode) {
		assert isAccessAllowed();
		updateMode(mode);
	}

	
	/**
	 * Example: changing from AUDIO_TO_AUDIO to another mode records the new value, calls
	 * onModeChanged with AUDIO_TO_AUDIO and fires flagListeners with newModeSource(). Setting
	 * AUDIO_TO_AUDIO again changes nothing.
	 */
	protected void updateMode(DeviceIoMode mode) {
		assert isAccessAllowed();
		assert DebugChecks.check(mode != null);
		if (!mode.equals(this.mode)) {
			DeviceIoMode newValue = mode;
			recordValueChange(getParams().modeField(), this, newValue);
			DeviceIoMode oldValue = this.mode;
			
			this.mode = mode;
			onModeChanged(oldValue);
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

	/**
	 * Reference keyed by enabledField. The change notifications from updateActive carry
	 * getChildRef2() instead, which is keyed by activeParam.
	 */
	@Override
	public com.drarovan.ramona.core.BoolParameterRef newEnabledSource() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.BoolParameterRef(this, getParams().enabledField());
	}

	/**
	 * Returns active, the same field that isActive returns.
	 */
	public boolean isEnabled() {
		assert isAccessAllowed();
		return active;
	}


	protected void setActive(boolean b) {
		assert isAccessAllowed();
		applyActive(b);
	}

	protected void applyActive(boolean b) {
		assert isAccessAllowed();
		updateActive(b);
	}

	/**
	 * Compares with active, logs under activeParam, assigns, runs onActiveUpdated with the old
	 * value, then fires enabledListeners with getChildRef2(). Setting the current value does
	 * nothing.
	 */
	protected void updateActive(boolean b) {
		assert isAccessAllowed();
		if (b != active) {
			logChange(getParams().activeParam(), this, b);
			boolean old = active;
			active = b;
			onActiveUpdated(old);
			if (enabledListeners != null) {
				ListenerSet id1 = (ListenerSet)enabledListeners.get(this);
				if (id1 != null)
					id1.fireValueChanged(getChildRef2(), b, old);
			}
		}
	}

	protected void onActiveUpdated(boolean old) {
		assert isAccessAllowed();
	}

	/**
	 * Registers on enabledListeners, the map updateActive fires. Listeners added with
	 * addActiveListener6 go to activeListeners instead and hear only updateActiveState.
	 * Registration on a frozen object fails the assertion.
	 */
	public void addActiveListener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		// listener sets are kept per instance and created lazily
		if (enabledListeners == null)
			enabledListeners = new HashMap();
		ListenerSet id1 = (ListenerSet)enabledListeners.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			enabledListeners.put(this, id1);
		}
		id1.addListener(w);
	}

	/**
	 * Once the last listener is removed, this instance's entry is dropped and updateActive skips
	 * notification.
	 */
	public void removeActiveListener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(enabledListeners != null);
		if (enabledListeners != null) {
			ListenerSet id1 = (ListenerSet)enabledListeners.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					enabledListeners.remove(this);
			}
		}
	}

	public BoolParameterRef active2Ref() {
		assert isAccessAllowed();
		return new BoolParameterRef(this, getParams().active2Param());
	}

	public boolean isActive2() {
		assert isAccessAllowed();
		return active2;
	}

	protected void setActive2(boolean b) {
		assert isAccessAllowed();
		applyActive2(b);
	}

	protected void applyActive2(boolean b) {
		assert isAccessAllowed();
		updateActive2(b);
	}

	/**
	 * Same compare, log, assign, hook and notify order as updateActive, for active2 and
	 * colorListeners. setActive8 also ends up here through applyActive2.
	 */
	protected void updateActive2(boolean b) {
		assert isAccessAllowed();
		if (b != active2) {
			logChange(getParams().active2Param(), this, b);
			boolean old = active2;
			active2 = b;
			onActive2Updated(old);
			if (colorListeners != null) {
				ListenerSet id1 = (ListenerSet)colorListeners.get(this);
				if (id1 != null)
					id1.fireValueChanged(active2Ref(), b, old);
			}
		}
	}

	protected void onActive2Updated(boolean old) {
		assert isAccessAllowed();
	}

	public void addActive2Listener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		if (colorListeners == null)
			colorListeners = new HashMap();
		ListenerSet id1 = (ListenerSet)colorListeners.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			colorListeners.put(this, id1);
		}
		id1.addListener(w);
	}

	public void removeActive2Listener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(colorListeners != null);
		if (colorListeners != null) {
			ListenerSet id1 = (ListenerSet)colorListeners.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					colorListeners.remove(this);
			}
		}
	}

	public BoolParameterRef active4Ref() {
		assert isAccessAllowed();
		return new BoolParameterRef(this, getParams().active4Param());
	}

	public boolean isActive4() {
		assert isAccessAllowed();
		return active4;
	}

	protected void setActive4(boolean b) {
		assert isAccessAllowed();
		applyActive4(b);
	}

	protected void applyActive4(boolean b) {
		assert isAccessAllowed();
		updateActive4(b);
	}

	/**
	 * Same pattern for active4: logs under active4Param and notifies labelTable with active4Ref().
	 */
	protected void updateActive4(boolean b) {
		assert isAccessAllowed();
		if (b != active4) {
			logChange(getParams().active4Param(), this, b);
			boolean old = active4;
			active4 = b;
			onActive4Updated(old);
			if (labelTable != null) {
				ListenerSet id1 = (ListenerSet)labelTable.get(this);
				if (id1 != null)
					id1.fireValueChanged(active4Ref(), b, old);
			}
		}
	}

	protected void onActive4Updated(boolean old) {
		assert isAccessAllowed();
	}

	public void addActive4Listener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		if (labelTable == null)
			labelTable = new HashMap();
		ListenerSet id1 = (ListenerSet)labelTable.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			labelTable.put(this, id1);
		}
		id1.addListener(w);
	}

	public void removeActive4Listener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(labelTable != null);
		if (labelTable != null) {
			ListenerSet id1 = (ListenerSet)labelTable.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					labelTable.remove(this);
			}
		}
	}

	public BoolParameterRef active5Ref() {
		assert isAccessAllowed();
		return new BoolParameterRef(this, getParams().active5Param());
	}

	public boolean isActive5() {
		assert isAccessAllowed();
		return active5;
	}

	protected void setActive5(boolean b) {
		assert isAccessAllowed();
		applyActive5(b);
	}

	protected void applyActive5(boolean b) {
		assert isAccessAllowed();
		updateActive5(b);
	}

	/**
	 * Same pattern for active5: logs under active5Param and notifies enabledBindings with
	 * active5Ref().
	 */
	protected void updateActive5(boolean b) {
		assert isAccessAllowed();
		if (b != active5) {
			logChange(getParams().active5Param(), this, b);
			boolean old = active5;
			active5 = b;
			onActive5Updated(old);
			if (enabledBindings != null) {
				ListenerSet id1 = (ListenerSet)enabledBindings.get(this);
				if (id1 != null)
					id1.fireValueChanged(active5Ref(), b, old);
			}
		}
	}

	protected void onActive5Updated(boolean old) {
		assert isAccessAllowed();
	}

	public void addActive5Listener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		if (enabledBindings == null)
			enabledBindings = new HashMap();
		ListenerSet id1 = (ListenerSet)enabledBindings.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			enabledBindings.put(this, id1);
		}
		id1.addListener(w);
	}

	public void removeActive5Listener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(enabledBindings != null);
		if (enabledBindings != null) {
			ListenerSet id1 = (ListenerSet)enabledBindings.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					enabledBindings.remove(this);
			}
		}
	}

	public BoolParameterRef active6Ref() {
		assert isAccessAllowed();
		return new BoolParameterRef(this, getParams().active6Param());
	}

	public boolean isActive6() {
		assert isAccessAllowed();
		return active6;
	}

	protected void setActive6(boolean b) {
		assert isAccessAllowed();
		applyActive6(b);
	}

	protected void applyActive6(boolean b) {
		assert isAccessAllowed();
		updateActive6(b);
	}

	/**
	 * One of two writers of active6. This one logs under active6Param and fires activeBindings;
	 * setActiveFlag logs under activeProperty and fires activeListeners3.
	 */
	protected void updateActive6(boolean b) {
		assert isAccessAllowed();
		if (b != active6) {
			logChange(getParams().active6Param(), this, b);
			boolean old = active6;
			active6 = b;
			onActive6Updated(old);
			if (activeBindings != null) {
				ListenerSet id1 = (ListenerSet)activeBindings.get(this);
				if (id1 != null)
					id1.fireValueChanged(active6Ref(), b, old);
			}
		}
	}

	protected void onActive6Updated(boolean old) {
		assert isAccessAllowed();
	}

	public void addActive6Listener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		if (activeBindings == null)
			activeBindings = new HashMap();
		ListenerSet id1 = (ListenerSet)activeBindings.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			activeBindings.put(this, id1);
		}
		id1.addListener(w);
	}

	public void removeActive6Listener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(activeBindings != null);
		if (activeBindings != null) {
			ListenerSet id1 = (ListenerSet)activeBindings.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					activeBindings.remove(this);
			}
		}
	}

	public com.drarovan.ramona.core.Event amountRef() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.Event(this, getParams().amountParam());
	}

	public int getAmount() {
		assert isAccessAllowed();
		return amount;
	}

	protected void setAmount(int i) {
		assert isAccessAllowed();
		applyAmount(i);
	}

	/**
	 * Clamps the value into 0..99 before storing: 150 becomes 99, -3 becomes 0, 42 stays 42. Every
	 * clamped value fits in a byte, so the cast in updateAmount is exact.
	 */
	protected void applyAmount(int i) {
		assert isAccessAllowed();
		assert isAccessAllowed();
		// clamped to the valid range 0..99
		updateAmount(Math.min(Math.max(i, 0), 99));
	}

	/**
	 * Asserts 0..99. Compares the int with the byte field, keeps the old value as a byte and
	 * passes it to onAmountUpdated and to listeners widened to int.
	 */
	protected void updateAmount(int i) {
		assert Preconditions.check(i >= 0);
		assert Preconditions.check(i <= 99);
		assert isAccessAllowed();
		if (i != amount) {
			logChange(getParams().amountParam(), this, i);
			byte old = amount;
			amount = (byte)i;
			onAmountUpdated(old);
			if (activeHandlers != null) {
				ListenerSet id1 = (ListenerSet)activeHandlers.get(this);
				if (id1 != null)
					id1.fireValueChanged(amountRef(), i, old);
			}
		}
	}

	protected void onAmountUpdated(int old) {
		assert isAccessAllowed();
	}

	public void addAmountListener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		if (activeHandlers == null)
			activeHandlers = new HashMap();
		ListenerSet id1 = (ListenerSet)activeHandlers.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			activeHandlers.put(this, id1);
		}
		id1.addListener(w);
	}

	public void removeAmountListener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(activeHandlers != null);
		if (activeHandlers != null) {
			ListenerSet id1 = (ListenerSet)activeHandlers.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					activeHandlers.remove(this);
			}
		}
	}

	public com.drarovan.ramona.core.Event amount2Ref() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.Event(this, getParams().amount2Param());
	}

	@Override
	public int getAmount2() {
		assert isAccessAllowed();
		return amount2;
	}

	protected void setAmount2(int i) {
		assert isAccessAllowed();
		applyAmount2(i);
	}

	/**
	 * Same 0..99 clamp as applyAmount, applied to amount2. For example, 100 is stored as 99.
	 */
	protected void applyAmount2(int i) {
		assert isAccessAllowed();
		assert isAccessAllowed();
		// clamped to the valid range 0..99
		updateAmount2(Math.min(Math.max(i, 0), 99));
	}

	/**
	 * Same as updateAmount, for amount2, which is logged under amount2Param and notified to
	 * activeChangeLog.
	 */
	protected void updateAmount2(int i) {
		assert Preconditions.check(i >= 0);
		assert Preconditions.check(i <= 99);
		assert isAccessAllowed();
		if (i != amount2) {
			logChange(getParams().amount2Param(), this, i);
			byte old = amount2;
			amount2 = (byte)i;
			onAmount2Updated(old);
			if (activeChangeLog != null) {
				ListenerSet id1 = (ListenerSet)activeChangeLog.get(this);
				if (id1 != null)
					id1.fireValueChanged(amount2Ref(), i, old);
			}
		}
	}

	protected void onAmount2Updated(int old) {
		assert isAccessAllowed();
	}

	@Override
	public void addAmount2Listener(ValueListener w) {
		assert Preconditions.check(w != null);
		assert isAccessAllowed();
		assert Preconditions.check(!isFrozen());
		if (activeChangeLog == null)
			activeChangeLog = new HashMap();
		ListenerSet id1 = (ListenerSet)activeChangeLog.get(this);
		if (id1 == null) {
			id1 = new ListenerSet();
			activeChangeLog.put(this, id1);
		}
		id1.addListener(w);
	}

	@Override
	public void removeAmount2Listener(ValueListener w) {
		assert isAccessAllowed();
		assert Preconditions.check(activeChangeLog != null);
		if (activeChangeLog != null) {
			ListenerSet id1 = (ListenerSet)activeChangeLog.get(this);
			if (id1 != null) {
				id1.removeListener(w);
				if (id1.getListenerCount() == 0)
					activeChangeLog.remove(this);
			}
		}
	}

	/**
	 * Returns a read-only view of children3, or an empty list when nothing was inserted.
	 * clearChildren2 replaces the field with null instead of emptying the list, so a view taken
	 * earlier still shows the old children.
	 */
	public List getChildren2() {
		assert isAccessAllowed();
		return children3 == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(children3);
	}

	@Override
	public com.drarovan.ramona.core.ChildrenView getChildrenView() {
		assert isAccessAllowed();
		return new com.drarovan.ramona.core.ChildrenView(this, getParams().childrenParam());
	}

	/**
	 * Counts children3 and treats null as zero. childCount() forwards here.
	 */
	public int getChildCount() {
		assert isAccessAllowed();
		return children3 == null ? 0 : children3.size();
	}

	public int childCount() {
		return getChildCount();
	}

	/** The child list as the child-list listeners hear of it. */
	protected ItemList identity() {
		// Built from getParams().owner(), the same key that insertChild(Child, int) uses for
		// postInsertChild and for its notifications. addObserver therefore registers listeners
		// under the view that the notifications use.
		return new ChildrenView(this, getParams().owner());
	}

	/** The reference that active listeners hear changes under. */
	public BoolParameterRef getChildRef2() {
		// Keyed by activeParam, the key updateActive logs under. updateActive sends this reference
		// to enabledListeners.
		return new BoolParameterRef(this, getParams().activeParam());
	}

	/** The reference that enabled listeners hear changes under. */
	public BoolParameterRef getEnabledProperty() {
		// Keyed by enabledKey, the key setEnabled records under. setEnabled sends this reference
		// to deviceLinks.
		return new BoolParameterRef(this, getParams().enabledKey());
	}

	/** The reference that dirty-flag listeners hear changes under. */
	public BoolParameterRef getPriorityView() {
		// Keyed by enabledProperty, the key setEnabledValue records the dirty change under.
		return new BoolParameterRef(this, getParams().enabledProperty());
	}

	/**
	 * The index must be in 0..getChildCount()-1. With assertions off, an out-of-range index throws
	 * from the list access, and so does a call while children3 is null.
	 */
	public DeviceChild getChild(int i) {
		assert Preconditions.check(i >= 0);
		assert Preconditions.check(i < getChildCount());
		assert isAccessAllowed();
		return (DeviceChild)children3.get(i);
	}

	/**
	 * Returns -1 when no list exists or when the object is not in it. The lookup uses List.indexOf
	 * and so relies on equals.
	 */
	public int indexOfChild(DocumentObject c) {
		assert Preconditions.check(c != null);
		assert Preconditions.check(c instanceof DeviceChild);
		assert isAccessAllowed();
		return children3 == null ? -1 : children3.indexOf(c);
	}

	public void insertChildAt(DeviceChild c, int i) {
		assert isAccessAllowed();
		insertChild(c, i);
	}

	public final void addChild(DeviceChild c) {
		assert isAccessAllowed();
		insertChildAt(c, getChildCount());
	}

	public void clearChildren() {
		assert isAccessAllowed();
		clearChildren2();
	}

	/**
	 * Byte storage for the value that applyAmount clamps into 0..99.
	 */
	protected byte amount = 0;

	/**
	 * Byte storage for the value that applyAmount2 clamps into 0..99.
	 */
	protected byte amount2 = 0;


    protected boolean flag = false;

    protected byte state = 0;

    /**
     * True when assertions are disabled for this class. Each explicit check of the form
     * !assertionsDisabled && !condition then throws AssertionError, so it behaves like an assert
     * statement and is skipped when assertions are off.
     */
    static final boolean assertionsDisabled = (DeviceParameterBase.class.desiredAssertionStatus() ? false : true);

    /**
     * Only the null check always runs, throwing IllegalArgumentException. The duplicate, index and
     * validity checks are assertion-only. On first use the list is created with capacity 10.
     * postInsertChild records the insert before the element is placed, and childListListeners hear
     * of exactly one element at index after it is in the list.
     */
    public void insertChild(Child child, int index) {
        if (child == null) {
            throw new IllegalArgumentException();
        } else if (!assertionsDisabled && !Preconditions.checkArgument(this.children3 == null || !this.children3.contains(child))) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.checkArgument(index >= 0 && index <= childCount())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else {
            if (this.children3 == null) {
                this.children3 = new ArrayList(10);
            }
            postInsertChild(getParams().owner(), this, child, index);
            this.children3.add(index, child);
            if (childListListeners != null) {
                ChildNotifier notifier = (ChildNotifier) childListListeners.get(this);
                if (notifier != null) {
                    notifier.notifyInserted(new ChildrenView(this, getParams().owner()), index, 1);
                }
            }
        }
    }

    /**
     * Reverse order of insertChild: the removal is recorded and listeners are told while the child
     * is still at index, and only then is it removed from children3. The assertions require that
     * the given child sits exactly at index.
     */
    protected void removeChild(Child child, int index) {
        if (!assertionsDisabled && !Preconditions.checkArgument(child != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.checkArgument(this.children3 != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.checkArgument(this.children3.contains(child))) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.checkArgument(index >= 0 && index < this.children3.size())) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Preconditions.checkArgument(((Child) this.children3.get(index)).equals(child))) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else {
            postRemoveChild(getParams().owner(), this, child, index, false);
            if (childListListeners != null) {
                ChildNotifier notifier = (ChildNotifier) childListListeners.get(this);
                if (notifier != null) {
                    notifier.notifyRemoved(new ChildrenView(this, getParams().owner()), index, 1);
                }
            }
            this.children3.remove(index);
        }
    }

    /**
     * Does nothing when the list is null or empty. Otherwise it records the clear and reports one
     * removal covering the whole list while it still holds the children, then drops the list. For
     * example, three children give notifyRemoved(view, 0, 3).
     */
    protected void clearChildren2() {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (this.children3 != null && !this.children3.isEmpty()) {
            postClearChildren(getParams().owner(), this);
            if (childListListeners != null) {
                ChildNotifier notifier = (ChildNotifier) childListListeners.get(this);
                if (notifier != null) {
                    notifier.notifyRemoved(new ChildrenView(this, getParams().owner()), 0, this.children3.size());
                }
            }
            this.children3 = null;
        }
    }

    /**
     * Registers a child-list listener under identity(). With assertions on, the object must be
     * valid and not read-only. The map and this instance's ChildNotifier are created on first use.
     */
    public void addObserver(ChildChangeListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (childListListeners == null) {
                childListListeners = new HashMap();
            }
            ChildNotifier notifier = (ChildNotifier) childListListeners.get(this);
            if (notifier == null) {
                notifier = new ChildNotifier();
                childListListeners.put(this, notifier);
            }
            notifier.addListener(identity(), listener);
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Drops the ChildNotifier entry once it reports isEmpty, so later list changes skip
     * notification for this instance.
     */
    public void removeObserver(ChildChangeListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(childListListeners != null)) {
            if (childListListeners != null) {
                ChildNotifier notifier = (ChildNotifier) childListListeners.get(this);
                if (notifier != null) {
                    notifier.removeListener(identity(), listener);
                    if (notifier.isEmpty()) {
                        childListListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Throws AssertionError instead of returning when assertions are on and isValid() fails. The
     * other getters in this style behave the same way.
     */
    public BoolParameterRef selectedRef() {
        if (assertionsDisabled || isValid()) {
            return new BoolParameterRef(this, getParams().selectedId());
        }
        throw new AssertionError();
    }

    /**
     * Returns dirty2. isSelected2 is a separate property backed by the selected field.
     */
    public boolean isSelected() {
        if (assertionsDisabled || isValid()) {
            return this.dirty2;
        }
        throw new AssertionError();
    }

    public final void setSelected2(boolean value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        applySelected(value);
    }

    protected void applySelected(boolean value) {
        if (assertionsDisabled || isValid()) {
            changeSelected(value);
            return;
        }
        throw new AssertionError();
    }

    /**
     * Uses postChange rather than logChange or recordChange. Otherwise the order is the same:
     * record, assign dirty2, run the hook with the old value, then notify countChangeLog.
     */
    protected void changeSelected(boolean value) {
        if (assertionsDisabled || isValid()) {
            if (value != this.dirty2) {
                postChange(getParams().selectedId(), this, value);
                boolean oldValue = this.dirty2;
                this.dirty2 = value;
                onSelectedChanged2(oldValue);
                if (countChangeLog != null) {
                    ListenerSet listeners = (ListenerSet) countChangeLog.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(selectedRef(), value, oldValue);
                    }
                }
            }
            return;
        }
        throw new AssertionError();
    }

    protected void onSelectedChanged2(boolean value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addSelectedListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (countChangeLog == null) {
                countChangeLog = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) countChangeLog.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                countChangeLog.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeSelectedListener2(ValueListener listener) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(countChangeLog != null)) {
            if (countChangeLog != null) {
                ListenerSet listeners = (ListenerSet) countChangeLog.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        countChangeLog.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public BoolParameterRef bypassedRef() {
        if (assertionsDisabled || isValid()) {
            return new BoolParameterRef(this, getParams().bypassedId());
        }
        throw new AssertionError();
    }

    public boolean isBypassed2() {
        if (assertionsDisabled || isValid()) {
            return this.bypassed;
        }
        throw new AssertionError();
    }

    /**
     * In this chain the overridable middle step is changeBypassed and applyBypassed does the work,
     * the reverse of the naming used by setSelected2.
     */
    public final void setBypassed(boolean value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        changeBypassed(value);
    }

    protected void changeBypassed(boolean value) {
        if (assertionsDisabled || isValid()) {
            applyBypassed(value);
            return;
        }
        throw new AssertionError();
    }

    /**
     * Compares with bypassed, posts the change under bypassedId, assigns, runs onBypassChanged
     * with the old value and fires bypassListeners2.
     */
    protected void applyBypassed(boolean value) {
        if (assertionsDisabled || isValid()) {
            if (value != this.bypassed) {
                postChange(getParams().bypassedId(), this, value);
                boolean oldValue = this.bypassed;
                this.bypassed = value;
                onBypassChanged(oldValue);
                if (bypassListeners2 != null) {
                    ListenerSet listeners = (ListenerSet) bypassListeners2.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(bypassedRef(), value, oldValue);
                    }
                }
            }
            return;
        }
        throw new AssertionError();
    }

    protected void onBypassChanged(boolean value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addBypassListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (bypassListeners2 == null) {
                bypassListeners2 = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) bypassListeners2.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                bypassListeners2.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeBypassListener(ValueListener listener) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(bypassListeners2 != null)) {
            if (bypassListeners2 != null) {
                ListenerSet listeners = (ListenerSet) bypassListeners2.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        bypassListeners2.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public NameView labelRef() {
        if (assertionsDisabled || isValid()) {
            return new NameView(this, getParams().labelId());
        }
        throw new AssertionError();
    }

    @Override
    public String getLabel() {
        if (assertionsDisabled || isValid()) {
            return this.label;
        }
        throw new AssertionError();
    }

    public final void setLabel(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        applyLabel(value);
    }

    protected void applyLabel(String value) {
        if (assertionsDisabled || isValid()) {
            changeLabel(value);
            return;
        }
        throw new AssertionError();
    }

    /**
     * A null value fails the argument assertion, or throws NullPointerException at equals when
     * assertions are off. An equal string changes nothing. Otherwise enabledLinks listeners
     * receive labelRef() with the new and old text.
     */
    protected void changeLabel(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(value != null)) {
            if (!value.equals(this.label)) {
                postChange(getParams().labelId(), this, value);
                String oldValue = this.label;
                this.label = value;
                onLabelChanged(oldValue);
                if (enabledLinks != null) {
                    ListenerSet listeners = (ListenerSet) enabledLinks.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(labelRef(), value, oldValue);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    protected void onLabelChanged(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addLabelListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (enabledLinks == null) {
                enabledLinks = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) enabledLinks.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                enabledLinks.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeLabelListener(ValueListener listener) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(enabledLinks != null)) {
            if (enabledLinks != null) {
                ListenerSet listeners = (ListenerSet) enabledLinks.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        enabledLinks.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public NameView commentRef() {
        if (assertionsDisabled || isValid()) {
            return new NameView(this, getParams().commentId());
        }
        throw new AssertionError();
    }

    public String getComment() {
        if (assertionsDisabled || isValid()) {
            return this.comment;
        }
        throw new AssertionError();
    }

    public final void setComment(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        applyComment(value);
    }

    protected void applyComment(String value) {
        if (assertionsDisabled || isValid()) {
            changeComment(value);
            return;
        }
        throw new AssertionError();
    }

    /**
     * Follows the label pattern for the comment text. Changes are posted under commentId and
     * notified to bankTable.
     */
    protected void changeComment(String comment) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(comment != null)) {
            if (!comment.equals(this.comment)) {
                postChange(getParams().commentId(), this, comment);
                String oldComment = this.comment;
                this.comment = comment;
                onCommentChanged(oldComment);
                if (bankTable != null) {
                    ListenerSet listeners = (ListenerSet) bankTable.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(commentRef(), comment, oldComment);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    protected void onCommentChanged(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addCommentListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (bankTable == null) {
                bankTable = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) bankTable.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                bankTable.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeCommentListener(ValueListener listener) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(bankTable != null)) {
            if (bankTable != null) {
                ListenerSet listeners = (ListenerSet) bankTable.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        bankTable.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public NameView tooltipRef() {
        if (assertionsDisabled || isValid()) {
            return new NameView(this, getParams().tooltipId());
        }
        throw new AssertionError();
    }

    @Override
    public String getTooltip() {
        if (assertionsDisabled || isValid()) {
            return this.hint;
        }
        throw new AssertionError();
    }

    public final void setTooltip(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        applyTooltip(value);
    }

    protected void applyTooltip(String value) {
        if (assertionsDisabled || isValid()) {
            changeTooltip(value);
            return;
        }
        throw new AssertionError();
    }

    /**
     * Updates hint, the field getTooltip returns, posting under tooltipId and notifying
     * depthTable.
     */
    protected void changeTooltip(String hint) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(hint != null)) {
            if (!hint.equals(this.hint)) {
                postChange(getParams().tooltipId(), this, hint);
                String oldHint = this.hint;
                this.hint = hint;
                onTooltipChanged(oldHint);
                if (depthTable != null) {
                    ListenerSet listeners = (ListenerSet) depthTable.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(tooltipRef(), hint, oldHint);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    protected void onTooltipChanged(String value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addTooltipListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (depthTable == null) {
                depthTable = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) depthTable.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                depthTable.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeTooltipListener(ValueListener listener) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(depthTable != null)) {
            if (depthTable != null) {
                ListenerSet listeners = (ListenerSet) depthTable.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        depthTable.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public BoolParameterRef soloedRef() {
        if (assertionsDisabled || isValid()) {
            return new BoolParameterRef(this, getParams().soloedId());
        }
        throw new AssertionError();
    }

    public boolean isSoloed() {
        if (assertionsDisabled || isValid()) {
            return this.attached;
        }
        throw new AssertionError();
    }

    /**
     * Protected, unlike setLabel and setComment, so only subclasses and this package can change
     * the soloed state.
     */
    protected void setSoloed(boolean value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
        applySoloed(value);
    }

    protected void applySoloed(boolean value) {
        if (assertionsDisabled || isValid()) {
            changeSoloed(value);
            return;
        }
        throw new AssertionError();
    }

    /**
     * Writes attached, posts the change under soloedId and notifies soloListeners with
     * soloedRef().
     */
    protected void changeSoloed(boolean value) {
        if (assertionsDisabled || isValid()) {
            if (value != this.attached) {
                postChange(getParams().soloedId(), this, value);
                boolean oldValue = this.attached;
                this.attached = value;
                onSoloChanged(oldValue);
                if (soloListeners != null) {
                    ListenerSet listeners = (ListenerSet) soloListeners.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(soloedRef(), value, oldValue);
                    }
                }
            }
            return;
        }
        throw new AssertionError();
    }

    protected void onSoloChanged(boolean value) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        }
    }

    public void addSoloListener(ValueListener listener) {
        if (!assertionsDisabled && !Preconditions.checkArgument(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(!isReadOnly())) {
            if (soloListeners == null) {
                soloListeners = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) soloListeners.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                soloListeners.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    public void removeSoloListener(ValueListener listener) {
        if (!assertionsDisabled && !isValid()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Preconditions.checkArgument(soloListeners != null)) {
            if (soloListeners != null) {
                ListenerSet listeners = (ListenerSet) soloListeners.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        soloListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    public BoolParameterRef mutedRef() {
        if (assertionsDisabled || isValid()) {
            return new BoolParameterRef(this, getParams().mutedId());
        }
        throw new AssertionError();
    }

    public boolean isMuted() {
        if (assertionsDisabled || isValid()) {
            return this.muted;
        }
        throw new AssertionError();
    }


    private static HashMap typeIdListeners;

    protected String typeId = "";

    private static HashMap vendorListeners;

    private static HashMap categoryListeners;

    private static HashMap modeListeners;

    protected String vendor = "";

    protected String category = "";

    protected boolean enabled = false;

    protected DeviceDescriptor descriptor;

    private static HashMap modulatorListeners;

    protected List modulators;

    protected DeviceSlot slot;

    protected int slotIndex = 0;

    protected boolean hidden = false;

    protected int latency = 0;

    protected List sidechains;

    protected boolean expanded = false;

    protected int channelOffset = 0;

    protected unnamed.OwnerDevice ownerDevice;

    protected DeviceLink link;

    protected unnamed.TargetDevice targetDevice;

    protected unnamed.SourceType sourceType = unnamed.SourceType.FROM_PLUGIN;

    protected boolean remote = false;

    protected boolean pinned = false;

    protected String presetName = "";

    protected DeviceMetadata metadata;

    /**
     * Writes enabled, recording under enabledKey and notifying deviceLinks with
     * getEnabledProperty(). updateEnabled writes the same field under enabledField and notifies
     * enabledListeners3, so each map hears only changes made on its own path.
     */
    protected void setEnabled(final boolean enabled)
    {
        assert isOnOwnerThread();
        if (enabled != this.enabled) {
            recordChange(getParams().enabledKey(), this, enabled);
            final boolean oldEnabled = this.enabled;
            this.enabled = enabled;
            onEnabledChanged(oldEnabled);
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
     * Its guard is isNotifying, where neighbouring methods check isFrozen or isDisposed: adding a
     * listener while notification is running fails the assertion.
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
     * Brackets setName4 with ChangeGuard.begin and ChangeGuard.end on this object.
     */
    protected void applyName(final String name)
    {
        assert isOnOwnerThread();
        com.drarovan.ramona.core.ChangeGuard.begin(this);
        setName4(name);
        com.drarovan.ramona.core.ChangeGuard.end(this);
    }

    /**
     * Calls ChangeGuard.verify before any change; applyName is the caller that opens and closes
     * the guard around it. Equal names are ignored. Otherwise the change is recorded under
     * nameKey, the field is assigned, onNameChanged3 runs and nameListeners2 are notified.
     */
    protected void setName4(final String name)
    {
        assert isOnOwnerThread();
        com.drarovan.ramona.core.ChangeGuard.verify(this);
        assert com.drarovan.flt.document.core.master.Preconditions.check(name != null);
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
     * setDescription is public, so callers can skip updateDescription and applyDescription. All
     * three reach the same compare, record and notify logic.
     */
    protected void applyDescription(final String description)
    {
        assert isOnOwnerThread();
        setDescription(description);
    }

    /**
     * Equal text changes nothing. Otherwise the change is recorded under descriptionKey, the field
     * is assigned, onDescriptionChanged runs and decayListeners receive the new and old text.
     */
    public void setDescription(final String description)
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
        // The component lookup runs on every call, so turning the automation settings on or off
        // takes effect for the next call. When the settings are present and active,
        // storePluginState receives the state and pluginState is not assigned by this call.
        final com.drarovan.flt.document.core.master.AutomationSettings automationSettings = (com.drarovan.flt.document.core.master.AutomationSettings)getComponent(com.drarovan.flt.document.core.master.AutomationSettings.class);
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
     * Looks up the automation writer for this node and writes the state under pluginStateKey. The
     * assertion expects a writer to exist whenever this path is taken.
     */
    protected void storePluginState(final unnamed.PluginState pluginState)
    {
        assert isOnOwnerThread();
        final unnamed.AutomationWriter writer = unnamed.AutomationWriter.forNode((com.drarovan.ramona.core.DocumentNode)this);
        assert com.drarovan.flt.document.core.master.Preconditions.check(writer != null);
        writer.write(getParams().pluginStateKey(), this, pluginState);
    }

    /**
     * Direct path: equal states are ignored. Otherwise the change is recorded under
     * pluginStateKey, the field is assigned, onPluginStateChanged runs and pluginStateListeners
     * are notified.
     */
    protected void applyPluginState(final unnamed.PluginState pluginState)
    {
        assert isOnOwnerThread();
        assert com.drarovan.flt.document.core.master.Preconditions.check(pluginState != null);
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
     * Calls ChangeGuard.verify as setName4 and setIndex2 do, then compares, records under
     * filePathKey, assigns, runs the hook and notifies filePathListeners.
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
     * Event reference keyed by channelCountKey. setIndex2 sends it to indexListeners.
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
     * The clamp to Integer.MIN_VALUE..Integer.MAX_VALUE leaves every int as it is, so 8 stays 8.
     * The call to setIndex2 is bracketed by ChangeGuard.begin and ChangeGuard.end.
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
     * Updates channelCount. The range assertions span the whole int range, so any int passes them.
     * A changed value is recorded under channelCountKey before it is assigned.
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
     * Routes like setPluginState. With an active AutomationSettings component the caption goes to
     * storeCaption and the field stays unchanged; otherwise updateCaption applies it. The overload
     * taking an index and text is a separate abstract-backed command.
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
     * Writes the caption under captionKey through the automation writer for this node. The
     * assertion expects such a writer to exist.
     */
    protected void storeCaption(final String caption)
    {
        assert isOnOwnerThread();
        final unnamed.AutomationWriter writer = unnamed.AutomationWriter.forNode((com.drarovan.ramona.core.DocumentNode)this);
        assert com.drarovan.flt.document.core.master.Preconditions.check(writer != null);
        writer.write(getParams().captionKey(), this, caption);
    }

    /**
     * Equal text changes nothing. Otherwise the change is recorded under captionKey, the field is
     * assigned, onCaptionChanged runs and captionListeners are notified.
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


	/**
	 * Returns a read-only view of children2, or an empty list. clearChildren5 sets the field to
	 * null rather than emptying the list, so a view obtained before the clear keeps the old
	 * entries.
	 */
	@Override
	public List getChildren() {
		assert isValid();
		return children2 == null ?
				Collections.emptyList() : Collections.unmodifiableList(children2);
	}

	@Override
	public ChildrenView getChildRef() {
		assert isValid();
		return new ChildrenView(this, getParams().childrenKey());
	}

	public int getChildCount5() {
		assert isValid();
		return children2 == null ? 0 : children2.size();
	}

	public DeviceChild getChild5(final int index) {
		assert Preconditions.check(index >= 0);
		assert Preconditions.check(index < getChildCount5());
		assert isValid();
		return (DeviceChild) children2.get(index);
	}

	/**
	 * Lookup in children2. Returns -1 when the list is null or does not hold the child; the match
	 * uses equals.
	 */
	public int indexOfChild(final ChildNode child) {
		assert Preconditions.check(child != null);
		assert Preconditions.check(child instanceof DeviceChild);
		assert isValid();
		return children2 == null ? -1 : children2.indexOf(child);
	}

	/**
	 * Inserts into children2 through insertChild(DeviceChild, int).
	 */
	public void addChild5(final DeviceChild child, final int index) {
		assert isValid();
		insertChild(child, index);
	}

	public final void addChild5(final DeviceChild child) {
		assert isValid();
		addChild5(child, getChildCount5());
	}

	/**
	 * Finds the position with indexOf and hands it to removeChildAt. children2 must be non-null
	 * and contain the child.
	 */
	public void removeChild(final DeviceChild child) {
		assert isValid();
		removeChildAt(child, children2.indexOf(child));
	}

	/**
	 * Mirrors insertChild(Child, int) for children2 under childrenKey. A null child always throws
	 * IllegalArgumentException, while the other checks are assertions. The insert is recorded
	 * before the list changes, and activeRecords hears of one element at index afterwards.
	 */
	public void insertChild(final DeviceChild child, final int index) {
		if (child == null) {
			throw new IllegalArgumentException();
		}

		assert Preconditions.check(children2 == null ||
				!children2.contains(child));
		assert Preconditions.check(index >= 0 && index <= getChildCount5());
		assert isValid();

		if (children2 == null) {
			children2 = new ArrayList(10);
		}

		notifyChildInserted(getParams().childrenKey(), this, child, index);
		children2.add(index, child);

		if (activeRecords != null) {
			final ChildNotifier map = (ChildNotifier) activeRecords.get(this);
			if (map != null) {
				map.notifyInserted(new ChildrenView(this, getParams().childrenKey()), index, 1);
			}
		}
	}

	/**
	 * Records and reports the removal while the child is still at index, then removes it. No owner
	 * is cleared here, unlike in removeSlotAt.
	 */
	protected void removeChildAt(final DeviceChild child, int index) {
		assert Preconditions.check(child != null);
		assert Preconditions.check(children2 != null);
		assert Preconditions.check(children2.contains(child));
		assert Preconditions.check(index >= 0 && index < children2.size());
		assert Preconditions.check(((DeviceChild) children2.get(index)).equals(child));
		assert isValid();

		notifyChildRemoved(getParams().childrenKey(), this, child, index, false);

		if (activeRecords != null) {
			final ChildNotifier map = (ChildNotifier) activeRecords.get(this);
			if (map != null) {
				map.notifyRemoved(new ChildrenView(this, getParams().childrenKey()), index, 1);
			}
		}

		children2.remove(index);
	}

	/**
	 * Does nothing on a null or empty list. Otherwise it records the clear, reports removal of
	 * 0..size-1 while the children are still present, and sets the list to null.
	 */
	protected void clearChildren5() {
		assert isValid();

		if (children2 != null && !children2.isEmpty()) {
			notifyChildrenCleared(getParams().childrenKey(), this);

			if (activeRecords != null) {
				final ChildNotifier map = (ChildNotifier) activeRecords.get(this);
				if (map != null) {
					map.notifyRemoved(new ChildrenView(this, getParams().childrenKey()), 0, children2.size());
				}
			}

			children2 = null;
		}

	}

	/**
	 * Registers under getChildRef(), keyed by childrenKey, the same key the insert and remove
	 * notifications build their views from.
	 */
	public void addChildListener(final ChildChangeListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(!isFrozen());

		if (activeRecords == null) {
			activeRecords = new HashMap();
		}

		ChildNotifier map = (ChildNotifier) activeRecords.get(this);
		if (map == null) {
			map = new ChildNotifier();
			activeRecords.put(this, map);
		}

		map.addListener(getChildRef(), listener);
	}

	public void removeChildListener(final ChildChangeListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(activeRecords != null);

		if (activeRecords != null) {
			final ChildNotifier map = (ChildNotifier) activeRecords.get(this);
			if (map != null) {
				map.removeListener(getChildRef(), listener);
				if (!map.hasListeners()) {
					activeRecords.remove(this);
				}
			}
		}
	}

	/**
	 * Returns dataSet, a plain reference that this object does not own.
	 */
	public DeviceChild getParentSlot() {
		assert isValid();
		return dataSet;
	}

	@Override
	public ValueChangeEvent getChildValueRef() {
		assert isValid();
		return new ValueChangeEvent(this, getParams().dataSetKey());
	}

	@Override
	public final void setParentSlot(final ChildNode parentSlot) {
		assert isValid();
		applyParentSlot(parentSlot);
	}

	protected void applyParentSlot(final ChildNode parentSlot) {
		assert isValid();
		assert Preconditions.check(parentSlot == null || parentSlot instanceof DeviceChild);
		assert isValid();

		changeParentSlot((DeviceChild) parentSlot);
	}

	/**
	 * A change is either null to non-null, or non-null to anything not equal. So null to null and
	 * A to A do nothing, while A to null and null to A both notify. notifyValueChanging runs
	 * before the assignment, and activeLinks listeners receive an event keyed by dataSetKey.
	 */
	protected void changeParentSlot(final DeviceChild dataSet) {
		assert Preconditions.check(dataSet == null || dataSet instanceof DeviceChild);
		assert isValid();

		if ((this.dataSet == null && dataSet != null) ||
				(this.dataSet != null && !this.dataSet.equals(dataSet))) {
			notifyValueChanging(getParams().dataSetKey(), this, dataSet, false);

			DeviceChild oldParentSlot = this.dataSet;
			this.dataSet = dataSet;

			onParentSlotChanged(oldParentSlot);

			if (activeLinks != null) {
				ListenerSet valueMap = (ListenerSet) activeLinks.get(this);
				if (valueMap != null) {
					valueMap.fireValueChanged(new ValueChangeEvent(this, getParams().dataSetKey()), dataSet, oldParentSlot);
				}
			}
		}

	}

	protected void onParentSlotChanged(final DeviceChild oldParentSlot) {
		assert isValid();
	}

	public void addValueListener(final ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(!isFrozen());

		if (activeLinks == null) {
			activeLinks = new HashMap();
		}

		ListenerSet valueMap = (ListenerSet) activeLinks.get(this);
		if (valueMap == null) {
			valueMap = new ListenerSet();
			activeLinks.put(this, valueMap);
		}

		valueMap.addListener(listener);
	}

	public void removeValueListener(final ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(activeLinks != null);

		if (activeLinks != null) {
			final ListenerSet valueMap = (ListenerSet) activeLinks.get(this);
			if (valueMap != null) {
				valueMap.removeListener(listener);
				if (valueMap.getListenerCount() == 0) {
					activeLinks.remove(this);
				}
			}
		}
	}

	/**
	 * Returns a read-only view of the slot list, or an empty list when it is null.
	 */
	public List getSlots() {
		assert isValid();
		return children == null ?
				Collections.emptyList() : Collections.unmodifiableList(children);
	}

	@Override
	public ChildrenView getSlotRef() {
		assert isValid();
		return new ChildrenView(this, getParams().slotsKey());
	}

	public int getSlotCount() {
		assert isValid();
		return children == null ? 0 : children.size();
	}

	public DeviceSlot getSlot(int index) {
		assert Preconditions.check(index >= 0);
		assert Preconditions.check(index < getSlotCount());
		assert isValid();
		return (DeviceSlot) children.get(index);
	}

	public int indexOfSlot(final SlotNode child) {
		assert Preconditions.check(child != null);
		assert Preconditions.check(child instanceof DeviceSlot);
		assert isValid();
		return children == null ? -1 : children.indexOf(child);
	}

	public void addSlotAt(final DeviceSlot child, final int index) {
		assert isValid();
		insertSlot(child, index);
	}

	public final void addSlot(final DeviceSlot child) {
		assert isValid();
		addSlotAt(child, getSlotCount());
	}

	/**
	 * flag is passed through to notifyChildRemoved. The slot must be in the list; otherwise
	 * indexOf gives -1 and the assertions in removeSlotAt fail.
	 */
	public void removeSlotWithFlag(DeviceSlot slot, final boolean flag) {
		assert isValid();
		removeSlotAt(slot, children.indexOf(slot), flag);
	}

	/**
	 * Asserts the slot has no parent yet. In order: record the insert, add the slot to the list,
	 * attach it under slotsKey, run onSlotAdded, then tell factoryTable listeners about one
	 * element at index. onSlotAdded therefore already sees the slot attached and in place.
	 */
	public void insertSlot(final DeviceSlot child, final int index) {
		if (child == null) {
			throw new IllegalArgumentException();
		}

		assert Preconditions.check(children == null ||
				!children.contains(child));
		assert Preconditions.check(child.getParentNode() == null);
		assert Preconditions.check(index >= 0 && index <= getSlotCount());
		assert isValid();

		if (children == null) {
			children = new ArrayList(10);
		}

		notifyChildInserted(getParams().slotsKey(), this, child, index);
		children.add(index, child);
		child.attachTo(getParams().slotsKey(), this);

		onSlotAdded(child);

		if (factoryTable != null) {
			final ChildNotifier map = (ChildNotifier) factoryTable.get(this);
			if (map != null) {
				map.notifyInserted(new ChildrenView(this, getParams().slotsKey()), index, 1);
			}
		}
	}

	/**
	 * Expects the slot to be attached to this object. The removal is recorded and reported while
	 * the slot is still listed and attached; only afterwards is it removed and detached by
	 * attachTo(null, null).
	 */
	protected void removeSlotAt(final DeviceSlot child, int index, final boolean flag) {
		assert Preconditions.check(child != null);
		assert Preconditions.check(children != null);
		assert Preconditions.check(children.contains(child));
		assert Preconditions.check(child.getParentNode() == this);
		assert Preconditions.check(index >= 0 && index < children.size());
		assert Preconditions.check(((DeviceSlot) children.get(index)).equals(child));
		assert isValid();

		notifyChildRemoved(getParams().slotsKey(), this, child, index, flag);

		if (factoryTable != null) {
			final ChildNotifier map = (ChildNotifier) factoryTable.get(this);
			if (map != null) {
				map.notifyRemoved(new ChildrenView(this, getParams().slotsKey()), index, 1);
			}
		}

		children.remove(index);
		child.attachTo((ChangeContext) null, (AbstractNode) null);
	}

	/**
	 * Reports one removal spanning the whole list, then detaches every slot before dropping the
	 * list. Example: two slots give notifyRemoved(view, 0, 2), followed by two attachTo(null,
	 * null) calls.
	 */
	protected void clearSlots() {
		assert isValid();

		if (children != null && !children.isEmpty()) {
			notifyChildrenCleared(getParams().slotsKey(), this);

			if (factoryTable != null) {
				final ChildNotifier map = (ChildNotifier) factoryTable.get(this);
				if (map != null) {
					map.notifyRemoved(new ChildrenView(this, getParams().slotsKey()), 0, children.size());
				}
			}

			Iterator iterator = children.iterator();

			while (iterator.hasNext()) {
				final DeviceSlot slot = (DeviceSlot) iterator.next();
				slot.attachTo((ChangeContext) null, (AbstractNode) null);
			}

			children = null;
		}

	}

	/**
	 * Registers under getSlotRef(), keyed by slotsKey like the slot notifications. Registration on
	 * a frozen object fails the assertion.
	 */
	public void addSlotListener(final ChildChangeListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(!isFrozen());

		if (factoryTable == null) {
			factoryTable = new HashMap();
		}

		ChildNotifier map = (ChildNotifier) factoryTable.get(this);
		if (map == null) {
			map = new ChildNotifier();
			factoryTable.put(this, map);
		}

		map.addListener(getSlotRef(), listener);
	}

	public void removeSlotListener(final ChildChangeListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(factoryTable != null);

		if (factoryTable != null) {
			final ChildNotifier map = (ChildNotifier) factoryTable.get(this);
			if (map != null) {
				map.removeListener(getSlotRef(), listener);
				if (!map.hasListeners()) {
					factoryTable.remove(this);
				}
			}
		}
	}

	/**
	 * Returns automation2, which holds the selected slot.
	 */
	public DeviceSlot getSelectedSlot() {
		assert isValid();
		return automation2;
	}

	@Override
	public ValueChangeEvent getSelectedSlotRef() {
		assert isValid();
		return new ValueChangeEvent(this, getParams().selectedKey());
	}

	@Override
	public final void setSelectedSlot(final SlotNode slot) {
		assert isValid();
		applySelectedSlot(slot);
	}

	protected void applySelectedSlot(final SlotNode slot) {
		assert isValid();
		assert Preconditions.check(slot == null || slot instanceof DeviceSlot);
		assert isValid();

		changeSelectedSlot((DeviceSlot) slot);
	}

	/**
	 * Uses the same null-aware change test as changeParentSlot. The slot is only referenced, not
	 * owned, and filterListeners receive the new and old selection.
	 */
	protected void changeSelectedSlot(final DeviceSlot slot) {
		assert Preconditions.check(slot == null || slot instanceof DeviceSlot);
		assert isValid();

		if ((this.automation2 == null && slot != null) ||
				(this.automation2 != null && !this.automation2.equals(slot))) {
			notifyValueChanging(getParams().selectedKey(), this, slot, false);

			DeviceSlot oldSelection = this.automation2;
			this.automation2 = slot;

			onSelectedSlotChanged(oldSelection);

			if (filterListeners != null) {
				final ListenerSet valueMap = (ListenerSet) filterListeners.get(this);
				if (valueMap != null) {
					valueMap.fireValueChanged(new ValueChangeEvent(this, getParams().selectedKey()), slot, oldSelection);
				}
			}
		}

	}

	protected void onSelectedSlotChanged(DeviceSlot oldSelection) {
		assert isValid();
	}

	public void addSelectionListener(final ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(!isFrozen());

		if (filterListeners == null) {
			filterListeners = new HashMap();
		}

		ListenerSet valueMap = (ListenerSet) filterListeners.get(this);
		if (valueMap == null) {
			valueMap = new ListenerSet();
			filterListeners.put(this, valueMap);
		}

		valueMap.addListener(listener);
	}

	public void removeSelectionListener(final ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert isValid();
		assert Preconditions.check(filterListeners != null);

		if (filterListeners != null) {
			final ListenerSet valueMap = (ListenerSet) filterListeners.get(this);
			if (valueMap != null) {
				valueMap.removeListener(listener);
				if (valueMap.getListenerCount() == 0) {
					filterListeners.remove(this);
				}
			}
		}
	}

	
	public Event getIndexRef() {
		assert isValid();
		return new Event(this, getParams().indexKey());
	}

	public int getIndex() {
		assert isValid();
		return index;
	}

	/**
	 * Final public entry for index. setIndexClamped passes the value on unchanged, and setIndex
	 * does the update.
	 */
	public final void applyIndex(final int index) {
		assert isValid();
		setIndexClamped(index);
	}

	// Per-instance listener registries, keyed by the owning object
	private static HashMap attachedListeners;

	private static HashMap mutedListeners;

	/**
	 * Reference set through setParentSlot, with no ownership handling.
	 */
	protected DeviceChild dataSet;

	/**
	 * The selected slot, set through setSelectedSlot. It is a reference only, not owned.
	 */
	protected DeviceSlot automation2;


    // Listeners and change records are kept per instance in static maps, created on first use.
    private static HashMap intChangeRecords;

    protected ChangeLog changeLog;

    private static HashMap booleanChangeRecords;

    private static HashMap objectChangeRecords;

    private static HashMap listChangeRecords;

    protected RoutingMode routingMode = RoutingMode.AUDIO_TO_AUDIO;

    private static HashMap routingModeListeners;

    private static HashMap labelListeners;

    private static HashMap ownerListeners;

    protected boolean nameOverridden = false;

    private static HashMap automationListeners;

    private static HashMap childListeners;

    private static HashMap bindingListeners;

    private static HashMap chainSlotListeners;

    protected ParameterOwner owner;

    private static HashMap sourceTypeListeners;

    private static HashMap itemListeners;

    private static HashMap armedListeners;

    protected byte baseNote = 48;

    protected boolean soloed = false;

    
    /**
     * The clamp to the full int range leaves the value unchanged, so -1 reaches setIndex as -1.
     */
    protected void setIndexClamped(final int index) {
        assert this.invariantsHold();
        assert this.invariantsHold();
        this.setIndex(Math.min(Math.max(index, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    
    /**
     * Logs under indexField, assigns, calls onIndexChanged6 with the old value and notifies
     * indexListeners6 with getIndexRef().
     */
    protected void setIndex(final int n) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= Integer.MIN_VALUE);
        assert com.drarovan.flt.document.core.master.Preconditions.check(n <= Integer.MAX_VALUE);
        assert this.invariantsHold();
        if (n != this.index) {
            this.logChange(this.getParams().indexField(), this, n);
            final int index = this.index;
            this.index = n;
            this.onIndexChanged6(index);
            if (DeviceParameterBase.indexListeners6 != null) {
                final ListenerSet set = (ListenerSet) DeviceParameterBase.indexListeners6.get(this);
                if (set != null) {
                    set.fireValueChanged(this.getIndexRef(), n, index);
                }
            }
        }
    }

    
    protected void onIndexChanged6(final int n) {
        assert this.invariantsHold();
    }

    
    /**
     * Registration on a frozen object fails the assertion.
     */
    public void addIndexListener6(final ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());
        if (DeviceParameterBase.indexListeners6 == null) {
            DeviceParameterBase.indexListeners6 = new HashMap();
        }
        ListenerSet set = (ListenerSet) DeviceParameterBase.indexListeners6.get(this);
        if (set == null) {
            set = new ListenerSet();
            DeviceParameterBase.indexListeners6.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    public void removeIndexListener6(final ValueListener valueListener) {
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(DeviceParameterBase.indexListeners6 != null);
        if (DeviceParameterBase.indexListeners6 != null) {
            final ListenerSet set = (ListenerSet) DeviceParameterBase.indexListeners6.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    DeviceParameterBase.indexListeners6.remove(this);
                }
            }
        }
    }

    
    @Override
    public BoolParameterRef createEnabledRef() {
        assert this.invariantsHold();
        return new BoolParameterRef(this, this.getParams().enabledField());
    }

    
    public boolean isEnabled6() {
        assert this.invariantsHold();
        return this.enabled;
    }

    
    public final void setEnabled6(final boolean b) {
        assert this.invariantsHold();
        this.applyEnabled(b);
    }

    
    protected void applyEnabled(final boolean b) {
        assert this.invariantsHold();
        this.updateEnabled(b);
    }

    
    /**
     * Second writer of enabled, alongside setEnabled. This one logs under enabledField and fires
     * enabledListeners3 with createEnabledRef().
     */
    protected void updateEnabled(final boolean b) {
        assert this.invariantsHold();
        if (b != this.enabled) {
            this.logChange(this.getParams().enabledField(), this, b);
            final boolean enabled = this.enabled;
            this.enabled = b;
            this.onEnabledChanged6(enabled);
            if (DeviceParameterBase.enabledListeners3 != null) {
                final ListenerSet set = (ListenerSet) DeviceParameterBase.enabledListeners3.get(this);
                if (set != null) {
                    set.fireValueChanged(this.createEnabledRef(), b, enabled);
                }
            }
        }
    }

    
    protected void onEnabledChanged6(final boolean b) {
        assert this.invariantsHold();
    }

    
    public void addEnabledListener6(final ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());
        if (DeviceParameterBase.enabledListeners3 == null) {
            DeviceParameterBase.enabledListeners3 = new HashMap();
        }
        ListenerSet set = (ListenerSet) DeviceParameterBase.enabledListeners3.get(this);
        if (set == null) {
            set = new ListenerSet();
            DeviceParameterBase.enabledListeners3.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    public void removeEnabledListener(final ValueListener valueListener) {
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(DeviceParameterBase.enabledListeners3 != null);
        if (DeviceParameterBase.enabledListeners3 != null) {
            final ListenerSet set = (ListenerSet) DeviceParameterBase.enabledListeners3.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    DeviceParameterBase.enabledListeners3.remove(this);
                }
            }
        }
    }

    
    @Override
    public BoolParameterRef createActiveRef() {
        assert this.invariantsHold();
        return new BoolParameterRef(this, this.getParams().activeField());
    }

    
    @Override
    public boolean isActive() {
        assert this.invariantsHold();
        return this.active;
    }

    
    public final void setActiveState(final boolean b) {
        assert this.invariantsHold();
        this.applyActiveState(b);
    }

    
    protected void applyActiveState(final boolean b) {
        assert this.invariantsHold();
        this.updateActiveState(b);
    }

    
    /**
     * Second writer of active, alongside updateActive. This one logs under activeField and fires
     * activeListeners with createActiveRef().
     */
    protected void updateActiveState(final boolean b) {
        assert this.invariantsHold();
        if (b != this.active) {
            this.logChange(this.getParams().activeField(), this, b);
            final boolean active = this.active;
            this.active = b;
            this.onActiveChanged(active);
            if (DeviceParameterBase.activeListeners != null) {
                final ListenerSet set = (ListenerSet) DeviceParameterBase.activeListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.createActiveRef(), b, active);
                }
            }
        }
    }

    
    protected void onActiveChanged(final boolean b) {
        assert this.invariantsHold();
    }

    
    public void addActiveListener6(final ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());
        if (DeviceParameterBase.activeListeners == null) {
            DeviceParameterBase.activeListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) DeviceParameterBase.activeListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            DeviceParameterBase.activeListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    public void removeActiveListener6(final ValueListener valueListener) {
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(DeviceParameterBase.activeListeners != null);
        if (DeviceParameterBase.activeListeners != null) {
            final ListenerSet set = (ListenerSet) DeviceParameterBase.activeListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    DeviceParameterBase.activeListeners.remove(this);
                }
            }
        }
    }

    
    @Override
    public IntParameterRef createCountRef() {
        assert this.invariantsHold();
        return new IntParameterRef(this, this.getParams().countField());
    }

    
    public int getCount() {
        assert this.invariantsHold();
        return this.count;
    }

    
    public final void setCount(final int n) {
        assert this.invariantsHold();
        this.applyCount(n);
    }

    
    /**
     * The full-int clamp leaves n unchanged, so 7 reaches updateCount as 7.
     */
    protected void applyCount(final int n) {
        assert this.invariantsHold();
        assert this.invariantsHold();
        this.updateCount(Math.min(Math.max(n, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    
    /**
     * Equal counts change nothing. Otherwise the change is logged under countField, the field is
     * assigned, onCountChanged runs and countListeners are notified.
     */
    protected void updateCount(final int n) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= Integer.MIN_VALUE);
        assert com.drarovan.flt.document.core.master.Preconditions.check(n <= Integer.MAX_VALUE);
        assert this.invariantsHold();
        if (n != this.count) {
            this.logChange(this.getParams().countField(), this, n);
            final int count = this.count;
            this.count = n;
            this.onCountChanged(count);
            if (DeviceParameterBase.countListeners != null) {
                final ListenerSet set = (ListenerSet) DeviceParameterBase.countListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.createCountRef(), n, count);
                }
            }
        }
    }

    
    protected void onCountChanged(final int n) {
        assert this.invariantsHold();
    }

    
    public void addCountListener(final ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());
        if (DeviceParameterBase.countListeners == null) {
            DeviceParameterBase.countListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) DeviceParameterBase.countListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            DeviceParameterBase.countListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    public void removeCountListener(final ValueListener valueListener) {
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(DeviceParameterBase.countListeners != null);
        if (DeviceParameterBase.countListeners != null) {
            final ListenerSet set = (ListenerSet) DeviceParameterBase.countListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    DeviceParameterBase.countListeners.remove(this);
                }
            }
        }
    }

    
    /**
     * Returns a read-only view of items, or an empty list. doClearItems nulls the field, so views
     * taken earlier keep their old contents.
     */
    public List getItems() {
        assert this.invariantsHold();
        return (this.items == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList((List<?>)this.items);
    }

    
    public ChildrenView getItemsView() {
        assert this.invariantsHold();
        return new ChildrenView(this, this.getParams().itemsField());
    }

    
    public int getItemCount() {
        assert this.invariantsHold();
        return (this.items == null) ? 0 : this.items.size();
    }

    
    public ChildItem getItem(final int n) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0);
        assert com.drarovan.flt.document.core.master.Preconditions.check(n < this.getItemCount());
        assert this.invariantsHold();
        return (ChildItem) this.items.get(n);
    }

    
    public int indexOfItem(final Item item) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(item != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(item instanceof ChildItem);
        assert this.invariantsHold();
        return (this.items == null) ? -1 : this.items.indexOf(item);
    }

    
    /**
     * Overridable step between addItem and doInsertItem.
     */
    public void insertItem(final ChildItem childItem, final int n) {
        assert this.invariantsHold();
        this.doInsertItem(childItem, n);
    }

    
    public final void addItem(final ChildItem childItem) {
        assert this.invariantsHold();
        this.insertItem(childItem, this.getItemCount());
    }

    
    public void clearItems() {
        assert this.invariantsHold();
        this.doClearItems();
    }

    
    /**
     * A null item throws IllegalArgumentException; the duplicate and index checks are assertions.
     * logItemAdd records the insert before the list changes, then itemListeners hear of one
     * element at n.
     */
    public void doInsertItem(final ChildItem childItem, final int n) {
        if (childItem == null) {
            throw new IllegalArgumentException();
        }
        assert com.drarovan.flt.document.core.master.Preconditions.check(this.items == null || !this.items.contains(childItem));
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0 && n <= this.getItemCount());
        assert this.invariantsHold();
        if (this.items == null) {
            this.items = new ArrayList(10);
        }
        this.logItemAdd(this.getParams().itemsField(), this, childItem, n);
        this.items.add(n, childItem);
        if (DeviceParameterBase.itemListeners != null) {
            final ChildNotifier childNotifier = (ChildNotifier) DeviceParameterBase.itemListeners.get(this);
            if (childNotifier != null) {
                childNotifier.notifyInserted(new ChildrenView(this, this.getParams().itemsField()), n, 1);
            }
        }
    }

    
    /**
     * The removal is recorded and reported while the item is still at n, then the item is removed.
     * The assertions require that exactly this item sits at n.
     */
    protected void doRemoveItem(final ChildItem childItem, final int n) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(childItem != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(this.items != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(this.items.contains(childItem));
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0 && n < this.items.size());
        assert com.drarovan.flt.document.core.master.Preconditions.check(((ChildItem) this.items.get(n)).equals(childItem));
        assert this.invariantsHold();
        this.logItemRemove(this.getParams().itemsField(), this, childItem, n, false);
        if (DeviceParameterBase.itemListeners != null) {
            final ChildNotifier childNotifier = (ChildNotifier) DeviceParameterBase.itemListeners.get(this);
            if (childNotifier != null) {
                childNotifier.notifyRemoved(new ChildrenView(this, this.getParams().itemsField()), n, 1);
            }
        }
        this.items.remove(n);
    }

    
    /**
     * Reports one removal of 0..size-1 while the items are still listed, then drops the list. An
     * empty or null list does nothing.
     */
    protected void doClearItems() {
        assert this.invariantsHold();
        if (this.items != null && !this.items.isEmpty()) {
            this.logClear(this.getParams().itemsField(), this);
            if (DeviceParameterBase.itemListeners != null) {
                final ChildNotifier childNotifier = (ChildNotifier) DeviceParameterBase.itemListeners.get(this);
                if (childNotifier != null) {
                    childNotifier.notifyRemoved(new ChildrenView(this, this.getParams().itemsField()), 0, this.items.size());
                }
            }
            this.items = null;
        }
    }

    
    /**
     * Registers under getItemsView(), keyed by itemsField like the item notifications.
     */
    public void addListChangeListener(final ChildChangeListener childChangeListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(childChangeListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());
        if (DeviceParameterBase.itemListeners == null) {
            DeviceParameterBase.itemListeners = new HashMap();
        }
        ChildNotifier childNotifier = (ChildNotifier) DeviceParameterBase.itemListeners.get(this);
        if (childNotifier == null) {
            childNotifier = new ChildNotifier();
            DeviceParameterBase.itemListeners.put(this, childNotifier);
        }
        childNotifier.addListener(this.getItemsView(), childChangeListener);
    }

    
    public void removeListChangeListener(final ChildChangeListener childChangeListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(childChangeListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(DeviceParameterBase.itemListeners != null);
        if (DeviceParameterBase.itemListeners != null) {
            final ChildNotifier childNotifier = (ChildNotifier) DeviceParameterBase.itemListeners.get(this);
            if (childNotifier != null) {
                childNotifier.removeListener(this.getItemsView(), childChangeListener);
                if (!childNotifier.hasListeners()) {
                    DeviceParameterBase.itemListeners.remove(this);
                }
            }
        }
    }

    
    @Override
    public BoolParameterRef createArmedRef() {
        assert this.invariantsHold();
        return new BoolParameterRef(this, this.getParams().armedField());
    }

    
    @Override
    public boolean isArmed() {
        assert this.invariantsHold();
        return this.armed;
    }

    
    public final void setRecording(final boolean b) {
        assert this.invariantsHold();
        this.applyRecording(b);
    }

    
    protected void applyRecording(final boolean b) {
        assert this.invariantsHold();
        this.updateRecording(b);
    }

    
    /**
     * Writes armed, logging under armedField and notifying armedListeners with createArmedRef().
     */
    protected void updateRecording(final boolean b) {
        assert this.invariantsHold();
        if (b != this.armed) {
            this.logChange(this.getParams().armedField(), this, b);
            final boolean armed = this.armed;
            this.armed = b;
            this.onRecordingChanged(armed);
            if (DeviceParameterBase.armedListeners != null) {
                final ListenerSet set = (ListenerSet) DeviceParameterBase.armedListeners.get(this);
                if (set != null) {
                    set.fireValueChanged(this.createArmedRef(), b, armed);
                }
            }
        }
    }

    
    protected void onRecordingChanged(final boolean b) {
        assert this.invariantsHold();
    }

    
    @Override
    public void addRecordingListener(final ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this.isFrozen());
        if (DeviceParameterBase.armedListeners == null) {
            DeviceParameterBase.armedListeners = new HashMap();
        }
        ListenerSet set = (ListenerSet) DeviceParameterBase.armedListeners.get(this);
        if (set == null) {
            set = new ListenerSet();
            DeviceParameterBase.armedListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    
    @Override
    public void removeRecordingListener(final ValueListener valueListener) {
        assert this.invariantsHold();
        assert com.drarovan.flt.document.core.master.Preconditions.check(DeviceParameterBase.armedListeners != null);
        if (DeviceParameterBase.armedListeners != null) {
            final ListenerSet set = (ListenerSet) DeviceParameterBase.armedListeners.get(this);
            if (set != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    DeviceParameterBase.armedListeners.remove(this);
                }
            }
        }
    }

    
    public BoolParameterRef createDirtyRef() {
        assert this.invariantsHold();
        return new BoolParameterRef(this, this.getParams().dirtyField());
    }

    
    public boolean isDirty() {
        assert this.invariantsHold();
        return this.dirty;
    }


    protected boolean pending = false;

    private static HashMap levelChecks;

    private static HashMap processorExtensions;

    private static HashMap strippedCaptionListeners;

    private static HashMap stateListeners;

    /**
     * Defaults to 48. clampKeyCount keeps later values within 1..96.
     */
    protected byte keyCount = 48;

    private static HashMap layerCountListeners;

    
    /**
     * Reference keyed by getContext(), the key storeKeyCount records key-count changes under.
     */
    @Override
    public Event createContextEvent() {
        assert this.isAccessible();
        return new Event(this, this.getParams().getContext());
    }

    
    public int getKeyCount() {
        assert this.isAccessible();
        return this.keyCount;
    }

    
    public final void setKeyCount(final int n) {
        assert this.isAccessible();
        this.clampKeyCount(n);
    }

    
    /**
     * Clamps the value into 1..96: 0 becomes 1, 120 becomes 96, 48 stays 48. Every result fits a
     * byte, so the cast in storeKeyCount is exact.
     */
    protected void clampKeyCount(final int n) {
        assert this.isAccessible();
        assert this.isAccessible();
        this.storeKeyCount(Math.min(Math.max(n, 1), 96));
    }

    
    /**
     * Equal counts are ignored. Otherwise the change is recorded, the byte field is assigned,
     * onKeyCountChanged runs and bypassListeners, the map addKeyCountListener fills, are notified.
     */
    protected void storeKeyCount(final int n) {
        assert Preconditions.check(n >= 1);
        assert Preconditions.check(n <= 96);
        assert this.isAccessible();
        if (n != this.keyCount) {
            this.recordChange(this.getParams().getContext(), this, n);
            final byte oldKeyCount = this.keyCount;
            this.keyCount = (byte)n;
            this.onKeyCountChanged(oldKeyCount);
            if (DeviceParameterBase.bypassListeners != null) {
                final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.bypassListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.createContextEvent(), n, oldKeyCount);
                }
            }
        }
    }

    
    protected void onKeyCountChanged(final int n) {
        assert this.isAccessible();
    }

    
    public void addKeyCountListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.bypassListeners == null) {
            DeviceParameterBase.bypassListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.bypassListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.bypassListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    
    public void removeKeyCountListener(final ValueListener valueListener) {
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.bypassListeners != null);
        if (DeviceParameterBase.bypassListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.bypassListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.bypassListeners.remove(this);
                }
            }
        }
    }

    
    public NameView getNameParameter() {
        assert this.isAccessible();
        return new NameView(this, this.getParams().getNameProperty());
    }

    
    public String getName3() {
        assert this.isAccessible();
        return this.label2;
    }

    
    public void setName(final String s) {
        assert this.isAccessible();
        this.setNameChecked(s);
    }

    
    protected void setNameChecked(final String data) {
        assert this.isAccessible();
        this.storeName(data);
    }

    
    /**
     * Writes label2 under getNameProperty() and notifies nameListeners. Equal strings are ignored,
     * and null fails the assertion.
     */
    protected void storeName(final String s) {
        assert this.isAccessible();
        assert Preconditions.check(s != null);
        if (!s.equals(this.label2)) {
            this.recordChange(this.getParams().getNameProperty(), this, s);
            final String label5 = this.label2;
            this.label2 = s;
            this.onNameChanged2(label5);
            if (DeviceParameterBase.nameListeners != null) {
                final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.nameListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.getNameParameter(), s, label5);
                }
            }
        }
    }

    
    protected void onNameChanged2(final String s) {
        assert this.isAccessible();
    }

    
    public void addNameListener2(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.nameListeners == null) {
            DeviceParameterBase.nameListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.nameListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.nameListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    
    public void removeNameListener3(final ValueListener valueListener) {
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.nameListeners != null);
        if (DeviceParameterBase.nameListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.nameListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.nameListeners.remove(this);
                }
            }
        }
    }

    
    /**
     * Returns the owned bindings part, without an access assertion.
     */
    public BindingSet getChannel2() {
        return this.bindings;
    }

    
    public BoolParameterRef getActiveParameter() {
        assert this.isAccessible();
        return new BoolParameterRef(this, this.getParams().getActiveProperty());
    }

    
    public boolean isActive7() {
        assert this.isAccessible();
        return this.active3;
    }

    
    protected void requestActive(final boolean active3) {
        assert this.isAccessible();
        this.setActiveChecked(active3);
    }

    
    protected void setActiveChecked(final boolean active3) {
        assert this.isAccessible();
        this.setActive3(active3);
    }

    
    /**
     * Writes active3, recording under getActiveProperty() and notifying activeListeners2 with
     * getActiveParameter().
     */
    protected void setActive3(final boolean active3) {
        assert this.isAccessible();
        if (active3 != this.active3) {
            this.recordChange(this.getParams().getActiveProperty(), this, active3);
            final boolean active4 = this.active3;
            this.active3 = active3;
            this.onActiveChanged7(active4);
            if (DeviceParameterBase.activeListeners2 != null) {
                final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.activeListeners2.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.getActiveParameter(), active3, active4);
                }
            }
        }
    }

    
    protected void onActiveChanged7(final boolean b) {
        assert this.isAccessible();
    }

    
    public void addActiveListener2(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.activeListeners2 == null) {
            DeviceParameterBase.activeListeners2 = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.activeListeners2.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.activeListeners2.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    
    public void removeActiveListener2(final ValueListener valueListener) {
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.activeListeners2 != null);
        if (DeviceParameterBase.activeListeners2 != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.activeListeners2.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.activeListeners2.remove(this);
                }
            }
        }
    }

    
    @Override
    public Event createActiveEvent() {
        assert this.isAccessible();
        return new Event(this, this.getParams().getLayerCountProperty());
    }

    
    public int getLayerCount() {
        assert this.isAccessible();
        return this.priority;
    }

    
    public final void setLayerCount(final int n) {
        assert this.isAccessible();
        this.setLayerCountChecked(n);
    }

    
    /**
     * Clamps the value into 1..16, so 0 becomes 1 and 40 becomes 16, then runs storeLayerCount
     * inside a ChangeGuard begin and end bracket.
     */
    protected void setLayerCountChecked(final int n) {
        assert this.isAccessible();
        assert this.isAccessible();
        final int min = Math.min(Math.max(n, 1), 16);
        ChangeGuard.begin(this);
        this.storeLayerCount(min);
        ChangeGuard.end(this);
    }

    
    /**
     * Stores into priority as a byte. ChangeGuard.check runs before the comparison.
     * layerCountListeners receive createActiveEvent(), which is keyed by getLayerCountProperty().
     */
    protected void storeLayerCount(final int n) {
        assert Preconditions.check(n >= 1);
        assert Preconditions.check(n <= 16);
        assert this.isAccessible();
        ChangeGuard.check(this);
        if (n != this.priority) {
            this.recordChange(this.getParams().getLayerCountProperty(), this, n);
            final byte priority = this.priority;
            this.priority = (byte)n;
            this.onLayerCountChanged(priority);
            if (DeviceParameterBase.layerCountListeners != null) {
                final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.layerCountListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.createActiveEvent(), n, priority);
                }
            }
        }
    }

    
    protected void onLayerCountChanged(final int n) {
        assert this.isAccessible();
    }

    
    public void addLayerCountListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.layerCountListeners == null) {
            DeviceParameterBase.layerCountListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.layerCountListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.layerCountListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    
    public void removeLayerCountListener(final ValueListener valueListener) {
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.layerCountListeners != null);
        if (DeviceParameterBase.layerCountListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.layerCountListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.layerCountListeners.remove(this);
                }
            }
        }
    }

    
    public BoolParameterRef getSelectedParameter() {
        assert this.isAccessible();
        return new BoolParameterRef(this, this.getParams().getSelectedProperty());
    }

    
    public boolean isSelected2() {
        assert this.isAccessible();
        return this.selected;
    }

    
    protected void requestSelected(final boolean b) {
        assert this.isAccessible();
        this.setSelectedChecked(b);
    }

    
    protected void setSelectedChecked(final boolean b) {
        assert this.isAccessible();
        this.setSelected(b);
    }

    
    /**
     * Writes selected, recording under getSelectedProperty() and notifying selectedListeners with
     * getSelectedParameter().
     */
    protected void setSelected(final boolean selected) {
        assert this.isAccessible();
        if (selected != this.selected) {
            this.recordChange(this.getParams().getSelectedProperty(), this, selected);
            final boolean selected2 = this.selected;
            this.selected = selected;
            this.onSelectedChanged(selected2);
            if (DeviceParameterBase.selectedListeners != null) {
                final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.selectedListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.getSelectedParameter(), selected, selected2);
                }
            }
        }
    }

    
    protected void onSelectedChanged(final boolean b) {
        assert this.isAccessible();
    }

    
    public void addSelectedListener2(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.selectedListeners == null) {
            DeviceParameterBase.selectedListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.selectedListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.selectedListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    
    public void removeSelectedListener(final ValueListener valueListener) {
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.selectedListeners != null);
        if (DeviceParameterBase.selectedListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.selectedListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.selectedListeners.remove(this);
                }
            }
        }
    }

    
    public BoolParameterRef getBypassedParameter() {
        assert this.isAccessible();
        return new BoolParameterRef(this, this.getParams().getBypassedProperty());
    }

    
    public boolean isBypassed() {
        assert this.isAccessible();
        return this.bypassed2;
    }

    
    protected void requestBypassed(final boolean b) {
        assert this.isAccessible();
        this.setBypassedChecked(b);
    }

    
    protected void setBypassedChecked(final boolean b) {
        assert this.isAccessible();
        this.setBypassed2(b);
    }

    
    /**
     * Writes bypassed2, the field isBypassed returns, and notifies bypassedListeners.
     */
    protected void setBypassed2(final boolean bypassed) {
        assert this.isAccessible();
        if (bypassed != this.bypassed2) {
            this.recordChange(this.getParams().getBypassedProperty(), this, bypassed);
            final boolean bypassed2 = this.bypassed2;
            this.bypassed2 = bypassed;
            this.onBypassedChanged(bypassed2);
            if (DeviceParameterBase.bypassedListeners != null) {
                final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.bypassedListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.getBypassedParameter(), bypassed, bypassed2);
                }
            }
        }
    }

    
    protected void onBypassedChanged(final boolean b) {
        assert this.isAccessible();
    }

    
    public void addBypassedListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.bypassedListeners == null) {
            DeviceParameterBase.bypassedListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.bypassedListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.bypassedListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    
    public void removeBypassedListener(final ValueListener valueListener) {
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.bypassedListeners != null);
        if (DeviceParameterBase.bypassedListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.bypassedListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.bypassedListeners.remove(this);
                }
            }
        }
    }

    
    public ChainSlot getTarget() {
        assert this.isAccessible();
        return this.chainSlot;
    }

    
    /**
     * The ChainSlot check is an assertion only. A different argument with assertions off fails at
     * the cast in setTargetChecked. setTarget(Target) is a separate overload that changes host.
     */
    protected void setTarget(final DocumentObject documentObject) {
        assert this.isAccessible();
        this.setTargetChecked(documentObject);
    }

    
    protected void setTargetChecked(final DocumentObject documentObject) {
        assert this.isAccessible();
        assert Preconditions.check(documentObject == null || documentObject instanceof ChainSlot);
        assert this.isAccessible();
        this.storeTarget((ChainSlot)documentObject);
    }

    
    /**
     * Returns early when nothing changes: both values null, or the old value equal to the new one.
     * Otherwise it records the reference change, assigns, takes ownership of a non-null new slot
     * through setOwner and adoptChild, runs onTargetChanged with the old slot, notifies
     * sourceListeners, and finally clears the old slot's owner.
     */
    protected void storeTarget(final ChainSlot chainSlot) {
        assert Preconditions.check(chainSlot == null || chainSlot instanceof ChainSlot);
        assert this.isAccessible();
        if ((this.chainSlot != null || chainSlot == null) && (this.chainSlot == null || this.chainSlot.equals(chainSlot))) {
            return;
        }
        this.recordChange(this.getParams().getTargetProperty(), this, chainSlot, true);
        final ChainSlot chainSlot2 = this.chainSlot;
        this.chainSlot = chainSlot;
        if (chainSlot != null) {
            chainSlot.setOwner(this.getParams().getTargetProperty(), this);
            this.adoptChild(chainSlot);
        }
        this.onTargetChanged(chainSlot2);
        if (DeviceParameterBase.sourceListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.sourceListeners.get(this);
            if (listenerSet != null) {
                listenerSet.fireValueChanged(new ValueChangeEvent(this, this.getParams().getTargetProperty()), chainSlot, chainSlot2);
            }
        }
        // the previous target no longer belongs to this object
        if (chainSlot2 != null) {
            chainSlot2.setOwner((ChangeContext)null, (AbstractNode)null);
        }
    }

    
    protected void onTargetChanged(final ChainSlot chainSlot) {
        assert this.isAccessible();
    }

    
    public void addTargetListener(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(!this.isDisposed());
        if (DeviceParameterBase.sourceListeners == null) {
            DeviceParameterBase.sourceListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.sourceListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            DeviceParameterBase.sourceListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    
    public void removeTargetListener2(final ValueListener valueListener) {
        assert Preconditions.check(valueListener != null);
        assert this.isAccessible();
        assert Preconditions.check(DeviceParameterBase.sourceListeners != null);
        if (DeviceParameterBase.sourceListeners != null) {
            final ListenerSet listenerSet = (ListenerSet)DeviceParameterBase.sourceListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    DeviceParameterBase.sourceListeners.remove(this);
                }
            }
        }
    }


  protected boolean modified = false;

  protected byte status = 0;

  /**
   * Final. Without an active edit session, the subclass's updateView carries the action out
   * directly.
   */
  @Override
  public final void activate() {
    assert this.isEditable();
    // While an edit session is active the change is routed through the automation writer
    com.drarovan.flt.document.core.master.EditSession session = (com.drarovan.flt.document.core.master.EditSession)this.lookup(com.drarovan.flt.document.core.master.EditSession.class);
    if (session != null && session.isActive()) {
      this.sendEvent(AutomationWriter.forNode((com.drarovan.ramona.core.AutomatableNode)this));
    }
    else {
      this.updateView();
    }
  }

  protected abstract void updateView();

  /**
   * Writes activateAction with a null argument array to the given writer.
   */
  protected void sendEvent(final AutomationWriter writer) {
    assert this.isEditable();
    assert com.drarovan.flt.document.core.master.Checks.isTrue(writer != null);
    writer.write(this.getParams().activateAction(), this, null);
  }

  /**
   * Packs the arguments into a DeviceCreateEvent with this object as source. The event overload
   * dispatches it under createEventType.
   */
  protected void postCreateEvent(final int index, final String name, final boolean enabled, final boolean visible, final String id, final String path, final boolean modulated, final boolean external, final String label, final int flags) {
    this.postCreateEvent(new DeviceCreateEvent((DeviceEventSource)this, index, name, enabled, visible, id, path, modulated, external, label, flags));
  }

  protected void postCreateEvent(final DeviceCreateEvent event) {
    this.dispatchEvent(this.getParams().createEventType(), this, event);
  }

  protected void postIndexEvent(final int index) {
    this.postIndexEvent(new DeviceIndexEvent((DeviceEventSource)this, index));
  }

  protected void postIndexEvent(final DeviceIndexEvent event) {
    this.dispatchEvent(this.getParams().indexEventType(), this, event);
  }

  /**
   * The final setters below share one template: assert isEditable, then forward the arguments
   * unchanged to a protected abstract apply method that the subclass implements.
   */
  public final void configure(final int first, final int second, final boolean flag, final int third) {
    assert this.isEditable();
    this.applyConfigure(first, second, flag, third);
  }

  protected abstract void applyConfigure(final int first, final int second, final boolean flag, final int third);

  public final void setIntValue2(final int value) {
    assert this.isEditable();
    this.applyIntValue2(value);
  }

  protected abstract void applyIntValue2(final int value);

  public final void setNamedValue(final int index, final String text) {
    assert this.isEditable();
    this.applyNamedValue(index, text);
  }

  protected abstract void applyNamedValue(final int index, final String text);

  public final void setSlotIndex(final int index) {
    assert this.isEditable();
    this.applySlotIndex(index);
  }

  protected abstract void applySlotIndex(final int index);

  public final void setLabeledValue(final int index, final String text) {
    assert this.isEditable();
    this.applyLabeledValue(index, text);
  }

  protected abstract void applyLabeledValue(final int index, final String text);

  public final void setPosition(final int position) {
    assert this.isEditable();
    this.applyPosition(position);
  }

  protected abstract void applyPosition(final int position);

  /**
   * Builds a DeviceLongEvent from the thirteen values in the same order and dispatches it under
   * longValueEventType.
   */
  protected void postLongEvent(final long id, final String name, final boolean enabled, final int index, final int count, final boolean visible, final int min, final int max, final double value, final int steps, final int group, final int flags, final int color) {
    this.postLongEvent(new DeviceLongEvent((DeviceEventSource)this, id, name, enabled, index, count, visible, min, max, value, steps, group, flags, color));
  }

  protected void postLongEvent(final DeviceLongEvent event) {
    this.dispatchEvent(this.getParams().longValueEventType(), this, event);
  }

  protected void postSignalEvent() {
    this.postSignalEvent(new DeviceSignalEvent((DeviceEventSource)this));
  }

  protected void postSignalEvent(final DeviceSignalEvent event) {
    this.dispatchEvent(this.getParams().signalEventType(), this, event);
  }

  protected void postLinkEvent() {
    this.postLinkEvent(new DeviceLinkEvent((DeviceEventSource)this));
  }

  protected void postLinkEvent(final DeviceLinkEvent event) {
    this.dispatchEvent(this.getParams().linkEventType(), this, event);
  }

  protected void postRefreshEvent() {
    this.postRefreshEvent(new DeviceRefreshEvent((DeviceEventSource)this));
  }

  protected void postRefreshEvent(final DeviceRefreshEvent event) {
    this.dispatchEvent(this.getParams().refreshEventType(), this, event);
  }

  protected void postSelectEvent(final int index) {
    this.postSelectEvent(new DeviceSelectEvent((DeviceEventSource)this, index));
  }

  protected void postSelectEvent(final DeviceSelectEvent event) {
    this.dispatchEvent(this.getParams().selectEventType(), this, event);
  }

  public final void setLevel(final int level) {
    assert this.isEditable();
    this.applyLevel(level);
  }

  protected abstract void applyLevel(final int level);

  @Override
  public com.drarovan.ramona.core.ListenerCursor newHandle() {
    assert this.isEditable();
    return new com.drarovan.ramona.core.ListenerCursor(this, this.getParams().cursorType());
  }

  public final void clearState() {
    assert this.isEditable();
    this.applyClear();
  }

  protected abstract void applyClear();

  /**
   * Without an active edit session, the subclass's applyName2 receives the name unchanged.
   */
  public final void setName2(final String name) {
    assert this.isEditable();
    // While an edit session is active the rename is routed through the automation writer
    com.drarovan.flt.document.core.master.EditSession session = (com.drarovan.flt.document.core.master.EditSession)this.lookup(com.drarovan.flt.document.core.master.EditSession.class);
    if (session != null && session.isActive()) {
      this.sendNamedEvent(AutomationWriter.forNode((com.drarovan.ramona.core.AutomatableNode)this), name);
    }
    else {
      this.applyName2(name);
    }
  }

  protected abstract void applyName2(final String name);

  /**
   * Wraps the name in a one-element argument array under renameAction.
   */
  protected void sendNamedEvent(final AutomationWriter writer, final String name) {
    assert this.isEditable();
    assert com.drarovan.flt.document.core.master.Checks.isTrue(writer != null);
    writer.write(this.getParams().renameAction(), this, new Object[] { name });
  }

  protected void postTextEvent(final int index, final String text) {
    this.postTextEvent(new DeviceTextEvent((DeviceEventSource)this, index, text));
  }

  protected void postTextEvent(final DeviceTextEvent event) {
    this.dispatchEvent(this.getParams().textEventType(), this, event);
  }

  protected void postLabelEvent(final int index, final String label) {
    this.postLabelEvent(new DeviceLabelEvent((DeviceEventSource)this, index, label));
  }

  protected void postLabelEvent(final DeviceLabelEvent event) {
    this.dispatchEvent(this.getParams().labelEventType(), this, event);
  }

  /**
   * Builds a DeviceMappingEvent from the arguments and dispatches it under mappingEventType.
   */
  protected void postMappingEvent(final int index, final boolean enabled, final int channel, final int controller, final int mode, final String name, final String label) {
    this.postMappingEvent(new DeviceMappingEvent((DeviceEventSource)this, index, enabled, channel, controller, mode, name, label));
  }

  protected void postMappingEvent(final DeviceMappingEvent event) {
    this.dispatchEvent(this.getParams().mappingEventType(), this, event);
  }

  /**
   * Builds a DeviceRouteEvent from the arguments and dispatches it under routeEventType.
   */
  protected void postRouteEvent(final int index, final RouteTarget target, final int channel, final int port, final int flags) {
    this.postRouteEvent(new DeviceRouteEvent((DeviceEventSource)this, index, target, channel, port, flags));
  }

  protected void postRouteEvent(final DeviceRouteEvent event) {
    this.dispatchEvent(this.getParams().routeEventType(), this, event);
  }

  public final void setEntry(final int index, final String text) {
    assert this.isEditable();
    this.applyEntry(index, text);
  }

  protected abstract void applyEntry(final int index, final String text);

  public final void setStyle(final int index, final String text) {
    assert this.isEditable();
    this.applyStyle(index, text);
  }

  protected abstract void applyStyle(final int index, final String text);

  public final void setTag(final int index, final String text) {
    assert this.isEditable();
    this.applyTag(index, text);
  }

  protected abstract void applyTag(final int index, final String text);

  public final void setCaption(final int index, final String text) {
    assert this.isEditable();
    this.applyCaption(index, text);
  }

  protected abstract void applyCaption(final int index, final String text);

  public final void setRange(final int first, final int second) {
    assert this.isEditable();
    this.applyRange(first, second);
  }

  protected abstract void applyRange(final int first, final int second);

  public final void setToggles(final int index, final boolean first, final boolean second) {
    assert this.isEditable();
    this.applyToggles(index, first, second);
  }

  protected abstract void applyToggles(final int index, final boolean first, final boolean second);

  /**
   * Passes all seventeen values to applyFullState in the same order.
   */
  public final void setFullState(final int id, final int type, final String name, final double value, final String label, final String unit, final boolean discrete, final String minText, final String maxText, final boolean bipolar, final boolean modulated, final int steps, final int group, final double defaultValue, final boolean visible, final boolean automatable, final boolean readOnly) {
    assert this.isEditable();
    this.applyFullState(id, type, name, value, label, unit, discrete, minText, maxText, bipolar, modulated, steps, group, defaultValue, visible, automatable, readOnly);
  }

  protected abstract void applyFullState(final int id, final int type, final String name, final double value, final String label, final String unit, final boolean discrete, final String minText, final String maxText, final boolean bipolar, final boolean modulated, final int steps, final int group, final double defaultValue, final boolean visible, final boolean automatable, final boolean readOnly);

  public final void setArray(final String name, final int[] values, final boolean flag) {
    assert this.isEditable();
    this.applyArray(name, values, flag);
  }

  protected abstract void applyArray(final String name, final int[] values, final boolean flag);

  public final void setIndexArray(final String name, final int[] indices, final boolean flag) {
    assert this.isEditable();
    this.applyIndexArray(name, indices, flag);
  }

  protected abstract void applyIndexArray(final String name, final int[] indices, final boolean flag);

  public final void setPair(final int index, final String first, final String second) {
    assert this.isEditable();
    this.applyPair(index, first, second);
  }

  protected abstract void applyPair(final int index, final String first, final String second);

  public final void setOrder(final int order) {
    assert this.isEditable();
    this.applyOrder(order);
  }

  protected abstract void applyOrder(final int order);

  public final void refreshState() {
    assert this.isEditable();
    this.applyRefresh();
  }

  protected abstract void applyRefresh();

  public final void setQuad(final int first, final int second, final int third, final int fourth) {
    assert this.isEditable();
    this.applyQuad(first, second, third, fourth);
  }

  protected abstract void applyQuad(final int first, final int second, final int third, final int fourth);

  public final void flush() {
    assert this.isEditable();
    this.applyFlush();
  }

  protected abstract void applyFlush();

  public final void setHandle(final int index, final String text) {
    assert this.isEditable();
    this.applyHandle(index, text);
  }

  protected abstract void applyHandle(final int index, final String text);

  public final void setCursor(final int position) {
    assert this.isEditable();
    this.applyCursor(position);
  }

  protected abstract void applyCursor(final int position);

  public final void finish() {
    assert this.isEditable();
    this.applyFinish();
  }

  protected abstract void applyFinish();

  public final void close() {
    assert this.isEditable();
    this.applyClose();
  }

  protected abstract void applyClose();

  public final void setSpec(final int index, final String name, final String label, final int[] values) {
    assert this.isEditable();
    this.applySpec(index, name, label, values);
  }

  protected abstract void applySpec(final int index, final String name, final String label, final int[] values);

  public final void setLimit(final int limit) {
    assert this.isEditable();
    this.applyLimit(limit);
  }

  protected abstract void applyLimit(final int limit);

  public final void setEnabledWith(final boolean enabled, final String text) {
    assert this.isEditable();
    this.applyEnabledWith(enabled, text);
  }

  protected abstract void applyEnabledWith(final boolean enabled, final String text);

  public final void setSource(final int source) {
    assert this.isEditable();
    this.applySource(source);
  }

  protected abstract void applySource(final int source);

  public final void setHidden(final boolean hidden) {
    assert this.isEditable();
    this.applyHidden(hidden);
  }

  protected abstract void applyHidden(final boolean hidden);

  protected void postPulseEvent() {
    this.postPulseEvent(new DevicePulseEvent((DeviceEventSource)this));
  }

  /**
   * Pulse events go to two audiences. Listeners added with addListener on the instance dispatcher
   * are fired first, if the dispatcher exists, and then the event is dispatched under
   * pulseEventType.
   */
  protected void postPulseEvent(final DevicePulseEvent event) {
    if (this.context != null) {
      this.context.fireEvent(event);
    }
    this.dispatchEvent(this.getParams().pulseEventType(), this, event);
  }

  /**
   * Creates the instance EventDispatcher on first use. These listeners are kept apart from every
   * static map, and release does not touch them.
   */
  @Override
  public void addListener(final ValueListener listener) {
    assert com.drarovan.flt.document.core.master.Checks.isTrue(listener != null);
    if (this.context == null) {
      this.context = new EventDispatcher();
    }
    this.context.addListener(listener);
  }

  /**
   * Leaves the dispatcher in place even after its last listener is removed.
   */
  @Override
  public void removeListener(final ValueListener listener) {
    assert com.drarovan.flt.document.core.master.Checks.isTrue(listener != null);
    if (this.context != null) {
      this.context.removeListener(listener);
    }
  }

  public final void startEdit() {
    assert this.isEditable();
    this.applyStartEdit();
  }

  protected abstract void applyStartEdit();

  public final void commit() {
    assert this.isEditable();
    this.applyCommit();
  }

  protected abstract void applyCommit();

  public final void setOffset(final int first, final int second) {
    assert this.isEditable();
    this.applyOffset(first, second);
  }

  protected abstract void applyOffset(final int first, final int second);

  public final void setOffsetFlag(final int first, final int second, final boolean flag) {
    assert this.isEditable();
    this.applyOffsetFlag(first, second, flag);
  }

  protected abstract void applyOffsetFlag(final int first, final int second, final boolean flag);

  public final void clearAll() {
    assert this.isEditable();
    this.applyClearAll();
  }

  protected abstract void applyClearAll();

  public final void setNote(final String note) {
    assert this.isEditable();
    this.applyNote(note);
  }

  protected abstract void applyNote(final String note);

  protected void postRangeEvent(final int first, final int second) {
    this.postRangeEvent(new DeviceRangeEvent((DeviceEventSource)this, first, second));
  }

  protected void postRangeEvent(final DeviceRangeEvent event) {
    this.dispatchEvent(this.getParams().rangeEventType(), this, event);
  }

  protected void postNameEvent(final String name) {
    this.postNameEvent(new DeviceNameEvent((DeviceEventSource)this, name));
  }

  protected void postNameEvent(final DeviceNameEvent event) {
    this.dispatchEvent(this.getParams().nameEventType(), this, event);
  }

  protected void postFlagEvent(final boolean flag) {
    this.postFlagEvent(new DeviceFlagEvent((DeviceEventSource)this, flag));
  }

  protected void postFlagEvent(final DeviceFlagEvent event) {
    this.dispatchEvent(this.getParams().flagEventType(), this, event);
  }

  public final void update() {
    assert this.isEditable();
    this.applyUpdate();
  }

  protected abstract void applyUpdate();

  protected void postEmptyEvent() {
    this.postEmptyEvent(new DeviceEmptyEvent((DeviceEventSource)this));
  }

  protected void postEmptyEvent(final DeviceEmptyEvent event) {
    this.dispatchEvent(this.getParams().emptyEventType(), this, event);
  }

  public final void setBytes(final byte[] data) {
    assert this.isEditable();
    this.applyBytes(data);
  }

  protected abstract void applyBytes(final byte[] data);

  public final void setMarker(final int marker) {
    assert this.isEditable();
    this.applyMarker(marker);
  }

  protected abstract void applyMarker(final int marker);

  public final void setHeld(final boolean held) {
    assert this.isEditable();
    this.applyHeld(held);
  }

  protected abstract void applyHeld(final boolean held);

  public final void setTriple(final int index, final boolean flag, final int value) {
    assert this.isEditable();
    this.applyTriple(index, flag, value);
  }

  protected abstract void applyTriple(final int index, final boolean flag, final int value);

  public final void commitPending() {
    assert this.isEditable();
    this.applyPending();
  }

  protected abstract void applyPending();

  public final void setBank(final int bank) {
    assert this.isEditable();
    this.applyBank(bank);
  }

  protected abstract void applyBank(final int bank);

  /**
   * Calls applyActive2, so it changes active2 and notifies colorListeners, as setActive2 does.
   */
  public final void setActive8(final boolean active) {
    assert this.isEditable();
    this.applyActive2(active);
  }

  public final void pause() {
    assert this.isEditable();
    this.applyPause();
  }

  protected abstract void applyPause();

  public final void setVisible(final boolean visible) {
    assert this.isEditable();
    this.applyVisible(visible);
  }

  protected abstract void applyVisible(final boolean visible);

  public final void lock() {
    assert this.isEditable();
    this.applyLock();
  }

  protected abstract void applyLock();

  public final void notifyChange() {
    assert this.isEditable();
    this.applyNotify();
  }

  protected abstract void applyNotify();

  public final void setSized(final String name, final int width, final int height) {
    assert this.isEditable();
    this.applySized(name, width, height);
  }

  protected abstract void applySized(final String name, final int width, final int height);

  public final void setScalar(final int index, final double value) {
    assert this.isEditable();
    this.applyScalar(index, value);
  }

  protected abstract void applyScalar(final int index, final double value);

  protected void postDepthEvent(final int depth) {
    this.postDepthEvent(new DeviceDepthEvent((DeviceEventSource)this, depth));
  }

  protected void postDepthEvent(final DeviceDepthEvent event) {
    this.dispatchEvent(this.getParams().depthEventType(), this, event);
  }

  /**
   * getContext, getConfig, getSettings and getController all return the schema from getParams(),
   * so each throws IllegalStateException unless that method is overridden.
   */
  @Override
  public ParameterType9 getContext() {
    return this.getParams();
  }

  /**
   * getStore, getOwner, getDevice, getParent and clone all return getLinkedDevice().
   */
  @Override
  public com.drarovan.ramona.core.Container getStore() {
    return this.getLinkedDevice();
  }

  @Override
  public ConfigFactory getConfig() {
    return this.getParams();
  }

  @Override
  public BaseObject8 getOwner() {
    return this.getLinkedDevice();
  }

  @Override
  public Controller getSettings() {
    return this.getParams();
  }

  @Override
  public HandleRef getDevice() {
    return this.getLinkedDevice();
  }

  @Override
  public com.drarovan.ramona.core.AbstractNode getParent() {
    return this.getLinkedDevice();
  }

  @Override
  public ParameterSource3 getController() {
    return this.getParams();
  }

  @Override
  public Object clone() {
    return this.getLinkedDevice();
  }

  @Override
  public DeviceState getState() {
    return this.getLanguage();
  }

  /**
   * Exposes the automation part, from getParent2, as the ChannelRef.
   */
  @Override
  public ChannelRef getChannel() {
    return this.getParent2();
  }

  /**
   * Exposes the bank part, from getHost, as the LayoutRef.
   */
  @Override
  public LayoutRef getLayout() {
    return this.getHost();
  }

  /**
   * Exposes the input part, from getChannel3, as the RegionRef.
   */
  @Override
  public RegionRef getRegion() {
    return this.getChannel3();
  }

  /**
   * Slot lookup, so index must be within 0..getSlotCount()-1.
   */
  @Override
  public ItemRef getItem2(final int index) {
    return this.getSlot(index);
  }


   private static HashMap presetListeners;

   private static HashMap expandedListeners;

   private static HashMap windowListeners;

   private static HashMap remoteListeners;

   private static HashMap pageListeners;

   private static HashMap slotListeners;

   private static HashMap chainListeners;

   private static HashMap layerListeners;

   private static HashMap noteListeners;

   private static HashMap mappingListeners;

   private static HashMap routingListeners;

   private static HashMap latencyListeners;

   private static HashMap voiceListeners;

   private static HashMap outputListeners;

   private static HashMap inputListeners;

   private static HashMap sidechainListeners;

   private static HashMap pinListeners;

   private static HashMap titleListeners;

   private static HashMap versionListeners;

   private static HashMap stateFlagListeners;

   protected boolean stateFlag = false;

   /**
    * Owned automation part, created by createModulator in bindSources or restore and replaced
    * through setParentDevice.
    */
   protected DeviceAutomation automation;

   protected byte byteValue = 48;

   /**
    * Chain changeEnabled, then applyEnabled9, then setEnabledValue, which writes the dirty field.
    */
   protected void changeEnabled(boolean value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applyEnabled9(value);
      }
   }

   protected void applyEnabled9(boolean value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.setEnabledValue(value);
      }
   }

   /**
    * Compares with dirty, records under enabledProperty, assigns, runs onEnabledChanged9 and
    * notifies enabledListeners2 with getPriorityView().
    */
   protected void setEnabledValue(boolean value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if(value != this.dirty) {
            this.recordChange(this.getParams().enabledProperty(), this, value);
            boolean oldValue = this.dirty;
            this.dirty = value;
            this.onEnabledChanged9(oldValue);
            if(enabledListeners2 != null) {
               ListenerSet listeners = (ListenerSet)enabledListeners2.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.getPriorityView(), value, oldValue);
               }
            }
         }

      }
   }

   protected void onEnabledChanged9(boolean oldValue) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   public void addEnabledListener2(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(enabledListeners2 == null) {
            enabledListeners2 = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)enabledListeners2.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            enabledListeners2.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removeEnabledListener9(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(enabledListeners2 != null)) {
         throw new AssertionError();
      } else {
         if(enabledListeners2 != null) {
            ListenerSet listeners = (ListenerSet)enabledListeners2.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  enabledListeners2.remove(this);
               }
            }
         }

      }
   }

   /**
    * Reference keyed by depthProperty. updateIntValue passes it to intListeners.
    */
   public Event createValueRef() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new Event(this, this.getParams().depthProperty());
      }
   }

   public int getDepth() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.depth;
      }
   }

   public final void setIntValue(int value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applyIntValue(value);
      }
   }

   protected void applyIntValue(int value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         // The full-int clamp leaves the value unchanged, so 12 reaches updateIntValue as 12.
         this.updateIntValue(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
      }
   }

   /**
    * Writes depth. Equal values change nothing; otherwise the change is recorded under
    * depthProperty, onDepthChanged runs and intListeners are notified.
    */
   protected void updateIntValue(int value) {
      if(!assertionsDisabled && !Preconditions.check(value >= -2147483648)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(value <= Integer.MAX_VALUE)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if(value != this.depth) {
            this.recordChange(this.getParams().depthProperty(), this, value);
            int oldValue = this.depth;
            this.depth = value;
            this.onDepthChanged(oldValue);
            if(intListeners != null) {
               ListenerSet listeners = (ListenerSet)intListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.createValueRef(), value, oldValue);
               }
            }
         }

      }
   }

   protected void onDepthChanged(int oldValue) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   public void addIntListener(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(intListeners == null) {
            intListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)intListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            intListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removeIntListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(intListeners != null)) {
         throw new AssertionError();
      } else {
         if(intListeners != null) {
            ListenerSet listeners = (ListenerSet)intListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  intListeners.remove(this);
               }
            }
         }

      }
   }

   /**
    * Returns the owned input part, without an access assertion.
    */
   public OwnerDevice getChannel3() {
      return this.channel;
   }

   public ParameterBank getHost() {
      return this.bank;
   }

   public DeviceAutomation getParent2() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.automation;
      }
   }

   public final void setParent(Automation value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applyParent(value);
      }
   }

   /**
    * Requires a DeviceAutomation. The check is an assertion only, so any other type fails at the
    * cast when assertions are off.
    */
   protected void applyParent(Automation value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(value instanceof DeviceAutomation)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.setParentDevice((DeviceAutomation)value);
      }
   }

   /**
    * Same ownership hand-over as setPrimary: record the reference change, assign, give the new
    * value this owner and registerChild it, run onParentChanged, notify deviceListeners, then
    * clear the old automation's owner. Null fails the assertion, or throws NullPointerException at
    * equals.
    */
   protected void setParentDevice(DeviceAutomation value) {
      if(!assertionsDisabled && !Preconditions.check(value != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(value instanceof DeviceAutomation)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if(!value.equals(this.automation)) {
            this.recordReferenceChange(this.getParams().automationProperty(), this, value, true);
            DeviceAutomation oldValue = this.automation;
            this.automation = value;
            if(value != null) {
               value.setOwner(this.getParams().automationProperty(), this);
               this.registerChild(value);
            }

            this.onParentChanged(oldValue);
            if(deviceListeners != null) {
               ListenerSet listeners = (ListenerSet)deviceListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(new ValueChangeEvent(this, this.getParams().automationProperty()), value, oldValue);
               }
            }

            if(oldValue != null) {
               oldValue.setOwner((ChangeContext)null, (AbstractNode)null);
            }
         }

      }
   }

   protected void onParentChanged(DeviceAutomation oldValue) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   public void addDeviceListener(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(deviceListeners == null) {
            deviceListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)deviceListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            deviceListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removeDeviceListener(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(deviceListeners != null)) {
         throw new AssertionError();
      } else {
         if(deviceListeners != null) {
            ListenerSet listeners = (ListenerSet)deviceListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  deviceListeners.remove(this);
               }
            }
         }

      }
   }

   public TargetDevice getTarget2() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.host;
      }
   }

   /**
    * Overload for TargetDevice values; it changes host. setTarget(DocumentObject) changes
    * chainSlot instead.
    */
   protected void setTarget(Target value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applyTarget(value);
      }
   }

   protected void applyTarget(Target value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(value == null || value instanceof TargetDevice)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.setTargetDevice((TargetDevice)value);
      }
   }

   /**
    * Accepts null. It uses the change test of changeParentSlot, then the owner hand-over of
    * setParentDevice, with clearTable as the listener map. Setting null clears the old target's
    * owner after listeners run and leaves host null.
    */
   protected void setTargetDevice(TargetDevice value) {
      if(!assertionsDisabled && !Preconditions.check(value == null || value instanceof TargetDevice)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if(this.host == null && value != null || this.host != null && !this.host.equals(value)) {
            this.recordReferenceChange(this.getParams().targetProperty(), this, value, true);
            TargetDevice oldValue = this.host;
            this.host = value;
            if(value != null) {
               value.setOwner(this.getParams().targetProperty(), this);
               this.registerChild(value);
            }

            this.onTargetChanged(oldValue);
            if(clearTable != null) {
               ListenerSet listeners = (ListenerSet)clearTable.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(new ValueChangeEvent(this, this.getParams().targetProperty()), value, oldValue);
               }
            }

            if(oldValue != null) {
               oldValue.setOwner((ChangeContext)null, (AbstractNode)null);
            }
         }

      }
   }

   protected void onTargetChanged(TargetDevice oldValue) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   public void addTargetListener2(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(clearTable == null) {
            clearTable = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)clearTable.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            clearTable.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removeTargetListener(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(clearTable != null)) {
         throw new AssertionError();
      } else {
         if(clearTable != null) {
            ListenerSet listeners = (ListenerSet)clearTable.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  clearTable.remove(this);
               }
            }
         }

      }
   }

   @Override
   public ModeEvent createSourceRef() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new ModeEvent(this, this.getParams().sourceProperty());
      }
   }

   public SourceType getSource() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.hostType;
      }
   }

   /**
    * Changes hostType. setSource(int) is a separate command forwarded to an abstract method.
    */
   public final void setSource(SourceType value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applySource(value);
      }
   }

   protected void applySource(SourceType value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateSource(value);
      }
   }

   /**
    * Equal values change nothing. Otherwise the change is recorded under sourceProperty, the field
    * is assigned, onSourceChanged runs and glideListeners are notified.
    */
   protected void updateSource(SourceType value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(value != null)) {
         throw new AssertionError();
      } else {
         if(!value.equals(this.hostType)) {
            this.recordChange(this.getParams().sourceProperty(), this, value);
            SourceType oldValue = this.hostType;
            this.hostType = value;
            this.onSourceChanged(oldValue);
            if(glideListeners != null) {
               ListenerSet listeners = (ListenerSet)glideListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.createSourceRef(), value, oldValue);
               }
            }
         }

      }
   }

   protected void onSourceChanged(SourceType oldValue) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   public void addModeListener(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(glideListeners == null) {
            glideListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)glideListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            glideListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removeModeListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(glideListeners != null)) {
         throw new AssertionError();
      } else {
         if(glideListeners != null) {
            ListenerSet listeners = (ListenerSet)glideListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  glideListeners.remove(this);
               }
            }
         }

      }
   }

   @Override
   public BoolParameterRef createStateRef() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new BoolParameterRef(this, this.getParams().stateFlagProperty());
      }
   }

   public boolean getStateFlag() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.stateFlag;
      }
   }

   public final void setStateFlag(boolean value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applyStateFlag(value);
      }
   }

   protected void applyStateFlag(boolean value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.updateStateFlag(value);
      }
   }

   /**
    * Writes stateFlag, recording under stateFlagProperty and notifying stateFlagListeners with
    * createStateRef().
    */
   protected void updateStateFlag(boolean value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if(value != this.stateFlag) {
            this.recordChange(this.getParams().stateFlagProperty(), this, value);
            boolean oldValue = this.stateFlag;
            this.stateFlag = value;
            this.onStateFlagChanged(oldValue);
            if(stateFlagListeners != null) {
               ListenerSet listeners = (ListenerSet)stateFlagListeners.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.createStateRef(), value, oldValue);
               }
            }
         }

      }
   }

   protected void onStateFlagChanged(boolean oldValue) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   public void addStateListener(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(stateFlagListeners == null) {
            stateFlagListeners = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)stateFlagListeners.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            stateFlagListeners.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removeStateListener(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(stateFlagListeners != null)) {
         throw new AssertionError();
      } else {
         if(stateFlagListeners != null) {
            ListenerSet listeners = (ListenerSet)stateFlagListeners.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  stateFlagListeners.remove(this);
               }
            }
         }

      }
   }

   @Override
   public BoolParameterRef createActiveRef9() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return new BoolParameterRef(this, this.getParams().activeProperty());
      }
   }

   public boolean isActive9() {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         return this.active6;
      }
   }

   /**
    * Changes active6 through applyActive9 and setActiveFlag.
    */
   public final void setActive4Flag(boolean value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.applyActive9(value);
      }
   }

   protected void applyActive9(boolean value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         this.setActiveFlag(value);
      }
   }

   /**
    * Second writer of active6, alongside updateActive6. This one records under activeProperty and
    * fires activeListeners3 with createActiveRef9().
    */
   protected void setActiveFlag(boolean value) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else {
         if(value != this.active6) {
            this.recordChange(this.getParams().activeProperty(), this, value);
            boolean oldValue = this.active6;
            this.active6 = value;
            this.onActiveChanged2(oldValue);
            if(activeListeners3 != null) {
               ListenerSet listeners = (ListenerSet)activeListeners3.get(this);
               if(listeners != null) {
                  listeners.fireValueChanged(this.createActiveRef9(), value, oldValue);
               }
            }
         }

      }
   }

   protected void onActiveChanged2(boolean oldValue) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      }
   }

   public void addActiveListener9(ValueListener listener) {
      if(!assertionsDisabled && !Preconditions.check(listener != null)) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(!this.isDisposed())) {
         throw new AssertionError();
      } else {
         if(activeListeners3 == null) {
            activeListeners3 = new HashMap();
         }

         ListenerSet listeners = (ListenerSet)activeListeners3.get(this);
         if(listeners == null) {
            listeners = new ListenerSet();
            activeListeners3.put(this, listeners);
         }

         listeners.addListener(listener);
      }
   }

   public void removeActiveListener3(ValueListener listener) {
      if(!assertionsDisabled && !this.isAccessible()) {
         throw new AssertionError();
      } else if(!assertionsDisabled && !Preconditions.check(activeListeners3 != null)) {
         throw new AssertionError();
      } else {
         if(activeListeners3 != null) {
            ListenerSet listeners = (ListenerSet)activeListeners3.get(this);
            if(listeners != null) {
               listeners.removeListener(listener);
               if(listeners.getListenerCount() == 0) {
                  activeListeners3.remove(this);
               }
            }
         }

      }
   }

}
