package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ParamCatalog;
import unnamed.ParamSource;
import unnamed.TypeInfo2;

/**
 * Descriptor of {@link DeviceParams}: creates them and gives the keys of their parameters and of
 * their events.
 */
public class DeviceParamIds extends TypeInfo2 implements ParamCatalog, ParamSource {

  /**
   * The only instance, since the constructor is private; callers share it.
   */
  public static final DeviceParamIds INSTANCE = new DeviceParamIds();

  private DeviceParamIds() {
    // Passes the kind name device_params and id 0 to the base.
    super("device_params", 0);
  }

  @Override
  public Class getInstanceClass() {
    // Must stay the class that createInstance returns; the two are changed together.
    return DeviceParams.class;
  }

  @Override
  protected AbstractNode createInstance() {
    return new DeviceParams();
  }

  /**
   * Each getter passes a fixed property name to key(); the string, not the method name, selects
   * the property.
   */
  public DescriptorKey anchoredId() {
    return key("anchored");
  }

  public DescriptorKey animatedId() {
    return key("animated");
  }

  public DescriptorKey autoDetectId() {
    return key("auto_detect");
  }

  public DescriptorKey autoSaveId() {
    return key("auto_save");
  }

  public DescriptorKey bitDepthId() {
    return key("bit_depth");
  }

  public DescriptorKey bufferSizeId() {
    return key("buffer_size");
  }

  public DescriptorKey bypassedId() {
    return key("bypassed");
  }

  public DescriptorKey channelCountId() {
    return key("channel_count");
  }

  public DescriptorKey clippedId() {
    return key("clipped");
  }

  public DescriptorKey colorSpaceId() {
    return key("color_space");
  }

  public DescriptorKey compactId() {
    return key("compact");
  }

  public DescriptorKey cueOffsetId() {
    return key("cue_offset");
  }

  public DescriptorKey dimmedId() {
    return key("dimmed");
  }

  public DescriptorKey ditheredId() {
    return key("dithered");
  }

  public DescriptorKey divisorId() {
    return key("divisor");
  }

  /**
   * The name enabled is also used as a key by MixerChannelDescriptor and ParameterDescriptor.
   */
  public DescriptorKey enabledId() {
    return key("enabled");
  }

  /**
   * Of these keys, event is the one named for an event rather than a setting.
   */
  public DescriptorKey eventId() {
    return key("event");
  }

  public DescriptorKey expandedId() {
    return key("expanded");
  }

  public DescriptorKey fitModeId() {
    return key("fit_mode");
  }

  public DescriptorKey flippedId() {
    return key("flipped");
  }

  public DescriptorKey followPlayheadId() {
    return key("follow_playhead");
  }

  public DescriptorKey gateModeId() {
    return key("gate_mode");
  }

  public DescriptorKey highQualityId() {
    return key("high_quality");
  }

  public DescriptorKey holdId() {
    return key("hold");
  }

  public DescriptorKey holdPeaksId() {
    return key("hold_peaks");
  }

  public DescriptorKey invertedId() {
    return key("inverted");
  }

  public DescriptorKey linkedId() {
    return key("linked");
  }

  public DescriptorKey lockedId() {
    return key("locked");
  }

  public DescriptorKey loopingId() {
    return key("looping");
  }

  public DescriptorKey meterModeId() {
    return key("meter_mode");
  }

  public DescriptorKey mirroredId() {
    return key("mirrored");
  }

  public DescriptorKey navModeId() {
    return key("nav_mode");
  }

  public DescriptorKey normalizedId() {
    return key("normalized");
  }

  public DescriptorKey offsetId() {
    return key("offset");
  }

  public DescriptorKey pageId() {
    return key("page");
  }

  public DescriptorKey pinnedTopId() {
    return key("pinned_top");
  }

  public DescriptorKey powerSaveId() {
    return key("power_save");
  }

  public DescriptorKey rangeDbId() {
    return key("range_db");
  }

  public DescriptorKey reversedId() {
    return key("reversed");
  }

  public DescriptorKey routingId() {
    return key("routing");
  }

  public DescriptorKey scaledId() {
    return key("scaled");
  }

  public DescriptorKey scrollModeId() {
    return key("scroll_mode");
  }

  public DescriptorKey smoothingId() {
    return key("smoothing");
  }

  public DescriptorKey snapToGridId() {
    return key("snap_to_grid");
  }

  public DescriptorKey stickyId() {
    return key("sticky");
  }

  public DescriptorKey toleranceId() {
    return key("tolerance");
  }

  public DescriptorKey visibleId() {
    return key("visible");
  }

  public DescriptorKey wrapAroundId() {
    return key("wrap_around");
  }
}
