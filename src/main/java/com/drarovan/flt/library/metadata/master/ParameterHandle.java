package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A parameter with name, label, raw value, position, text and kind: the concrete class of
 * {@link AbstractParameter}.
 */
public class ParameterHandle extends AbstractParameter implements ParameterRef
{
  public ParameterHandle()
  {
  }

  /**
   * A copy of this parameter.
   */
  @Override
  public ParameterHandle createHandle()
  {
    // A new ParameterCopier is built on every call; none is kept between calls.
    return new ParameterCopier().copy(this);
  }

  @Override
  public ParameterDescriptor getDescriptor()
  {
    // Always the shared ParameterDescriptor, whose createNode makes MetadataParameter, not
    // ParameterHandle.
    return ParameterDescriptor.INSTANCE;
  }
}
