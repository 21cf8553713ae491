/*
 * Singleton descriptor for ClickableCellInstance that registers the description and mouseover
 * parameters and routes property reads, writes and listener changes by numeric id. Every Ref
 * (Component) and Ebc (Container) override casts its argument to ClickableCellInstance and
 * forwards to one typed dispatcher. Each dispatcher's switch handles 7600, 7601, 7602 and 14565
 * for booleans, or 12424 and 7607 for strings. Any other id goes to the superclass version of the
 * Ref method that routes to that dispatcher. The null and id checks sit inside assert statements,
 * so they run only when assertions are enabled.
 */
package unnamed;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

public class ClickableCellParameters extends BaseObjectType implements ContainerType, ComponentType, CopyViewType {

  /**
   * Private, so INSTANCE is the only object of this type; the name and numeric code are handed to
   * the superclass unchanged.
   */
  private ClickableCellParameters() {
    super("clickable_cell_widget", 0x10c0);
  }

  @Override
  public void initPropertyList() {
    // Collects into the inherited baseProperties list rather than into a new one.
    collectProperties(baseProperties);
  }

  @Override
  protected void collectProperties(List properties) {
    // Superclass properties are collected first, so description and mouseover are appended after
    // them.
    super.collectProperties(properties);
    collectProperty(getDescriptionParam(), properties);
    collectProperty(getMouseoverParam(), properties);
  }

  @Override
  public void reset() {
    super.reset();
  }

  @Override
  public Class getInstanceClass() {
    return ClickableCellInstance.class;
  }

  /**
   * Plain constructor call without the create() steps; createInstance and createDefaultInstance
   * take this path.
   */
  protected ClickableCellInstance newInstance() {
    return new ClickableCellInstance();
  }

  public boolean isClickable() {
    return true;
  }

  /**
   * Goes through ClickableCellInstance.create(), unlike newInstance; getDefaultCell and
   * getCellRefType get a new cell from here on each call.
   */
  public ClickableCellInstance newCell() {
    return ClickableCellInstance.create();
  }

  public StringParameter getDescriptionParam() {
    // Built on the first call and kept in a static field, so later calls return the same object.
    // 0x3088 is 12424, the id the string dispatchers use for text, and an instance's getBinding
    // pairs itself with this parameter.
    if (descriptionParam == null) {
      descriptionParam = new StringParameter("click_description", 0x3088, INSTANCE, "", null, 0, Integer.MAX_VALUE, 0x18a);
    }
    assert (DebugAssert.check(descriptionParam != null));
    return descriptionParam;
  }

  public BooleanParameter getMouseoverParam() {
    // Built lazily like the description parameter; 0x38e5 is 14565, the active id in the boolean
    // dispatchers, and getActiveBinding refers to this parameter.
    if (mouseoverParam == null) {
      mouseoverParam = new BooleanParameter("is_mouseover", 0x38e5, INSTANCE, false, 0x18a);
    }
    assert (DebugAssert.check(mouseoverParam != null));
    return mouseoverParam;
  }

  /**
   * Assigns the instance fields directly, so for the four handled ids no setter, change hook or
   * listener runs; reached from applyBooleanRef and applyBooleanEbc.
   */
  protected void storeBooleanProperty(ClickableCellInstance instance, int id, boolean value) {
    assert (DebugAssert.check(instance != null));
    assert (DebugAssert.check(id != 0));
    switch (id) {
      default:
        super.applyBooleanRef(instance, id, value);
        return;
      case 7600:
        instance.clickable = value;
        return;
      case 7601:
        instance.highlighted = value;
        return;
      case 7602:
        instance.visible = value;
        return;
      case 14565:
        instance.active = value;
        return;
    }
  }

  /**
   * Reads through the instance's public getters; reached from getBooleanRef and getBooleanEbc.
   */
  public boolean getBooleanProperty(ClickableCellInstance instance, int id) {
    assert (DebugAssert.check(instance != null));
    assert (DebugAssert.check(id != 0));
    switch (id) {
      default:
        return super.getBooleanRef(instance, id);
      case 7600:
        return instance.isClickable();
      case 7601:
        return instance.isHighlighted();
      case 7602:
        return instance.isVisible();
      case 14565:
        return instance.isActive();
    }
  }

  /**
   * Goes through the public setters, so change hooks and listeners run.
   */
  public void setBooleanProperty(ClickableCellInstance instance, int id, boolean value) {
    assert (DebugAssert.check(instance != null));
    assert (DebugAssert.check(id != 0));
    // Reached from setBooleanRef and setBooleanEbc.
    switch (id) {
      default:
        super.setBooleanRef(instance, id, value);
        return;
      case 7600:
        instance.setClickable(value);
        return;
      case 7601:
        instance.setHighlighted(value);
        return;
      case 7602:
        instance.setVisible(value);
        return;
      case 14565:
        instance.setActive(value);
        return;
    }
  }

