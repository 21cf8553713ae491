package com.drarovan.flt.library.metadata.master;

/**
 * A copyable node: the concrete class of {@link AbstractCopyable}, created by
 * {@link ParameterDefaults}.
 */
public class RoutingMode extends AbstractCopyable implements ParameterSlot, ParameterRef
{
  /**
   * Public no-argument constructor; ParameterDefaults.createNode calls it.
   */
  public RoutingMode()
  {
  }
}
