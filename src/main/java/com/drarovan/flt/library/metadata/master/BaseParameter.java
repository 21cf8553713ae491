package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Base of a parameter node that gives its descriptor and its copies under the names of the roles it
 * plays.
 */
public abstract class BaseParameter extends AbstractNode
{
  protected BaseParameter()
  {
  }

  /**
   * Each role comes as a pair: a getter for its descriptor and a copy typed as that role.
   */
  public abstract ParameterCopy getParameterCopy();

  public abstract BaseParameter copyParameter();

  public abstract TrackOrGroup getTrackOrGroup();

  public abstract ParameterRef copyRef();
}
