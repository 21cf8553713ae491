package com.drarovan.flt.library.metadata.master;

/**
 * Base of a copyable node that gives its descriptor and its copies under the names of the roles it
 * plays.
 */
public abstract class AbstractObject extends ParameterNode
{
  protected AbstractObject()
  {
  }

  /**
   * Each role comes as a pair: a getter for its descriptor and a copy method typed as that role.
   */
  public abstract ParameterLink getParameterLink();

  public abstract AbstractObject copyObject();

  public abstract ParameterSetting getParameterSetting();

  public abstract ParameterSlot copySlot();

  public abstract ParameterSpec getParameterSpec();

  public abstract ParameterNode copyParameterNode();

  public abstract TrackOrGroup getTrackOrGroup();

  public abstract ParameterRef copyRef();
}
