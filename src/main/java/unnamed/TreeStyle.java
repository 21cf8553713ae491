/*
 * Defines the singleton style description for a tree view: fifteen parameters (two booleans, nine
 * colors and four ints), each built lazily with a fixed numeric id and a default, and registered
 * by addProperties after the base class's own. Reads, writes and listener hookups on a
 * TreeStyleNode go through switch dispatchers keyed by those ids, and any id this class does not
 * own falls to the base class. The generic Container/AbstractNode accessors the base class calls
 * are overridden to cast to TreeStyleNode and forward to the typed dispatchers. createNodeInstance
 * supplies TreeStyleNode objects for those casts.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import java.util.List;

/**
 * The constructor is private and is called only from the static block near the end, so INSTANCE is
 * the single object. Each parameter getter passes INSTANCE as the parameter's owner.
 */
public class TreeStyle extends StyleDefinition
{
  private TreeStyle()
  {
    // Hands the style name and its numeric id to StyleDefinition. No parameter is built here; each
    // one is created by its getter on first use.
    super("tree_style", 2209);
    
  }
  
  @Override
  public void populateProperties()
  {
    // Fills the inherited propertyList. The getters called from addProperties build any parameter
    // that does not exist yet, so after this call all fifteen fields are set.
    addProperties(propertyList);
  }
  
  @Override
  protected void addProperties(final List properties)
  {
    // Base-class properties go in first, so the list holds them ahead of the fifteen tree
    // properties, which follow in the order written here. Reordering these calls changes the list
    // order.
    super.addProperties(properties);
    addProperty(getShouldHaveExpandButton(), properties);
    addProperty(getBackgroundColor(), properties);
    addProperty(getSelectedBackgroundColor(), properties);
    addProperty(getStandbySelectedBackgroundColor(), properties);
    addProperty(getTextColor(), properties);
    addProperty(getSelectedTextColor(), properties);
    addProperty(getCursorFrameColor(), properties);
    addProperty(getCursorStandbyFrameColor(), properties);
    addProperty(getSeparatorColor(), properties);
    addProperty(getDropIndicatorColor(), properties);
    addProperty(getChildIndentation(), properties);
    addProperty(getShouldHighlightCursor(), properties);
    addProperty(getRowHeight(), properties);
    addProperty(getLeftMargin(), properties);
    addProperty(getRightMargin(), properties);
  }
  
  @Override
  public void initialize()
  {
    super.initialize();
  }
  
  @Override
  public Class getNodeClass()
  {
    // Must name the same type that createNode builds, because every generic bridge below casts its
    // node argument to TreeStyleNode.
    return TreeStyleNode.class;
  }
  
  protected TreeStyleNode createNode()
  {
    // Returns a fresh node on each call; createNodeInstance at the end of the class delegates
    // here.
    return new TreeStyleNode();
  }
  
  @Override
  public boolean isLayoutSupported()
  {
    // Returns false for every tree style, whatever its property values.
    return false;
  }
  
  public BooleanParameter getShouldHaveExpandButton()
  {
    // Built on the first call and reused afterwards. The arguments are the name, id 7964 (matched
    // by every boolean dispatcher), the owner INSTANCE and the default true. The trailing 394 is
    // passed by every getter in this class.
    if (shouldHaveExpandButton == null) {
      shouldHaveExpandButton = new BooleanParameter("should_have_expand_button", 7964, INSTANCE, true, 394);
    }
    // The assert statement, and with it the check, runs only when the JVM has assertions enabled
    // (-ea). Otherwise the getter simply returns the field.
    assert Assertions.check(shouldHaveExpandButton != null);
    return shouldHaveExpandButton;
  }
  
  public EnumParameter getBackgroundColor()
  {
    if (backgroundColor == null) {
      // Every color parameter has this shape: name, an id from 7965 to 7973, INSTANCE,
      // ColorDefault.DEFAULT, ReferenceStrength.SHARED, the same name again and false. Each id
      // must equal its case label in the color dispatchers, or reads and writes for that color
      // reach the base class instead.
      backgroundColor = new EnumParameter("background_color", 7965, INSTANCE, ColorDefault.DEFAULT, ReferenceStrength.SHARED, "background_color", false, 394);
    }
    assert Assertions.check(backgroundColor != null);
    return backgroundColor;
  }
  
