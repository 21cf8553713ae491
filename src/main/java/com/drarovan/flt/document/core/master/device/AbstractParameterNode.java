/*
 * Abstract parameter node that narrows the owner page and core inherited from BaseParameterNode to
 * NodeOwner and NodeContext. It routes every owner view, type view and copy view through getOwner,
 * getKind or duplicate. getKind returns NodeKind.DEFAULT, so one override retypes every type view,
 * and duplicate copies through ParameterCopier after casting this to ParameterNodeClone.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.Controller;
import unnamed.ConfigFactory;
import unnamed.Core;
import unnamed.ManagedObject;
import unnamed.HandleRef;
import unnamed.ModulationSource;
import unnamed.NameRefView;
import unnamed.NodeContext;
import unnamed.OwnerCore;
import unnamed.ParameterNodeView;
import unnamed.TypeInfo;
import unnamed.ElementType;
import unnamed.SourceRef;
import unnamed.CoreHandle;

public abstract class AbstractParameterNode extends BaseParameterNode
  implements ParameterNodeView
  {

  protected AbstractParameterNode() {
  }

  public ParameterNodeClone duplicate() {
    final com.drarovan.ramona.core.ParameterCopier instance = new com.drarovan.ramona.core.ParameterCopier();
    ParameterNodeClone node = (ParameterNodeClone) instance.copy((ParameterNodeClone) this);
    return node;
  }

  public NodeKind getKind(){
    return NodeKind.DEFAULT;
  }

  /**
   * Has to read super.getOwnerPage(), because getOwnerPage below is overridden to call this method
   * and an unqualified call would recurse without end; the cast throws if the owner is not a
   * NodeOwner.
   */
  public NodeOwner getOwner() {
    return (NodeOwner) super.getOwnerPage();
  }

  /**
   * Same pairing as getOwner: super.getCore() is needed because getCore is overridden to return
   * this method's result.
   */
  public NodeContext getContext() {
    return (NodeContext) super.getCore();
  }
  
  
  @Override
  public NameRefView ownerAsNameRefView() {
    return getOwner();
  }

  protected final void sealNode() {
  }

  @Override
  public ElementType getElementType() {
    return getKind();
  }
  
  @Override
  public SourceRef ownerAsSourceRef() {
    return getOwner();
  }
  
  @Override
  public com.drarovan.ramona.core.Container copyAsContainer() {
    return duplicate();
  }
  
  @Override
  public Core getCore() {
    return getContext();
  }
  
  @Override
  public Page getOwnerPage() {
    return getOwner();
  }
  
  @Override
  public KindHolder getTypeAsKindHolder() {
    return getKind();
  }
  
  @Override
  public BaseParameterNode copyAsBaseParameterNode() {
    return duplicate();
  }
  
  @Override
  public ModulationSource ownerAsModulationSource() {
    return getOwner();
  }
  
  /**
   * Casts the context again, so the core must also be a ManagedObject, and a CoreHandle for
   * getCoreHandle, or the call throws ClassCastException.
   */
  @Override
  public ManagedObject contextAsManagedObject() {
    return (ManagedObject) getContext();
  }
  
  @Override
  public KindAccess getTypeAsKindAccess() {
    return getKind();
  }
  
  @Override
  public CopyHolder copyAsCopyHolder() {
    return duplicate();
  }
  
  @Override
  public CoreHandle getCoreHandle() {
    return (CoreHandle) getContext();
  }
  
  @Override
  public KindHandle getTypeAsKindHandle() {
    return getKind();
  }
  
  @Override
  public SnapshotBase copyAsSnapshotBase() {
    return duplicate();
  }
  
  @Override
  public ConfigFactory getTypeAsConfigFactory() {
    return getKind();
  }
  
  @Override
  public ModulationSource copyAsModulationSource() {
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
  
  @Override
  public OwnerCore ownerAsOwnerCore() {
    return getOwner();
  }
  
}
