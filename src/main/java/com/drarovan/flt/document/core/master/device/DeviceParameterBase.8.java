package com.drarovan.flt.document.core.master.device;
import java.util.HashMap;
import java.util.List;

import unnamed.ChannelRef;
import unnamed.EventDispatcher;
import unnamed.DeviceCreateEvent;
import unnamed.DeviceSelectEvent;
import unnamed.DeviceLinkEvent;
import unnamed.DeviceEventSource;
import unnamed.Controller;
import unnamed.Architecture;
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
import unnamed.PluginState;
import unnamed.LayoutRef;
import unnamed.ParameterType9;
import unnamed.DeviceDepthEvent;
import unnamed.DeviceTextEvent;
import unnamed.ItemRef;
import unnamed.ValueListener;
import unnamed.DeviceLongEvent;
import unnamed.ProcessingMode;
import unnamed.PluginHost;
import unnamed.DeviceRangeEvent;
import unnamed.DeviceLabelEvent;
import unnamed.DevicePulseEvent;
import unnamed.DeviceFlagEvent;
import unnamed.DeviceSignalEvent;
import unnamed.DeviceRouteEvent;
import unnamed.HandleRef;
import unnamed.BaseObject8;
import unnamed.DeviceModel;

/**
 * Base for device models: each public final mutator asserts isEditable() and then hands off to an
 * abstract apply method, so subclasses supply only the change itself and cannot override or skip
 * the check. The assertions run only when the JVM has assertions enabled; otherwise the apply
 * method is reached unchecked.
 */
public abstract class DeviceParameterBase extends BaseObject8 implements DeviceModel {
  private static HashMap baseListeners;
  private static HashMap insertListeners;
  private static HashMap automationMap;
  private static HashMap flagListeners;
  private static HashMap enabledListeners;
  private static HashMap colorListeners;
  private static HashMap labelTable;
  private static HashMap enabledBindings;
  private static HashMap activeBindings;
  private static HashMap activeHandlers;
  private static HashMap activeChangeLog;
  private static HashMap childListListeners;
  private static HashMap countChangeLog;
  private static HashMap bypassListeners2;
  private static HashMap enabledLinks;
  private static HashMap bankTable;
  private static HashMap depthTable;
  private static HashMap activeLinks;
  private static HashMap factoryTable;
  private static HashMap filterListeners;
  private static HashMap activeTable;
  private static HashMap enabledListeners3;
  private static HashMap countListeners;
  private static HashMap intListeners;
  private static HashMap clearTable;
  private static HashMap glideListeners;
  private static HashMap activeListeners2;
  private static HashMap bypassedListeners;
  /**
   * Fields start as empty strings, false, zero, or the first enum values shown, so a new instance
   * reads as a missing plugin with no name, one channel and priority 1 until a subclass fills them
   * in.
   */
  protected String deviceName = "";
  protected Architecture architecture = Architecture.X64;
  protected ProcessingMode mode = ProcessingMode.AUDIO_TO_AUDIO;
  protected boolean active = false;
  protected boolean enabled = false;
  protected boolean active4 = false;
  protected boolean modified = false;
  protected byte status = 0;
  protected List children3;
  protected boolean dirty2 = false;
  protected boolean bypassed = false;
  protected String description = "";
  protected PluginState pluginState = PluginState.PLUGIN_MISSING;
  protected String filePath = "";
  protected int channelCount = 1;
  protected String caption = "";
  protected ParameterBank bank;
  protected AutomationState automation;
  protected PluginHost host;
  protected boolean pending = false;
  protected byte priority = 1;
  protected boolean selected = false;
  protected com.drarovan.flt.document.core.master.DeviceSettings settings;
  protected DeviceDataSource dataSource;
  protected ChainSlot chainSlot;
  /**
   * Created lazily by the first addListener call and never reset here, so it stays null for
   * instances that never had a listener.
   */
  protected EventDispatcher context;

