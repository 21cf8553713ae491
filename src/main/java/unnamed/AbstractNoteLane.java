/*
 * Forms the base for note lanes. Its interface accessors reduce to two answers: the type getters
 * return the single NoteLaneType instance, and the copy getters return a copy of this lane made by
 * ParameterCopier.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractNoteLane extends AbstractLane implements NoteLane {

  protected AbstractNoteLane() {
  }

  /**
   * Has no body because there are no lane values to assign.
   */
  protected final void assignValues() {
  }

  public NoteLaneModel copy() {
    // Casts this to NoteLaneModel before copying. A subclass that does not implement that
    // interface makes the cast throw ClassCastException here, and therefore in every copy-style
    // getter.
    return (NoteLaneModel) new ParameterCopier().copy((NoteLaneModel) this);
  }

  public NoteLaneType getSingleton() {
    return NoteLaneType.INSTANCE;
  }

  @Override
  public ParameterType getTypeInfo() {
    return getSingleton();
  }

  @Override
  public Container getModelCopy() {
    return copy();
  }

  @Override
  public LaneTypeInfo getLaneTypeInfo() {
    return getSingleton();
  }

  @Override
  public AbstractLane getDelegate() {
    return copy();
  }

  @Override
  public LaneKind getKind() {
    return getSingleton();
  }

  @Override
  public LaneModel getCopyAsBase() {
    return copy();
  }

  @Override
  public NoteLaneNode getModelCopyAlt() {
    return copy();
  }

  @Override
  public AbstractNode getModel() {
    return copy();
  }

  @Override
  public LaneInfo getValueInfo() {
    return getSingleton();
  }

  @Override
  public LaneDescriptor getCopyAsDescriptor() {
    return copy();
  }

  @Override
  public LaneValueType getValueType() {
    return getSingleton();
  }

  @Override
  public LaneValue getValueCopy() {
    return copy();
  }

  @Override
  public RawLaneType getRawType() {
    return getSingleton();
  }

  @Override
  public LaneView getCopyAsView() {
    return copy();
  }

  @Override
  public LaneKindInfo getLaneKindInfo() {
    return getSingleton();
  }

  @Override
  public NodeType getNodeType() {
    return getSingleton();
  }

  @Override
  public Object clone() {
    return copy();
  }
}
