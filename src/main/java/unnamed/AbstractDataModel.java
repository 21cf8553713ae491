/*
 * Base for data models that hold a Value, an active flag and a Binding, and tell listeners when
 * any of them changes. Each setX goes through a changeX method that compares the old and new
 * state, updates the field, runs an onXChanged hook for subclasses, then fires the ListenerSet
 * kept for this model in a static map. Events are built from the ModelContext that getModelContext
 * must supply, since the base version throws. dispose clears the value and drops the model's
 * listener entries, and the owner-creating methods all delegate to createOwner and cast the
 * result.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class AbstractDataModel extends Component
  implements EventSource {

  protected Value value=null;
  protected boolean active=false;
  protected Binding binding;
  protected EventDispatcher eventSource;
  /**
   * Built lazily by getEvalContext and reset by clearEvalContext.
   */
  private com.drarovan.ramona.expression.eval.EvalContext cachedContext;
  // Listener sets are shared by all models and keyed by model instance.
  private static HashMap valueListeners=null;
  /**
   * Each map is created on first add and never reset to null; an entry disappears when its set
   * empties or the model is disposed. flagListeners serves the active flag, objectListeners the
   * binding.
   */
  private static HashMap flagListeners=null;
  private static HashMap objectListeners=null;

  protected AbstractDataModel(){
  }

  /**
   * Empty and final, so subclasses cannot hook setup in here.
   */
  protected final void init(){
  }

  @Override
  public void dispose(){
    // Must not run while notifying. Clearing the value first lets detach hooks and value listeners
    // see the change before this model's listener entries are dropped.
    assert Checks.check(!(this.isNotifying()));
    this.setValue(null);
    if(valueListeners!=null)
      valueListeners.remove(this);
    if(flagListeners!=null)
      flagListeners.remove(this);
    if(objectListeners!=null)
      objectListeners.remove(this);
    super.dispose();
    return;
  }
 
  public abstract ModelOwner createOwner();

  /**
   * The base version always throws IllegalStateException; every event factory, changeBinding and
   * the context getters below reach it, so a concrete model must override it.
   */
  public ModelContext getModelContext(){
    throw new IllegalStateException();
  }

  public com.drarovan.ramona.core.ChangeEvent createChangeEvent(){
    return this.createValueEvent();
  }

  protected void onValueAttached(Value newValue){
    assert newValue!=null;
  }

  protected void onValueDetached(Value oldValue){
    assert oldValue!=null;
  }

  public com.drarovan.ramona.core.ValueEvent createValueEvent(){
    assert this.isConsistent();
    return new com.drarovan.ramona.core.ValueEvent(this,this.getModelContext().getValueSource());
  }

  public Value getValue(){
    assert this.isConsistent();
    return this.value;
  }

  public void setValue(Value newValue){
    assert this.isConsistent();
    this.changeValue(newValue);
    return;
  }

  protected void changeValue(Value newValue){
    assert this.isConsistent();
    // Changes are detected with equals, so null to null or to an equal value fires nothing, while
    // a non-null value to null counts as a change. Example: value A replaced by B where
    // A.equals(B) leaves A in place and sends no event.
    if((this.value==null&&newValue!=null)||(this.value!=null&&!this.value.equals(newValue))){
      Value oldValue=this.value;
      // Order matters: the old value is detached before the field changes and the new one attached
      // after, then the hook runs, then listeners get newValue and oldValue.
      if(oldValue!=null)
        this.onValueDetached(oldValue);
      this.value=newValue;
      if(newValue!=null)
        this.onValueAttached(newValue);
      this.onValueChanged(oldValue);
      if(valueListeners!=null){
        ListenerSet listenerSet=(ListenerSet)valueListeners.get(this);
        if(listenerSet!=null)
          listenerSet.fireValueChanged(this.createValueEvent(),newValue,oldValue);
      }
    }
    return;
  }

  protected void onValueChanged(Value oldValue){
    assert this.isConsistent();
    return;
  }

  public void addValueListener(ValueListener listener){
    assert Checks.check((listener!=null));
    assert this.isConsistent();
    assert Checks.check(!(this.isNotifying()));
    if(valueListeners==null)
      valueListeners=new HashMap();
    // One ListenerSet per model, created on first add and reused afterwards.
    ListenerSet listenerSet=(ListenerSet)valueListeners.get(this);
    if(listenerSet==null){
      listenerSet=new ListenerSet();
      valueListeners.put(this,listenerSet);
    }
    listenerSet.addListener(listener);
    return;
  }

  public void removeValueListener(ValueListener listener){
    assert this.isConsistent();
    assert Checks.check(valueListeners!=null);
    if(valueListeners!=null){
      ListenerSet listenerSet=(ListenerSet)valueListeners.get(this);
      if(listenerSet!=null){
        listenerSet.removeListener(listener);
        // Dropping the empty set stops the static map from holding this model once no listener is
        // left.
        if(listenerSet.getListenerCount()==0)
          valueListeners.remove(this);
      }
    }
    return;
  }

  public com.drarovan.ramona.core.BoolParameterRef createActiveEvent(){
    assert this.isConsistent();
    return new com.drarovan.ramona.core.BoolParameterRef(this,this.getModelContext().getBoolSource());
  }

  public boolean isActive(){
    assert this.isConsistent();
    return this.active;
  }

  public void setActive(boolean isActive){
    assert this.isConsistent();
    this.changeActive(isActive);
    return;
  }

  protected void changeActive(boolean isActive){
    assert this.isConsistent();
    // Listeners fire only on an actual flip; setting the same flag again does nothing.
    if(isActive!=this.active){
      boolean oldActive=this.active;
      this.active=isActive;
      this.onActiveChanged(oldActive);
      if(flagListeners!=null){
        ListenerSet listenerSet=(ListenerSet)flagListeners.get(this);
        if(listenerSet!=null)
          listenerSet.fireValueChanged(this.createActiveEvent(),isActive,oldActive);
      }
    }
    return;
  }

  protected void onActiveChanged(boolean oldActive){
    assert this.isConsistent();
    return;
  }

  public void addActiveListener(ValueListener listener){
    assert Checks.check((listener!=null));
    assert this.isConsistent();
    assert Checks.check(!(this.isNotifying()));
    if(flagListeners==null)
      flagListeners=new HashMap();
    ListenerSet listenerSet=(ListenerSet)flagListeners.get(this);
    if(listenerSet==null){
      listenerSet=new ListenerSet();
      flagListeners.put(this,listenerSet);
    }
    listenerSet.addListener(listener);
    return;
  }

  public void removeActiveListener(ValueListener listener){
    assert this.isConsistent();
    assert Checks.check(flagListeners!=null);
    if(flagListeners!=null){
      ListenerSet listenerSet=(ListenerSet)flagListeners.get(this);
      if(listenerSet!=null){
        listenerSet.removeListener(listener);
        if(listenerSet.getListenerCount()==0)
          flagListeners.remove(this);
      }
    }
    return;
  }

  public Binding getBinding(){
    assert this.isConsistent();
    return this.binding;
  }

  public com.drarovan.ramona.core.ValueChangeEvent createTreeStyleEvent(){
    assert this.isConsistent();
    return new com.drarovan.ramona.core.ValueChangeEvent(this,this.getModelContext().getParameterSource());
  }

  public void setBinding(ReferenceHolder holder){
    assert this.isConsistent();
    // holder must be null or a Binding; with assertions off, any other type fails with
    // ClassCastException at the cast below.
    assert Checks.check(holder==null||(holder instanceof Binding));
    assert this.isConsistent();
    this.changeBinding((Binding)holder);
    return;
  }

  protected void changeBinding(Binding newBinding){
    assert newBinding==null||(newBinding instanceof Binding);
    assert this.isConsistent();
    // Only a STRONG parameter source makes this model bind the new binding and release the old
    // one; otherwise the field changes but neither is bound or unbound.
    boolean isStrong=this.getModelContext().getParameterSource().getStrength()==ReferenceStrength.STRONG;
    if((this.binding==null&&newBinding!=null)||(this.binding!=null&&!this.binding.equals(newBinding))){
      Binding oldBinding=this.binding;
      // The field is set first, so the hook and listeners already see the new binding, and the old
      // one is released only after listeners have run.
      this.binding=newBinding;
      if(newBinding!=null&&isStrong){
        newBinding.bind(this.getModelContext().getParameterSource(),this);
        this.attachBinding(newBinding);
      }
      this.onBindingChanged(oldBinding);
      if(objectListeners!=null){
        ListenerSet listenerSet=(ListenerSet)objectListeners.get(this);
        if(listenerSet!=null)
          listenerSet.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this,this.getModelContext().getParameterSource()),newBinding,oldBinding);
      }
      // Binding to nothing releases the old binding.
      if(oldBinding!=null&&isStrong)
        oldBinding.bind(null,null);
    }
    return;
  }

  protected void onBindingChanged(Binding oldBinding){
    assert this.isConsistent();
    return;
  }

  public void addBindingListener(ValueListener listener){
    assert Checks.check((listener!=null));
    assert this.isConsistent();
    assert Checks.check(!(this.isNotifying()));
    if(objectListeners==null)
      objectListeners=new HashMap();
    ListenerSet listenerSet=(ListenerSet)objectListeners.get(this);
    if(listenerSet==null){
      listenerSet=new ListenerSet();
      objectListeners.put(this,listenerSet);
    }
    listenerSet.addListener(listener);
    return;
  }

  public void removeBindingListener(ValueListener listener){
    assert Checks.check((listener!=null));
    assert this.isConsistent();
    assert Checks.check(objectListeners!=null);
    if(objectListeners!=null){
      ListenerSet listenerSet=(ListenerSet)objectListeners.get(this);
      if(listenerSet!=null){
        listenerSet.removeListener(listener);
        if(listenerSet.getListenerCount()==0)
          objectListeners.remove(this);
      }
    }
    return;
  }

  protected void fireObjectEvent(Object obj){
    // The cast requires this model to also be an EventOrigin; otherwise it throws
    // ClassCastException.
    this.dispatchEvent(new ModelEvent((EventOrigin)this,obj));
    return;
  }

  protected void dispatchEvent(ModelEvent modelEvent){
    // Local listeners added through addEventListener are told first, then the context's editor
    // event channel.
    if(this.eventSource!=null)
      this.eventSource.fireEvent(modelEvent);
    this.dispatchEvent(this.getModelContext().getEditorEvents(),this,modelEvent);
    return;
  }

  public void addEventListener(ValueListener listener){
    assert Checks.check((listener!=null));
    // The dispatcher is created lazily on the first add.
    if(this.eventSource==null)
      this.eventSource=new EventDispatcher();
    this.eventSource.addListener(listener);
    return;
  }

  public void removeEventListener(ValueListener listener){
    assert Checks.check((listener!=null));
    this.eventSource.removeListener(listener);
    return;
  }

  @Override
  public boolean isExpressionEnabled(){
    return true;
  }

  @Override
  public com.drarovan.ramona.expression.eval.EvalContext getEvalContext(){
    assert this.isInitialized();
    assert this.isExpressionEnabled();
    // Cached after the first build; clearEvalContext forces a rebuild on the next call.
    if(this.cachedContext==null)
      this.cachedContext=this.createEvalContext();
    return this.cachedContext;
  }

  @Override
  protected void clearEvalContext(){
    assert this.isExpressionEnabled();
    super.clearEvalContext();
    this.cachedContext=null;
    return;
  }

  @Override
  protected void populateEvalContext(com.drarovan.ramona.expression.eval.EvalContext evalContext){
    super.populateEvalContext(evalContext);
    // Expressions get this model's value event under data_model and its tree-style event under
    // tree_style, both built from the model context.
    evalContext.put("data_model",this.createValueEvent());
    evalContext.put("tree_style",this.createTreeStyleEvent());
    return;
  }

  @Override
  public void validate() throws InvariantFailedException{
    super.validate();
  }

  public ModelContext getParentContext(){
    return this.getModelContext();
  }

  public com.drarovan.ramona.core.Container createEditorEvent(){
    // Each of these factories calls createOwner and casts; an owner not of the target type throws
    // ClassCastException.
    return (com.drarovan.ramona.core.Container) this.createOwner();
  }

  public DataContext getDataContext(){
    return this.getModelContext();
  }

  public Component createOwnerNode(){
    return (Component) this.createOwner();
  }

  public ModelContext getRootContext(){
    return this.getModelContext();
  }

  public CopyView createOwnerItem(){
    return (CopyView) this.createOwner();
  }

  public com.drarovan.ramona.core.AbstractNode createNotifier(){
    return (com.drarovan.ramona.core.AbstractNode) this.createOwner();
  }

  public TopContext getTopContext(){
    return this.getModelContext();
  }

  @Override
  public Object clone(){
    // Returns createOwner's result instead of a field-by-field copy.
    return this.createOwner();
  }
}