  /**
   * Takes one of two paths: inside an active edit session the activation is written through the
   * automation writer, otherwise the view is updated directly. Both paths exist because edits made
   * during a session must go through the writer.
   */
  @Override
  public final void activate() {
    assert this.isEditable();
    // While an edit session is active the change is routed through the automation writer
    com.drarovan.flt.document.core.master.EditSession session = (com.drarovan.flt.document.core.master.EditSession)this.lookup(com.drarovan.flt.document.core.master.EditSession.class);
    // A missing session and an inactive one are treated the same way, so the direct updateView
    // path also covers the case where lookup returns null.
    if (session != null && session.isActive()) {
      this.sendEvent(AutomationWriter.forNode((com.drarovan.ramona.core.AutomatableNode)this));
    }
    else {
      this.updateView();
    }
  }

  protected abstract void updateView();

  /**
   * Writes the activate action with null arguments, unlike sendNamedEvent, which passes an
   * argument array. The writer must be non-null; this is asserted only, not checked at run time.
   */
  protected void sendEvent(final AutomationWriter writer) {
    assert this.isEditable();
    assert com.drarovan.flt.document.core.master.Checks.isTrue(writer != null);
    writer.write(this.getParams().activateAction(), this, null);
  }

  /**
   * Each post method has two overloads: one builds the event with this instance as its source, the
   * other dispatches a ready-made event under the event type that getParams() provides. Subclasses
   * can override the event-taking overload to affect both paths.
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

  /**
   * Each call returns a new cursor bound to this instance and the cursor type from getParams();
   * handles are not cached.
   */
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
   * Follows the same split as activate(): the new name goes to the automation writer during an
   * active edit session and to applyName2 otherwise.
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
   * The name is wrapped as the only element of the argument array for the rename action, so the
   * action receives it at index 0.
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

  protected void postMappingEvent(final int index, final boolean enabled, final int channel, final int controller, final int mode, final String name, final String label) {
    this.postMappingEvent(new DeviceMappingEvent((DeviceEventSource)this, index, enabled, channel, controller, mode, name, label));
  }

  protected void postMappingEvent(final DeviceMappingEvent event) {
    this.dispatchEvent(this.getParams().mappingEventType(), this, event);
  }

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
   * Direct listeners registered with addListener are notified first, then the event is dispatched
   * through the general mechanism. The null check covers instances that never had a listener,
   * because the dispatcher is created only on demand. Of all the post methods, only pulse events
   * reach these listeners.
   */
  protected void postPulseEvent(final DevicePulseEvent event) {
    if (this.context != null) {
      this.context.fireEvent(event);
    }
    this.dispatchEvent(this.getParams().pulseEventType(), this, event);
  }

  @Override
  public void addListener(final ValueListener listener) {
    assert com.drarovan.flt.document.core.master.Checks.isTrue(listener != null);
    // The dispatcher is created on first use, so instances without listeners do not allocate one.
    if (this.context == null) {
      this.context = new EventDispatcher();
    }
    this.context.addListener(listener);
  }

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

  public final void setActive(final boolean active) {
    assert this.isEditable();
    this.applyActive2(active);
  }

  protected abstract void applyActive2(final boolean active);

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
   * The accessor overrides below are views onto a few underlying lookups: getParams(),
   * getLinkedDevice(), getLanguage(), getParent2(), getHost(), getChannel3() and getSlot().
   * Changing one of those changes every accessor that returns it.
   */
  @Override
  public ParameterType9 getContext() {
    return this.getParams();
  }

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

  /**
   * Returns the linked device as it is, as the code shows, rather than building a new instance
   * from this one.
   */
  @Override
  public Object clone() {
    return this.getLinkedDevice();
  }

  @Override
  public DeviceState getState() {
    return this.getLanguage();
  }

  @Override
  public ChannelRef getChannel() {
    return this.getParent2();
  }

  @Override
  public LayoutRef getLayout() {
    return this.getHost();
  }

  @Override
  public RegionRef getRegion() {
    return this.getChannel3();
  }

  /**
   * The index is passed to getSlot unchanged; its range rules are those of getSlot.
   */
  @Override
  public ItemRef getItem2(final int index) {
    return this.getSlot(index);
  }
}