  /**
   * Uses the instance's apply methods, and setActiveAndNotify for 14565; reached from
   * storeBooleanRef and storeBooleanEbc.
   */
  public void applyBooleanProperty(ClickableCellInstance instance, int id, boolean value) {
    assert (DebugAssert.check(instance != null));
    assert (DebugAssert.check(id != 0));
    switch (id) {
      default:
        super.storeBooleanRef(instance, id, value);
        return;
      case 7600:
        instance.applyClickable(value);
        return;
      case 7601:
        instance.applyHighlighted(value);
        return;
      case 7602:
        instance.applyVisible(value);
        return;
      case 14565:
        instance.setActiveAndNotify(value);
        return;
    }
  }

  /**
   * For the four boolean ids this detaches the listener from the matching property; other ids go
   * to super.addStringRefListener. Reached from addStringRefListener and bindBooleanEbc.
   */
  public void addBooleanPropertyListener(ClickableCellInstance instance, int id, ValueListener listener) {
    assert (DebugAssert.check(instance != null));
    assert (DebugAssert.check(id != 0));
    switch (id) {
      default:
        super.addStringRefListener(instance, id, listener);
        return;
      case 7600:
        instance.removeClickableListener(listener);
        return;
      case 7601:
        instance.removeHighlightedListener(listener);
        return;
      case 7602:
        instance.removeVisibleListener(listener);
        return;
      case 14565:
        instance.removeActiveListener(listener);
        return;
    }
  }

  /**
   * For the four boolean ids this attaches the listener to the matching property; other ids go to
   * super.removeStringRefListener. Reached from removeStringRefListener and addBooleanEbcBinding.
   */
  public void bindBooleanProperty(ClickableCellInstance instance, int id, ValueListener listener) {
    assert (DebugAssert.check(instance != null));
    assert (DebugAssert.check(id != 0));
    switch (id) {
      default:
        super.removeStringRefListener(instance, id, listener);
        return;
      case 7600:
        instance.addClickableListener(listener);
        return;
      case 7601:
        instance.addHighlightedListener(listener);
        return;
      case 7602:
        instance.addVisibleListener(listener);
        return;
      case 14565:
        instance.addActiveListener(listener);
        return;
    }
  }

  /**
   * Attaches to the text (12424) or label (7607) listeners; reached from
   * addBooleanPropertyListenerRef and addBooleanEbcListener, so those boolean-named calls land on
   * string properties for these ids.
   */
  public void addStringPropertyListener(ClickableCellInstance instance, int id, ValueListener listener) {
    assert (DebugAssert.check(instance != null));
    assert (DebugAssert.check(id != 0));
    switch (id) {
      default:
        super.addBooleanPropertyListenerRef(instance, id, listener);
        return;
      case 12424:
        instance.addTextListener(listener);
        return;
      case 7607:
        instance.addLabelListener(listener);
        return;
    }
  }

  /**
   * Detaches from text or label; reached from removeBooleanPropertyListener and
   * removeBooleanEbcListener.
   */
  public void removeStringPropertyListener(ClickableCellInstance instance, int id, ValueListener listener) {
    assert (DebugAssert.check(instance != null));
    assert (DebugAssert.check(id != 0));
    switch (id) {
      default:
        super.removeBooleanPropertyListener(instance, id, listener);
        return;
      case 12424:
        instance.removeTextListener(listener);
        return;
      case 7607:
        instance.removeLabelListener(listener);
        return;
    }
  }

  /**
   * Direct field writes for text and label with no hook or listener call; reached from
   * applyStringRef and applyStringEbc.
   */
  protected void storeStringProperty(ClickableCellInstance instance, int id, String value) {
    assert (DebugAssert.check(instance != null));
    assert (DebugAssert.check(id != 0));
    switch (id) {
      default:
        super.applyStringRef(instance, id, value);
        return;
      case 12424:
        instance.text = value;
        return;
      case 7607:
        instance.label = value;
        return;
    }
  }

  /**
   * Reached from getStringRef and getStringEbc.
   */
  public String getStringProperty(ClickableCellInstance instance, int id) {
    assert (DebugAssert.check(instance != null));
    assert (DebugAssert.check(id != 0));
    switch (id) {
      default:
        return super.getStringRef(instance, id);
      case 12424:
        return instance.getText();
      case 7607:
        return instance.getLabel();
    }
  }

  /**
   * Goes through the public setters, so their change handling runs; reached from setStringRef and
   * setStringEbc.
   */
  public void setStringProperty(ClickableCellInstance instance, int id, String value) {
    assert (DebugAssert.check(instance != null));
    assert (DebugAssert.check(id != 0));
    switch (id) {
      default:
        super.setStringRef(instance, id, value);
        return;
      case 12424:
        instance.setText(value);
        return;
      case 7607:
        instance.setLabel(value);
        return;
    }
  }

  /**
   * Reached from storeStringRef and storeStringEbc.
   */
  protected void applyStringProperty(ClickableCellInstance instance, int id, String value) {
    assert (DebugAssert.check(instance != null));
    assert (DebugAssert.check(id != 0));
    switch (id) {
      default:
        super.storeStringRef(instance, id, value);
        return;
      case 12424:
        instance.setTextAndNotify(value);
        return;
      case 7607:
        instance.applyLabel(value);
        return;
    }
  }