  public EnumParameter getSelectedBackgroundColor()
  {
    if (selectedBackgroundColor == null) {
      selectedBackgroundColor = new EnumParameter("selected_background_color", 7966, INSTANCE, ColorDefault.DEFAULT, ReferenceStrength.SHARED, "selected_background_color", false, 394);
    }
    assert Assertions.check(selectedBackgroundColor != null);
    return selectedBackgroundColor;
  }
  
  public EnumParameter getStandbySelectedBackgroundColor()
  {
    if (standbySelectedBackgroundColor == null) {
      standbySelectedBackgroundColor = new EnumParameter("standby_selected_background_color", 7967, INSTANCE, ColorDefault.DEFAULT, ReferenceStrength.SHARED, "standby_selected_background_color", false, 394);
    }
    assert Assertions.check(standbySelectedBackgroundColor != null);
    return standbySelectedBackgroundColor;
  }
  
  public EnumParameter getTextColor()
  {
    if (textColor == null) {
      textColor = new EnumParameter("text_color", 7968, INSTANCE, ColorDefault.DEFAULT, ReferenceStrength.SHARED, "text_color", false, 394);
    }
    assert Assertions.check(textColor != null);
    return textColor;
  }
  
  public EnumParameter getSelectedTextColor()
  {
    if (selectedTextColor == null) {
      selectedTextColor = new EnumParameter("selected_text_color", 7969, INSTANCE, ColorDefault.DEFAULT, ReferenceStrength.SHARED, "selected_text_color", false, 394);
    }
    assert Assertions.check(selectedTextColor != null);
    return selectedTextColor;
  }
  
  public EnumParameter getCursorFrameColor()
  {
    if (cursorFrameColor == null) {
      cursorFrameColor = new EnumParameter("cursor_frame_color", 7970, INSTANCE, ColorDefault.DEFAULT, ReferenceStrength.SHARED, "cursor_frame_color", false, 394);
    }
    assert Assertions.check(cursorFrameColor != null);
    return cursorFrameColor;
  }
  
  public EnumParameter getCursorStandbyFrameColor()
  {
    if (cursorStandbyFrameColor == null) {
      cursorStandbyFrameColor = new EnumParameter("cursor_standby_frame_color", 7971, INSTANCE, ColorDefault.DEFAULT, ReferenceStrength.SHARED, "cursor_standby_frame_color", false, 394);
    }
    assert Assertions.check(cursorStandbyFrameColor != null);
    return cursorStandbyFrameColor;
  }
  
  public EnumParameter getSeparatorColor()
  {
    if (separatorColor == null) {
      separatorColor = new EnumParameter("separator_color", 7972, INSTANCE, ColorDefault.DEFAULT, ReferenceStrength.SHARED, "separator_color", false, 394);
    }
    assert Assertions.check(separatorColor != null);
    return separatorColor;
  }
  
  public EnumParameter getDropIndicatorColor()
  {
    if (dropIndicatorColor == null) {
      dropIndicatorColor = new EnumParameter("drop_indicator_color", 7973, INSTANCE, ColorDefault.DEFAULT, ReferenceStrength.SHARED, "drop_indicator_color", false, 394);
    }
    assert Assertions.check(dropIndicatorColor != null);
    return dropIndicatorColor;
  }
  
