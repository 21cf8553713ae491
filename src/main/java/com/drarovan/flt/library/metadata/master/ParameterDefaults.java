package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.ParameterSourceType;

/**
 * Descriptor of {@link RoutingMode}s, shared by all of them: creates them.
 */
public class ParameterDefaults extends ParameterSourceType
  implements ParameterLink, ParameterSetting, ParameterSpec, TrackOrGroup
{
  /**
   * The only instance, since the constructor is private; every RoutingMode comes through it.
   */
  public static final ParameterDefaults INSTANCE = new ParameterDefaults();

  private ParameterDefaults()
  {
    super("copyable_defaults", 0);
  }

  @Override
  protected AbstractNode createNode()
  {
    // Every call returns a new RoutingMode.
    return new RoutingMode();
  }
}
