/*
 * Base for copyable metadata objects. Every type accessor answers with the shared
 * ParameterDefaults instance through getDefault. Every copy-style accessor, clone included,
 * returns a new object built by ParameterCopier through copy. Overriding getDefault or copy
 * therefore changes all the matching accessors at once.
 */
package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;

import unnamed.Copyable;
import unnamed.ParameterSourceType;
import unnamed.ParameterType;

public abstract class AbstractCopyable extends AbstractObject implements Copyable
{

  protected AbstractCopyable()
  {
  }

  /**
   * Final and empty, so subclasses cannot override this initialisation step.
   */
  protected final void onInit()
  {}

  /**
   * Casts this to RoutingMode before handing it to a fresh ParameterCopier, so a subclass that is
   * not a RoutingMode fails here with ClassCastException.
   */
  public RoutingMode copy()
  {
    return (RoutingMode) new ParameterCopier().copy((RoutingMode) this);
  }

  public ParameterDefaults getDefault()
  {
    return ParameterDefaults.INSTANCE;
  }

  // Supertype accessors delegate to the defaults or to a copy.
  @Override
  public ParameterType getParameterType()
  {
    return getDefault();
  }

  @Override
  public Container copyContainer()
  {
    return copy();
  }

  @Override
  public ParameterLink getParameterLink()
  {
    return getDefault();
  }

  @Override
  public AbstractObject copyObject()
  {
    return copy();
  }

  @Override
  public ParameterSetting getParameterSetting()
  {
    return getDefault();
  }

  @Override
  public ParameterSlot copySlot()
  {
    return copy();
  }

  @Override
  public ParameterSpec getParameterSpec()
  {
    return getDefault();
  }

  @Override
  public ParameterNode copyParameterNode()
  {
    return copy();
  }

  @Override
  public TrackOrGroup getTrackOrGroup()
  {
    return getDefault();
  }

  @Override
  public ParameterRef copyRef()
  {
    return copy();
  }

  @Override
  public AbstractNode copyNode()
  {
    return copy();
  }

  @Override
  public ParameterSourceType getSourceType()
  {
    return getDefault();
  }

  @Override
  public Object clone()
  {
    return copy();
  }

}
