/*
 * Base for document objects whose type accessors (container, slot layout, facet, base object,
 * component, copy view, node) all return the shared DocumentObjectType.INSTANCE from getKindTag.
 * The copyAs methods and clone all go through copy, which hands this object to a new
 * ParameterCopier and casts the result to the requested type.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ParameterCopier;

/**
 * Common base class for document objects.
 */
public abstract class AbstractDocumentObject
  extends BaseSlot
  implements DocumentElement
{
  protected DocumentOwner owner;
  
  protected AbstractDocumentObject() {}
  
  /**
   * A null argument is ignored, so this method cannot clear an owner once one has been set.
   */
  protected final void setOwner(DocumentOwner object)
  {
    if (object != null) {
      owner = object; } }
  
  public Object copy() { return new ParameterCopier().copy(this); }
  
  public DocumentObjectType getKindTag()
  {
    return DocumentObjectType.INSTANCE;
  }
  
  /**
   * The cast means a delegate that is not a DocumentSourceRef fails here with ClassCastException,
   * and getDelegate inherits that behaviour.
   */
  public DocumentSourceRef getTypedDelegate() {
    return (DocumentSourceRef)super.getDelegate();
  }
  
  public DocumentOwner getOwner() {
    return owner;
  }
  
  public void checkInvariants() throws InvariantFailedException {
    super.checkInvariants();
  }
  
  public SourceRef getDelegate() {
    return getTypedDelegate();
  }
  
  public ContainerType getContainerType() {
    return getKindTag();
  }
  
  /**
   * Each copyAs cast relies on ParameterCopier returning an object of this runtime class;
   * otherwise a ClassCastException follows.
   */
  public com.drarovan.ramona.core.Container copyAsContainer() {
    return (com.drarovan.ramona.core.Container) copy();
  }
  
  public SlotLayout getSlotLayout() {
    return getKindTag();
  }
  
  public BaseSlot copyAsSlot() {
    return (BaseSlot) copy();
  }
  
  public NodeFacet getFacet() {
    return getKindTag();
  }
  
  public AbstractItem copyAsItem() {
    return (AbstractItem) copy();
  }
  
  public BaseObjectType getBaseObjectType() {
    return getKindTag();
  }
  
  public BaseObject copyAsBaseObject() {
    return (BaseObject) copy();
  }
  
  public ComponentType getComponentType() {
    return getKindTag();
  }
  
  public Component copyAsComponent() {
    return (Component) copy();
  }
  
  public CopyViewType getCopyViewType() {
    return getKindTag();
  }
  
  public CopyView copyAsCopyView() {
    return (CopyView) copy();
  }
  
  public com.drarovan.ramona.core.AbstractNode copyAsNode() {
    return (com.drarovan.ramona.core.AbstractNode) copy();
  }
  
  public NodeType getNodeType() {
    return getKindTag();
  }
  
  public Object clone()
  {
    return copy();
  }
}