  public ByteParameter getChildIndentation()
  {
    if (childIndentation == null) {
      // Child indentation gets a null default, unlike rowHeight and the margins. Integer.MIN_VALUE
      // and Integer.MAX_VALUE are passed as the limits, and together they span the whole int
      // range.
      childIndentation = new ByteParameter("child_indentation", 7974, INSTANCE, null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert Assertions.check(childIndentation != null);
    return childIndentation;
  }
  
  public BooleanParameter getShouldHighlightCursor()
  {
    if (shouldHighlightCursor == null) {
      shouldHighlightCursor = new BooleanParameter("should_highlight_cursor", 7975, INSTANCE, true, 394);
    }
    assert Assertions.check(shouldHighlightCursor != null);
    return shouldHighlightCursor;
  }
  
  public ByteParameter getRowHeight()
  {
    if (rowHeight == null) {
      // Row height defaults to 23. Its id 7976 appears in every int dispatcher below.
      rowHeight = new ByteParameter("row_height", 7976, INSTANCE, 23, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert Assertions.check(rowHeight != null);
    return rowHeight;
  }
  
  public ByteParameter getLeftMargin()
  {
    if (leftMargin == null) {
      // The two margins use ids 14409 and 14410, outside the 7964 to 7976 block of the other tree
      // properties. Both default to 4.
      leftMargin = new ByteParameter("left_margin", 14409, INSTANCE, 4, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert Assertions.check(leftMargin != null);
    return leftMargin;
  }
  
  public ByteParameter getRightMargin()
  {
    if (rightMargin == null) {
      rightMargin = new ByteParameter("right_margin", 14410, INSTANCE, 4, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert Assertions.check(rightMargin != null);
    return rightMargin;
  }
  
  /**
   * Assigns the node's int fields directly; setIntProperty and pushIntProperty call node methods
   * instead. Example: storeIntField(n, 14409, 8) sets n.leftMargin to 8. An id such as 7975, which
   * is not an int property here, goes to the base storeIntValue.
   */
  protected void storeIntField(final TreeStyleNode n, final int property, final int n2)
  {
    assert Assertions.check(n != null);
    // Id 0 is rejected only when assertions are on. With them off, 0 matches no case and reaches
    // the default branch.
    assert Assertions.check(property != 0);
    switch (property)
    {
      // Putting default first does not change matching, because a Java switch picks the labelled
      // case for 7974, 14409, 14410 and 7976 in any order.
      default:
        super.storeIntValue(n, property, n2);
        return;
      case 7974: 
        n.childIndentation = n2;
        return;
      case 14409: 
        n.leftMargin = n2;
        return;
      case 14410: 
        n.rightMargin = n2;
        return;
      case 7976: 
        n.rowHeight = n2;
        return;
    }
  }
  
  /**
   * Reads through the node's getters rather than its fields. Example: getIntProperty(n, 7976)
   * returns n.getRowHeight(). Any other unlisted id goes to the base getIntValue.
   */
  public int getIntProperty(final TreeStyleNode n, final int property)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      // Id 14 is not one of this class's parameter ids. It is answered here from the node's
      // getInheritedIntProperty rather than by the base class.
      case 14:
        return n.getInheritedIntProperty();
      default:
        return super.getIntValue((AbstractNode)n, property);
      case 7976: 
        return n.getRowHeight();
      case 7974: 
        return n.getChildIndentation();
      case 14409: 
        return n.getLeftMargin();
      case 14410: 
        return n.getRightMargin();
    }
  }
  
  /**
   * Sends the four int ids to the node's set methods. Example: setIntProperty(n, 7976, 30) calls
   * n.setRowHeight(30). Other ids go to the base pushIntValue, which is also the generic method
   * that leads here.
   */
  public void setIntProperty(final TreeStyleNode n, final int property, final int n2)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      default:
        super.pushIntValue(n, property, n2);
        return;
      case 7974: 
        n.setChildIndentation(n2);
        return;
      case 14409: 
        n.setLeftMargin(n2);
        return;
      case 14410: 
        n.setRightMargin(n2);
        return;
      case 7976: 
        n.setRowHeight(n2);
        return;
    }
  }
  
  /**
   * Takes the same ids as setIntProperty but calls the node's push methods. Unlisted ids go to the
   * base setIntValue, the generic method that calls this one, so set and push are crossed between
   * the two layers.
   */
  public void pushIntProperty(final TreeStyleNode n, final int property, final int n2)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      default:
        super.setIntValue(n, property, n2);
        return;
      case 7974: 
        n.pushChildIndentation(n2);
        return;
      case 14409: 
        n.pushLeftMargin(n2);
        return;
      case 14410: 
        n.pushRightMargin(n2);
        return;
      case 7976: 
        n.pushRowHeight(n2);
        return;
    }
  }
  
  /**
   * Hands a ValueListener for one of the four int properties to the node's store…Listener method.
   * Example: id 7974 reaches storeChildIndentationListener. Others go to the base
   * storeValueDirect.
   */
  public void storeValueField(final TreeStyleNode n, final int property, final ValueListener valueListener)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      default:
        super.storeValueDirect(n, property, valueListener);
        return;
      case 7974: 
        n.storeChildIndentationListener(valueListener);
        return;
      case 14409: 
        n.storeLeftMarginListener(valueListener);
        return;
      case 14410: 
        n.storeRightMarginListener(valueListener);
        return;
      case 7976: 
        n.storeRowHeightListener(valueListener);
        return;
    }
  }
  