  /**
   * Returns a new, fully created cell on every call, not a shared default.
   */
  public AbstractItem getDefaultCell() {
    return newCell();
  }

  @Override
  protected AbstractItem createInstance() {
    return newInstance();
  }

  @Override
  public void removeBooleanPropertyListener(Component component, int id, ValueListener listener) {
    // The cast throws ClassCastException for any component that is not a ClickableCellInstance;
    // every Ref and Ebc override here has the same requirement.
    removeStringPropertyListener((ClickableCellInstance) component, id, listener);
  }

  @Override
  public void addBooleanPropertyListenerRef(Component component, int id, ValueListener listener) {
    addStringPropertyListener((ClickableCellInstance) component, id, listener);
  }

  @Override
  public void storeStringRef(Component component, int id, String value) {
    applyStringProperty((ClickableCellInstance) component, id, value);
  }

  @Override
  public void setStringRef(Component component, int id, String value) {
    setStringProperty((ClickableCellInstance) component, id, value);
  }

  @Override
  public String getStringRef(Component component, int id) {
    return getStringProperty((ClickableCellInstance) component, id);
  }

  @Override
  protected void applyStringRef(Component component, int id, String value) {
    storeStringProperty((ClickableCellInstance) component, id, value);
  }

  @Override
  public void addStringRefListener(Component component, int id, ValueListener listener) {
    addBooleanPropertyListener((ClickableCellInstance) component, id, listener);
  }

  @Override
  public void removeStringRefListener(Component component, int id, ValueListener listener) {
    bindBooleanProperty((ClickableCellInstance) component, id, listener);
  }

  @Override
  public void storeBooleanRef(Component component, int id, boolean value) {
    applyBooleanProperty((ClickableCellInstance) component, id, value);
  }

  @Override
  public void setBooleanRef(Component component, int id, boolean value) {
    setBooleanProperty((ClickableCellInstance) component, id, value);
  }

  @Override
  public boolean getBooleanRef(Component component, int id) {
    return getBooleanProperty((ClickableCellInstance) component, id);
  }

  @Override
  protected void applyBooleanRef(Component component, int id, boolean value) {
    storeBooleanProperty((ClickableCellInstance) component, id, value);
  }

  public AbstractNode getCellRefType() {
    return newCell();
  }

  @Override
  public void removeBooleanEbcListener(Container container, int id, ValueListener listener) {
    // The Container overrides mirror the Component ones above and reach the same dispatchers.
    removeStringPropertyListener((ClickableCellInstance) container, id, listener);
  }

  @Override
  public void addBooleanEbcListener(Container container, int id, ValueListener listener) {
    addStringPropertyListener((ClickableCellInstance) container, id, listener);
  }

  @Override
  public void storeStringEbc(Container container, int id, String value) {
    applyStringProperty((ClickableCellInstance) container, id, value);
  }

  @Override
  public void setStringEbc(Container container, int id, String value) {
    setStringProperty((ClickableCellInstance) container, id, value);
  }

  @Override
  protected void applyStringEbc(Container container, int id, String value) {
    storeStringProperty((ClickableCellInstance) container, id, value);
  }

  @Override
  public String getStringEbc(Container container, int id) {
    return getStringProperty((ClickableCellInstance) container, id);
  }

  @Override
  public void bindBooleanEbc(Container container, int id, ValueListener listener) {
    // Detaches the listener for the four boolean ids.
    addBooleanPropertyListener((ClickableCellInstance) container, id, listener);
  }

  @Override
  public void addBooleanEbcBinding(Container container, int id, ValueListener listener) {
    // Attaches the listener for the four boolean ids.
    bindBooleanProperty((ClickableCellInstance) container, id, listener);
  }

  @Override
  public void storeBooleanEbc(Container container, int id, boolean value) {
    applyBooleanProperty((ClickableCellInstance) container, id, value);
  }

  @Override
  public void setBooleanEbc(Container container, int id, boolean value) {
    setBooleanProperty((ClickableCellInstance) container, id, value);
  }

  @Override
  protected void applyBooleanEbc(Container container, int id, boolean value) {
    storeBooleanProperty((ClickableCellInstance) container, id, value);
  }

  @Override
  public boolean getBooleanEbc(Container container, int id) {
    return getBooleanProperty((ClickableCellInstance) container, id);
  }

  protected AbstractNode createDefaultInstance() {
    // Same plain construction as createInstance, without the create() steps.
    return newInstance();
  }

  /**
   * Declared before the two parameter fields, so class initialization builds INSTANCE first and
   * then runs their null initializers, in textual order.
   */
  public static final ClickableCellParameters INSTANCE = new ClickableCellParameters();
  private static StringParameter descriptionParam = null;
  private static BooleanParameter mouseoverParam = null;
}
