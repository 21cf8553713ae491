/*
 * Abstract wrapper node that holds a ParameterNode and answers every type-view getter with
 * getKind() and every copy getter with duplicate(). duplicate casts this to ParameterNodeCopy
 * before handing it to ParameterCopier, so a concrete subclass has to be that type or the cast
 * fails at runtime. getKind returns MeterMode.DEFAULT unless overridden, and overriding it changes
 * all type views at once.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.Controller;
import unnamed.HandleRef;
import unnamed.NodeInterface;
import unnamed.TypeInfo;
import unnamed.ElementType;

public abstract class AbstractNodeWrapper extends BaseNode implements
NodeInterface
{
  protected AbstractNodeWrapper() {
  }

  // Dedicated copy and cloning function
  public ParameterNodeCopy duplicate() {
    final com.drarovan.ramona.core.ParameterCopier copier = new com.drarovan.ramona.core.ParameterCopier();
    return (ParameterNodeCopy) copier.copy((ParameterNodeCopy) this);
  }
  
  public MeterMode getKind() {
    return MeterMode.DEFAULT;
  }

  public ParameterNode getNode() {
    return node;
  }



  @Override
  public ElementType getElementType() {
    return getKind();
  }
  
  @Override
  public com.drarovan.ramona.core.Container copyAsContainer() {
    return duplicate();
  }
  
  @Override
  public ModeSource getTypeAsModeSource() {
    return getKind();
  }
  
  @Override
  public BaseNode copyAsBaseNode() {
    return duplicate();
  }
  
  @Override
  public ModeHandle getTypeAsModeHandle() {
    return getKind();
  }
  
  @Override
  public NodeCopy copyAsNodeCopy() {
    return duplicate();
  }
  
  
  @Override
  public Controller getTypeAsController() {
    return getKind();
  }
  
  @Override
  public HandleRef copyAsHandleRef() {
    return duplicate();
  }
  
  @Override
  public com.drarovan.ramona.core.AbstractNode copyAsNode() {
    return duplicate();
  }
  
  @Override
  public TypeInfo getTypeInfo() {
    return getKind();
  }
  
  @Override
  public Object clone() {
    return duplicate();
  }

  /**
   * Wrapped node, only read here through getNode; it stays null until a subclass sets it.
   */
  protected ParameterNode node;
}
