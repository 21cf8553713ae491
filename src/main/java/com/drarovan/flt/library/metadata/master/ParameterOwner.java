package com.drarovan.flt.library.metadata.master;

/**
 * The node that holds parameters ({@link AbstractParameter}s) as its children.
 */
public class ParameterOwner extends ParameterNode
{
  public ParameterOwner()
  {
  }

  public void addParameter(AbstractParameter parameter)
  {
    // Checked only when assertions are enabled; otherwise adopt runs without it.
    assert isAccessAllowed();
    adopt(parameter);
  }
}
