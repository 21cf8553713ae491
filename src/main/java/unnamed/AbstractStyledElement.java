/*
 * An abstract base for document elements that holds a document reference, a style, a visibility, a
 * value and a parent, and tells listeners when any of them changes. Each setter sends its value
 * through an update method that compares old and new, stores the new value, calls a protected hook
 * and then fires that property's listener set. Those listener sets sit in static maps keyed by
 * element, so release must run to drop this element's entries. Every binding key comes from
 * getStyleSpec, and every copy or clone goes through copy.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.Document;
import com.drarovan.flt.document.core.iface.ParentElement;
import com.drarovan.flt.widget.theme.MissingFileTheme;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.PropertyBinding;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.core.ValueSource;
import com.drarovan.ramona.expression.eval.ExpressionContext;

import java.util.HashMap;

public abstract class AbstractStyledElement extends Component implements ExpressionSource {
  protected Document document;
  // Listener sets are shared static maps keyed by element instance, created on first use.
  private static HashMap styleListeners;
  /**
   * Current style, or null; only updateStyle assigns it, so that listeners and the
   * strong-reference attach and detach steps stay in step.
   */
  protected MissingFileTheme style;
  private static HashMap visibilityListeners;
  /**
   * Starts as SHOW_ALL, so the first updateVisibility with SHOW_ALL counts as no change and fires
   * nothing.
   */
  protected Visibility visibility = Visibility.SHOW_ALL;
  private static HashMap valueListeners;
  protected Object value = null;
  private static HashMap parentListeners;
  protected ParentElement parentElement = null;
  /**
   * Cached context built on first use by getExpressionContext and dropped by
   * clearExpressionContext.
   */
  private ExpressionContext expressionContext;
  /**
   * True when assertions are off for this class, and then every guarded check below is skipped;
   * with assertions on, each failed check throws AssertionError.
   */
  static final boolean assertionsDisabled = !AbstractStyledElement.class.desiredAssertionStatus();

  protected AbstractStyledElement() {
  }

  /**
   * Final so subclasses cannot skip the non-null check; it only stores the reference and calls no
   * hook, and onDocumentAttached runs later from attachToDocument.
   */
  protected final void setDocument(Document document) {
    if (!assertionsDisabled && !Invariants2.check(document != null)) {
      throw new AssertionError();
    } else {
      this.document = document;
    }
  }

  @Override
  public void attachToDocument() {
    // The superclass attach runs first so the component is attached before the subclass hook sees
    // the document; with no document set, the hook is skipped.
    super.attachToDocument();
    if (this.document != null) {
      this.onDocumentAttached(this.document);
    }

  }

  @Override
  public void release() {
    // Releasing twice fails this check when assertions are on.
    if (!assertionsDisabled && !Invariants2.check(!this.isReleased())) {
      throw new AssertionError();
    } else {
      if (this.document != null) {
        // The detach hook runs while the field still holds the document; the field is cleared
        // after it.
        this.onDocumentDetached(this.document);
        this.document = null;
      }

      // The listener maps are static and keyed by this element, so leaving these entries would
      // keep the released element and its listeners reachable.
      if (styleListeners != null) {
        styleListeners.remove(this);
      }

      if (visibilityListeners != null) {
        visibilityListeners.remove(this);
      }

      if (valueListeners != null) {
        valueListeners.remove(this);
      }

      if (parentListeners != null) {
        parentListeners.remove(this);
      }

      // The superclass release runs last, after this element's own state is torn down.
      super.release();
    }
  }

  public ElementCopy copy() {
    // Works only when the concrete class is also an ElementCopy; otherwise the cast throws
    // ClassCastException.
    return (ElementCopy)(new ParameterCopier()).copy((ElementCopy)this);
  }

  /**
   * Every binding key and every get*Spec override below reads from this spec, so a subclass that
   * overrides it changes the keys used for all of them.
   */
  public ElementSpec getStyleSpec() {
    return ElementSpec.DEFAULT;
  }

  @Override
  public ValueSource getDocumentBinding() {
    return this.documentBinding();
  }

  protected void onDocumentAttached(Document document) {
    if (!assertionsDisabled && document == null) {
      throw new AssertionError();
    }
  }

  protected void onDocumentDetached(Document document) {
    if (!assertionsDisabled && document == null) {
      throw new AssertionError();
    }
  }

  public Document getDocument() {
    return this.document;
  }

  public ValueChangeEvent documentBinding() {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      // A new event object is built on each call, so callers should compare bindings by content
      // rather than by identity.
      return new ValueChangeEvent(this, this.getStyleSpec().documentKey());
    }
  }

  public MissingFileTheme getStyle() {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      return this.style;
    }
  }

  public ValueChangeEvent styleBinding() {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      return new ValueChangeEvent(this, this.getStyleSpec().styleKey());
    }
  }

  public void setStyle(Style style) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !Invariants2.check(style == null || style instanceof MissingFileTheme)) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      // The cast throws ClassCastException here when assertions are off and the argument is a
      // Style that is not a MissingFileTheme.
      this.updateStyle((MissingFileTheme)style);
    }
  }

  protected void updateStyle(MissingFileTheme newStyle) {
    if (!assertionsDisabled && newStyle != null && !(newStyle instanceof MissingFileTheme)) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      // The reference strength of the style key decides whether this element registers with the
      // new style and detaches the old one.
      boolean strong = this.getStyleSpec().styleKey().strength() == ReferenceStrength.STRONG;
      // Counts as a change from null to a style, or from a style to anything it is not equal to;
      // going from a style to null also counts, since equals(null) is false for a style that
      // follows the equals contract, while null to null does nothing.
      if (this.style == null && newStyle != null || this.style != null && !this.style.equals(newStyle)) {
        MissingFileTheme oldStyle = this.style;
        // The field is set before the hook and the listeners run, so getStyle already returns the
        // new style inside them.
        this.style = newStyle;
        if (newStyle != null && strong) {
          // Only a non-null style under a strong key is told about this element and applied; with
          // a weak key the field changes and listeners fire, but neither call happens.
          newStyle.defineColors(this.getStyleSpec().styleKey(), this);
          this.applyStyle(newStyle);
        }

        this.onStyleChanged(oldStyle);
        if (styleListeners != null) {
          ListenerSet listenerSet = (ListenerSet)styleListeners.get(this);
          if (listenerSet != null) {
            listenerSet.fireValueChanged(new ValueChangeEvent(this, this.getStyleSpec().styleKey()), newStyle, oldStyle);
          }
        }

        // The old style is detached only after the hook and listeners ran, so they can still read
        // it; null context and node arguments are passed.
        if (oldStyle != null && strong) {
          oldStyle.detach((ChangeContext)null, (AbstractNode)null);
        }
      }

    }
  }

  protected void onStyleChanged(MissingFileTheme oldStyle) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    }
  }

  public void addStyleListener(ValueListener listener) {
    if (!assertionsDisabled && !Invariants2.check(listener != null)) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !Invariants2.check(!this.isReleased())) {
      throw new AssertionError();
    } else {
      // The map is created lazily on the first add across all elements, so the update methods must
      // cope with it being null.
      if (styleListeners == null) {
        styleListeners = new HashMap();
      }

      ListenerSet listenerSet = (ListenerSet)styleListeners.get(this);
      if (listenerSet == null) {
        listenerSet = new ListenerSet();
        styleListeners.put(this, listenerSet);
      }

      listenerSet.addListener(listener);
    }
  }

  public void removeStyleListener(ValueListener listener) {
    if (!assertionsDisabled && !Invariants2.check(listener != null)) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !Invariants2.check(styleListeners != null)) {
      throw new AssertionError();
    } else {
      if (styleListeners != null) {
        ListenerSet listenerSet = (ListenerSet)styleListeners.get(this);
        if (listenerSet != null) {
          listenerSet.removeListener(listener);
          // Dropping the empty set keeps the static map from holding this element once its last
          // listener is gone.
          if (listenerSet.getListenerCount() == 0) {
            styleListeners.remove(this);
          }
        }
      }

    }
  }

  public ModeEvent visibilityBinding() {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      return new ModeEvent(this, this.getStyleSpec().visibilityKey());
    }
  }

  public Visibility getVisibility() {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      return this.visibility;
    }
  }

  public void setVisibility(Visibility visibility) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      this.updateVisibility(visibility);
    }
  }

  protected void updateVisibility(Visibility visibility) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else if (!assertionsDisabled && visibility == null) {
      throw new AssertionError();
    } else {
      // With assertions off, a null argument throws NullPointerException here rather than being
      // stored.
      if (!visibility.equals(this.visibility)) {
        Visibility oldVisibility = this.visibility;
        this.visibility = visibility;
        this.onVisibilityChanged(oldVisibility);
        if (visibilityListeners != null) {
          ListenerSet listenerSet = (ListenerSet)visibilityListeners.get(this);
          if (listenerSet != null) {
            // Listeners get a fresh binding, the new value and the old value, in that order.
            listenerSet.fireValueChanged(this.visibilityBinding(), visibility, oldVisibility);
          }
        }
      }

    }
  }

  protected void onVisibilityChanged(Visibility oldVisibility) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    }
  }

  public void addVisibilityListener(ValueListener listener) {
    if (!assertionsDisabled && !Invariants2.check(listener != null)) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !Invariants2.check(!this.isReleased())) {
      throw new AssertionError();
    } else {
      if (visibilityListeners == null) {
        visibilityListeners = new HashMap();
      }

      ListenerSet listenerSet = (ListenerSet)visibilityListeners.get(this);
      if (listenerSet == null) {
        listenerSet = new ListenerSet();
        visibilityListeners.put(this, listenerSet);
      }

      listenerSet.addListener(listener);
    }
  }

  /**
   * Unlike removeStyleListener, a null listener is not checked here and goes straight to the
   * listener set.
   */
  public void removeVisibilityListener(ValueListener listener) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !Invariants2.check(visibilityListeners != null)) {
      throw new AssertionError();
    } else {
      if (visibilityListeners != null) {
        ListenerSet listenerSet = (ListenerSet)visibilityListeners.get(this);
        if (listenerSet != null) {
          listenerSet.removeListener(listener);
          if (listenerSet.getListenerCount() == 0) {
            visibilityListeners.remove(this);
          }
        }
      }

    }
  }

  public PropertyBinding valueBinding() {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      return new PropertyBinding(this, this.getStyleSpec().valueKey());
    }
  }

  public Object getValue() {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      return this.value;
    }
  }

  public void setValue(Object value) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      this.updateValue(value);
    }
  }

  protected void updateValue(Object value) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      // Same change rule as styles: for example, replacing the string "a" with an equal string "a"
      // fires nothing, while "a" to null fires once with null as the new value.
      if (this.value == null && value != null || this.value != null && !this.value.equals(value)) {
        Object oldValue = this.value;
        this.value = value;
        // The hook runs before listeners, so a subclass reacting to the change has finished before
        // outside code is told.
        this.onValueChanged(oldValue);
        if (valueListeners != null) {
          ListenerSet listenerSet = (ListenerSet)valueListeners.get(this);
          if (listenerSet != null) {
            listenerSet.fireValueChanged(this.valueBinding(), value, oldValue);
          }
        }
      }

    }
  }

  protected void onValueChanged(Object oldValue) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    }
  }

  public void addValueListener(ValueListener listener) {
    if (!assertionsDisabled && !Invariants2.check(listener != null)) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !Invariants2.check(!this.isReleased())) {
      throw new AssertionError();
    } else {
      if (valueListeners == null) {
        valueListeners = new HashMap();
      }

      ListenerSet listenerSet = (ListenerSet)valueListeners.get(this);
      if (listenerSet == null) {
        listenerSet = new ListenerSet();
        valueListeners.put(this, listenerSet);
      }

      listenerSet.addListener(listener);
    }
  }

  public void removeValueListener(ValueListener listener) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !Invariants2.check(valueListeners != null)) {
      throw new AssertionError();
    } else {
      if (valueListeners != null) {
        ListenerSet listenerSet = (ListenerSet)valueListeners.get(this);
        if (listenerSet != null) {
          listenerSet.removeListener(listener);
          if (listenerSet.getListenerCount() == 0) {
            valueListeners.remove(this);
          }
        }
      }

    }
  }

  public PropertyBinding parentBinding() {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      return new PropertyBinding(this, this.getStyleSpec().parentKey());
    }
  }

  public ParentElement getParent() {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      return this.parentElement;
    }
  }

  /**
   * Delegates to setParent, so both paths share the same change check, hook and listener firing.
   */
  protected void updateParentReference(ParentElement parent) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      this.setParent(parent);
    }
  }

  protected void setParent(ParentElement parentElement) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else {
      // Parents are compared with equals, so moving to an equal but different parent object is not
      // treated as a change.
      if (this.parentElement == null && parentElement != null || this.parentElement != null && !this.parentElement.equals(parentElement)) {
        ParentElement oldParent = this.parentElement;
        this.parentElement = parentElement;
        this.onParentChanged(oldParent);
        if (parentListeners != null) {
          ListenerSet listenerSet = (ListenerSet)parentListeners.get(this);
          if (listenerSet != null) {
            listenerSet.fireValueChanged(this.parentBinding(), parentElement, oldParent);
          }
        }
      }

    }
  }

  protected void onParentChanged(ParentElement oldParent) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    }
  }

  public void addParentListener(ValueListener listener) {
    if (!assertionsDisabled && !Invariants2.check(listener != null)) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !Invariants2.check(!this.isReleased())) {
      throw new AssertionError();
    } else {
      if (parentListeners == null) {
        parentListeners = new HashMap();
      }

      ListenerSet listenerSet = (ListenerSet)parentListeners.get(this);
      if (listenerSet == null) {
        listenerSet = new ListenerSet();
        parentListeners.put(this, listenerSet);
      }

      listenerSet.addListener(listener);
    }
  }

  public void removeParentListener(ValueListener listener) {
    if (!assertionsDisabled && !this.isAccessible()) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !Invariants2.check(parentListeners != null)) {
      throw new AssertionError();
    } else {
      if (parentListeners != null) {
        ListenerSet listenerSet = (ListenerSet)parentListeners.get(this);
        if (listenerSet != null) {
          listenerSet.removeListener(listener);
          if (listenerSet.getListenerCount() == 0) {
            parentListeners.remove(this);
          }
        }
      }

    }
  }

  @Override
  public boolean isRoot() {
    // Every element of this class counts as a root, which the expression-context methods below
    // require.
    return true;
  }

  @Override
  public ExpressionContext getExpressionContext() {
    if (!assertionsDisabled && !this.isValid()) {
      throw new AssertionError();
    } else if (!assertionsDisabled && !this.isRoot()) {
      throw new AssertionError();
    } else {
      // Built lazily once and cached; later calls return the same context until
      // clearExpressionContext drops it.
      if (this.expressionContext == null) {
        this.expressionContext = this.createExpressionContext();
      }

      return this.expressionContext;
    }
  }

  @Override
  protected void clearExpressionContext() {
    if (!assertionsDisabled && !this.isRoot()) {
      throw new AssertionError();
    } else {
      super.clearExpressionContext();
      // The superclass clear runs first; nulling the cache makes the next getExpressionContext
      // build a new context.
      this.expressionContext = null;
    }
  }

  @Override
  protected void populateExpressionContext(ExpressionContext context) {
    // The superclass entries go in first, then this element adds bindings under the names
    // "document" and "style" for use in expressions.
    super.populateExpressionContext(context);
    context.put("document", this.documentBinding());
    context.put("style", this.styleBinding());
  }

  @Override
  public void validate() throws InvariantFailedException {
    super.validate();
    // An attached element must have a document; an unattached one may have none.
    if (!assertionsDisabled && !Invariants2.check(this.isAttached() ? this.getDocument() != null : true)) {
      throw new AssertionError();
    }
  }

  @Override
  public ParameterType9 getSpec() {
    // This and the other get*Spec overrides all hand back the same spec, so it must serve each of
    // these roles.
    return this.getStyleSpec();
  }

  @Override
  public Container copyAsBinding() {
    // Each copy* override returns the result of copy, so all of them share its ParameterCopier
    // behaviour and its ElementCopy cast.
    return this.copy();
  }

  @Override
  public Context2 getSpecForDisplay() {
    return this.getStyleSpec();
  }

  @Override
  public Component copyAsNode() {
    return this.copy();
  }

  @Override
  public TypeInfo2 getSpecForLayout() {
    return this.getStyleSpec();
  }

  @Override
  public CopyView copyAsLayout() {
    return this.copy();
  }

  @Override
  public AbstractNode copyAsValue() {
    return this.copy();
  }

  @Override
  public ParameterSource3 getSpecForEvaluation() {
    return this.getStyleSpec();
  }

  @Override
  public Object clone() {
    // Overrides clone to go through copy instead of Object.clone, so a class that is not an
    // ElementCopy fails here with ClassCastException.
    return this.copy();
  }
}