  /**
   * Listener counterpart that uses the node's set…Listener methods. Any other id goes to the base
   * setValueDirect.
   */
  public void setValueProperty(final TreeStyleNode n, final int property, final ValueListener valueListener)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      default:
        super.setValueDirect(n, property, valueListener);
        return;
      case 7974: 
        n.setChildIndentationListener(valueListener);
        return;
      case 14409: 
        n.setLeftMarginListener(valueListener);
        return;
      case 14410: 
        n.setRightMarginListener(valueListener);
        return;
      case 7976: 
        n.setRowHeightListener(valueListener);
        return;
    }
  }
  
  /**
   * Writes the two boolean fields directly. Only 7964 and 7975 are boolean ids of this class, and
   * every other id is passed to the base pushBooleanValue.
   */
  protected void storeBooleanField(final TreeStyleNode n, final int property, final boolean value)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      case 7964:
        n.shouldHaveExpandButton = value;
        return;
      case 7975:
        n.shouldHighlightCursor = value;
        return;
      default:
        super.pushBooleanValue(n, property, value);
        return;
    }
  }
  
  /**
   * Example: getBooleanProperty(n, 7975) returns n.getShouldHighlightCursor(), while an id like
   * 7974 is handed to the base getBooleanValue.
   */
  public boolean getBooleanProperty(final TreeStyleNode n, final int property)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      case 7964:
        return n.getShouldHaveExpandButton();
      case 7975:
        return n.getShouldHighlightCursor();
      default:
        return super.getBooleanValue(n, property);
    }
  }
  
  /**
   * Goes through the node's set methods for the two booleans; the base setBooleanValue receives
   * all other ids.
   */
  public void setBooleanProperty(final TreeStyleNode n, final int property, final boolean n2)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      case 7964:
        n.setShouldHaveExpandButton(n2);
        return;
      case 7975:
        n.setShouldHighlightCursor(n2);
        return;
      default:
        super.setBooleanValue(n, property, n2);
        return;
    }
  }
  
  /**
   * Uses the node's push methods for the two booleans. Other ids go to the base storeBooleanOn,
   * which is the generic method that calls this one.
   */
  public void pushBooleanProperty(final TreeStyleNode n, final int property, final boolean n2)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      case 7964:
        n.pushShouldHaveExpandButton(n2);
        return;
      case 7975:
        n.pushShouldHighlightCursor(n2);
        return;
      default:
        super.storeBooleanOn(n, property, n2);
        return;
    }
  }
  
  /**
   * Attaches listeners to the two boolean properties through the node's push…Listener methods; the
   * base pushValueOn handles the rest.
   */
  public void pushValueProperty(final TreeStyleNode n, final int property, final ValueListener valueListener)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      case 7964:
        n.pushShouldHaveExpandButtonListener(valueListener);
        return;
      case 7975:
        n.pushShouldHighlightCursorListener(valueListener);
        return;
      default:
        super.pushValueOn(n, property, valueListener);
        return;
    }
  }
  
  /**
   * apply…Listener counterpart of pushValueProperty. It is reached from setValueOn, and the base
   * version of setValueOn receives unlisted ids.
   */
  public void applyValueProperty(final TreeStyleNode n, final int property, final ValueListener valueListener)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      case 7964:
        n.applyShouldHaveExpandButtonListener(valueListener);
        return;
      case 7975:
        n.applyShouldHighlightCursorListener(valueListener);
        return;
      default:
        super.setValueOn(n, property, valueListener);
        return;
    }
  }
  
  /**
   * Stores color nodes straight into the node's fields for the nine color ids, 7965 to 7973.
   */
  protected void storeColorField(final TreeStyleNode n, final int property, final AbstractNode abstractNode)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      default:
        super.storeColor(n, property, abstractNode);
        return;
      case 7965:
        // The cast throws ClassCastException if abstractNode is not a ColorNode. A null argument
        // passes the cast and is stored as null.
        n.backgroundColor = (ColorNode)abstractNode;
        return;
      case 7966:
        n.selectedBackgroundColor = (ColorNode)abstractNode;
        return;
      case 7967:
        n.standbySelectedBackgroundColor = (ColorNode)abstractNode;
        return;
      case 7968:
        n.textColor = (ColorNode)abstractNode;
        return;
      case 7969:
        n.selectedTextColor = (ColorNode)abstractNode;
        return;
      case 7970:
        n.cursorFrameColor = (ColorNode)abstractNode;
        return;
      case 7971:
        n.cursorStandbyFrameColor = (ColorNode)abstractNode;
        return;
      case 7972:
        n.separatorColor = (ColorNode)abstractNode;
        return;
      case 7973:
        n.dropIndicatorColor = (ColorNode)abstractNode;
        return;
    }
  }
  
  /**
   * Returns each color through the node's getter; unlisted ids go to the base getColor.
   */
  public AbstractNode getColorProperty(final TreeStyleNode n, final int property)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      default:
        return super.getColor(n, property);
      case 7965:
        return n.getBackgroundColor();
      case 7966:
        return n.getSelectedBackgroundColor();
      case 7967:
        return n.getStandbySelectedBackgroundColor();
      case 7968:
        return n.getTextColor();
      case 7969:
        return n.getSelectedTextColor();
      case 7970:
        return n.getCursorFrameColor();
      case 7971:
        return n.getCursorStandbyFrameColor();
      case 7972:
        return n.getSeparatorColor();
      case 7973:
        return n.getDropIndicatorColor();
    }
  }
  
  public void setColorProperty(final TreeStyleNode n, final int property, final AbstractNode abstractNode)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      default:
        super.pushColor(n, property, abstractNode);
        return;
      case 7965:
        // The argument is cast to ColorNode and then to TargetRef, so it must be an instance of
        // both or the call throws ClassCastException. Null passes both casts.
        n.setBackgroundColor((TargetRef)(ColorNode)abstractNode);
        return;
      case 7966:
        n.setSelectedBackgroundColor((TargetRef)(ColorNode)abstractNode);
        return;
      case 7967:
        n.setStandbySelectedBackgroundColor((TargetRef)(ColorNode)abstractNode);
        return;
      case 7968:
        n.setTextColor((TargetRef)(ColorNode)abstractNode);
        return;
      case 7969:
        n.setSelectedTextColor((TargetRef)(ColorNode)abstractNode);
        return;
      case 7970:
        n.setCursorFrameColor((TargetRef)(ColorNode)abstractNode);
        return;
      case 7971:
        n.setCursorStandbyFrameColor((TargetRef)(ColorNode)abstractNode);
        return;
      case 7972:
        n.setSeparatorColor((TargetRef)(ColorNode)abstractNode);
        return;
      case 7973:
        n.setDropIndicatorColor((TargetRef)(ColorNode)abstractNode);
        return;
    }
  }
  
  /**
   * Push variant for colors that casts only to ColorNode. It is reached from the generic setColor,
   * whose base version gets unlisted ids.
   */
  public void pushColorProperty(final TreeStyleNode n, final int property, final AbstractNode abstractNode)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      default:
        super.setColor(n, property, abstractNode);
        return;
      case 7965:
        n.pushBackgroundColor((ColorNode)abstractNode);
        return;
      case 7966:
        n.pushSelectedBackgroundColor((ColorNode)abstractNode);
        return;
      case 7967:
        n.pushStandbySelectedBackgroundColor((ColorNode)abstractNode);
        return;
      case 7968:
        n.pushTextColor((ColorNode)abstractNode);
        return;
      case 7969:
        n.pushSelectedTextColor((ColorNode)abstractNode);
        return;
      case 7970:
        n.pushCursorFrameColor((ColorNode)abstractNode);
        return;
      case 7971:
        n.pushCursorStandbyFrameColor((ColorNode)abstractNode);
        return;
      case 7972:
        n.pushSeparatorColor((ColorNode)abstractNode);
        return;
      case 7973:
        n.pushDropIndicatorColor((ColorNode)abstractNode);
        return;
    }
  }
  
  /**
   * Attaches a ValueListener to one of the nine colors through the node's set…Listener methods. It
   * is reached from the generic setValue.
   */
  protected void setColorValue(final TreeStyleNode n, final int property, final ValueListener valueListener)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      default:
        super.setValue((Container)n, property, valueListener);
        return;
      case 7965:
        n.setBackgroundColorListener(valueListener);
        return;
      case 7966:
        n.setSelectedBackgroundColorListener(valueListener);
        return;
      case 7967:
        n.setStandbySelectedBackgroundColorListener(valueListener);
        return;
      case 7968:
        n.setTextColorListener(valueListener);
        return;
      case 7969:
        n.setSelectedTextColorListener(valueListener);
        return;
      case 7970:
        n.setCursorFrameColorListener(valueListener);
        return;
      case 7971:
        n.setCursorStandbyFrameColorListener(valueListener);
        return;
      case 7972:
        n.setSeparatorColorListener(valueListener);
        return;
      case 7973:
        n.setDropIndicatorColorListener(valueListener);
        return;
    }
  }
  
  /**
   * apply…Listener counterpart of setColorValue. It is reached from the generic storeValue, whose
   * base version receives unlisted ids.
   */
  protected void applyColorValue(final TreeStyleNode n, final int property, final ValueListener valueListener)
  {
    assert Assertions.check(n != null);
    assert Assertions.check(property != 0);
    switch (property)
    {
      default:
        super.storeValue((Container)n, property, valueListener);
        return;
      case 7965:
        n.applyBackgroundColorListener(valueListener);
        return;
      case 7966:
        n.applySelectedBackgroundColorListener(valueListener);
        return;
      case 7967:
        n.applyStandbySelectedBackgroundColorListener(valueListener);
        return;
      case 7968:
        n.applyTextColorListener(valueListener);
        return;
      case 7969:
        n.applySelectedTextColorListener(valueListener);
        return;
      case 7970:
        n.applyCursorFrameColorListener(valueListener);
        return;
      case 7971:
        n.applyCursorStandbyFrameColorListener(valueListener);
        return;
      case 7972:
        n.applySeparatorColorListener(valueListener);
        return;
      case 7973:
        n.applyDropIndicatorColorListener(valueListener);
        return;
    }
  }
  
  // Generic accessors of the base class, delegating to the typed versions above.
  @Override
  protected void storeIntValue(final AbstractNode abstractNode, final int n, final int n2)
  {
    // Each bridge casts its argument to TreeStyleNode, so a node of any other class causes
    // ClassCastException. Typed names do not follow the generic ones; for example pushColor leads
    // to setColorProperty and setColor to pushColorProperty. In most pairs the typed method's
    // default branch calls the base version of the same generic method, so an unlisted id ends at
    // the base method the caller first invoked.
    this.storeIntField((TreeStyleNode)abstractNode, n, n2);
  }
  
  @Override
  public int getIntValue(final AbstractNode abstractNode, final int n)
  {
    return this.getIntProperty((TreeStyleNode)abstractNode, n);
  }
  
  @Override
  protected void storeValue(final Container container, final int n, final ValueListener valueListener)
  {
    this.applyColorValue((TreeStyleNode)container, n, valueListener);
  }
  
  @Override
  protected void setValue(final Container container, final int n, final ValueListener valueListener)
  {
    this.setColorValue((TreeStyleNode)container, n, valueListener);
  }
  
  @Override
  public void setColor(final Container container, final int n, final AbstractNode abstractNode)
  {
    this.pushColorProperty((TreeStyleNode)container, n, abstractNode);
  }
  
  @Override
  public void pushColor(final Container container, final int n, final AbstractNode abstractNode)
  {
    this.setColorProperty((TreeStyleNode)container, n, abstractNode);
  }
  
  @Override
  protected void storeColor(final Container container, final int n, final AbstractNode abstractNode)
  {
    this.storeColorField((TreeStyleNode)container, n, abstractNode);
  }
  
  @Override
  public AbstractNode getColor(final Container container, final int n)
  {
    return this.getColorProperty((TreeStyleNode)container, n);
  }
  
  @Override
  public void setValueDirect(final Container container, final int n, final ValueListener valueListener)
  {
    this.setValueProperty((TreeStyleNode)container, n, valueListener);
  }
  
  @Override
  public void storeValueDirect(final Container container, final int n, final ValueListener valueListener)
  {
    this.storeValueField((TreeStyleNode)container, n, valueListener);
  }
  
  @Override
  public void setIntValue(final Container container, final int n, final int n2)
  {
    this.pushIntProperty((TreeStyleNode)container, n, n2);
  }
  
  @Override
  public void pushIntValue(final Container container, final int n, final int n2)
  {
    this.setIntProperty((TreeStyleNode)container, n, n2);
  }
  
  @Override
  protected void storeIntValueOn(final Container container, final int n, final int n2)
  {
    // Shares storeIntField with storeIntValue, so an unlisted id here ends in the base
    // storeIntValue rather than the base storeIntValueOn.
    this.storeIntField((TreeStyleNode)container, n, n2);
  }
  
  @Override
  public int getIntFieldValue(final Container container, final int n)
  {
    // Shares getIntProperty with getIntValue, so unlisted ids other than 14 end in the base
    // getIntValue rather than the base getIntFieldValue.
    return this.getIntProperty((TreeStyleNode)container, n);
  }
  
  @Override
  public void setValueOn(final Container container, final int n, final ValueListener valueListener)
  {
    this.applyValueProperty((TreeStyleNode)container, n, valueListener);
  }
  
  @Override
  public void pushValueOn(final Container container, final int n, final ValueListener valueListener)
  {
    this.pushValueProperty((TreeStyleNode)container, n, valueListener);
  }
  
  @Override
  public void storeBooleanOn(final Container container, final int n, final boolean b)
  {
    this.pushBooleanProperty((TreeStyleNode)container, n, b);
  }
  
  @Override
  public void setBooleanValue(Container container, int i, boolean z) {
      setBooleanProperty((TreeStyleNode)container, i, z);
  }

  @Override
  protected void pushBooleanValue(Container container, int i, boolean z) {
      storeBooleanField((TreeStyleNode)container, i, z);
  }

  @Override
  public boolean getBooleanValue(Container container, int i) {
      return getBooleanProperty((TreeStyleNode)container, i);
  }
  
  
  static {
      // This is the only call to the private constructor, made when the class is first
      // initialized.
      INSTANCE = new TreeStyle();
  }
  
  @Override
  protected AbstractNode createNodeInstance()
  {
    return this.createNode();
  }
  
  /**
   * Public singleton, passed as owner to every parameter this class builds.
   */
  public static final TreeStyle INSTANCE;
  /**
   * The parameters are static, so one set is shared by the whole class, and each field is filled
   * by its getter.
   */
  private static BooleanParameter shouldHaveExpandButton;
  private static EnumParameter backgroundColor;
  private static EnumParameter selectedBackgroundColor;
  private static EnumParameter standbySelectedBackgroundColor;
  private static EnumParameter textColor;
  private static EnumParameter selectedTextColor;
  private static EnumParameter cursorFrameColor;
  private static EnumParameter cursorStandbyFrameColor;
  private static EnumParameter separatorColor;
  private static EnumParameter dropIndicatorColor;
  private static ByteParameter childIndentation;
  private static BooleanParameter shouldHighlightCursor;
  private static ByteParameter rowHeight;
  private static ByteParameter leftMargin;
  private static ByteParameter rightMargin;
  
  static
  {
    // Static initializers run in textual order, so this block runs after INSTANCE is built. It
    // leaves every parameter field null, so each parameter is created the next time its getter is
    // called.
    TreeStyle.shouldHaveExpandButton = null;
    TreeStyle.backgroundColor = null;
    TreeStyle.selectedBackgroundColor = null;
    TreeStyle.standbySelectedBackgroundColor = null;
    TreeStyle.textColor = null;
    TreeStyle.selectedTextColor = null;
    TreeStyle.cursorFrameColor = null;
    TreeStyle.cursorStandbyFrameColor = null;
    TreeStyle.separatorColor = null;
    TreeStyle.dropIndicatorColor = null;
    TreeStyle.childIndentation = null;
    TreeStyle.shouldHighlightCursor = null;
    TreeStyle.rowHeight = null;
    TreeStyle.leftMargin = null;
    TreeStyle.rightMargin = null;
  }
}
