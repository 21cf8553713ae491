package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node of the tree of parameters and their owners.
 */
public abstract class ParameterNode extends AbstractNode
{
  /**
   * Protected in an abstract class, so only subclasses such as ParameterOwner construct nodes.
   */
  protected ParameterNode()
  {
  }
}
