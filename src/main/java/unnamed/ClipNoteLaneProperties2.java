/*
 * Defines a singleton lane-properties type, built with the name and number passed to its parent
 * constructor. It inherits its parameters from ClipNoteLaneProperties.INSTANCE2, sets the
 * not_engine attribute, and creates NoteLaneProperty items.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.AbstractNode;

public class ClipNoteLaneProperties2 extends ClipNoteLaneProperties {

  /**
   * The private constructor makes this field the only instance.
   */
  public static final ClipNoteLaneProperties2 INSTANCE3 = new ClipNoteLaneProperties2();

  private ClipNoteLaneProperties2() {
    super("launcher_clip_note_lane_properties", 1776);
  }

  @Override
  public void populateParameters() {
    inheritFrom(ClipNoteLaneProperties.INSTANCE2);
  }

  @Override
  protected void addParameters(final List p) {
    super.addParameters(p);
    // The attribute is set after the parent has added its parameters.
    setAttribute("not_engine", Boolean.TRUE);
  }

  @Override
  public void resetState() {
    super.resetState();

  }

  @Override
  public Class getElementClass() {
    return NoteLaneProperty.class;
  }

  protected NoteLaneProperty createProperty() {
    return new NoteLaneProperty();
  }


  @Override
  public boolean isHidden() {
    return false;
  }

  @Override
  public String getTypeName() {
    return "properties";
  }

  @Override
  protected AbstractNode createItem() {
    // Items from the generic factory are NoteLaneProperty instances, matching getElementClass.
    return createProperty();
  }

}
