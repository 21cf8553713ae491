/*
 * Holds three observable values per instance (an enum mode, a float kept between 0 and 1, and a
 * boolean) and notifies listeners only when a value actually changes. Each public setter passes to
 * a protected apply step, which compares with the current value, stores the new one, calls an
 * overridable hook with the old value, and then fires an event to that instance's listener set.
 * Listener sets live in static maps keyed by instance, and each map is created on the first
 * registration for its value kind. The type and copy accessors at the end delegate to getType and
 * createModelView.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;
import com.drarovan.ramona.core.AbstractNode;

public abstract class AbstractObservableValue4
extends BaseCopy
implements Observable5{
	// Listener sets are kept per instance in shared maps, created on first use
	private static HashMap enumListeners;
	protected ValueMode2 enumValue;
	private static HashMap floatListeners;
	protected float floatValue;
	private static HashMap boolListeners;
	protected boolean boolValue;

	/**
	 * Starting values are set directly rather than through the setters, so construction fires no
	 * hooks or events.
	 */
	protected AbstractObservableValue4(){
		enumValue = ValueMode2.ABOVE;
		floatValue = 0.0F;
		boolValue = false;
	}

	protected final void initialize(){
	}

	public void dispose(){
		// The not-disposed check runs only with assertions enabled; the instance's listener
		// entries are removed before super.dispose so the static maps stop referencing it.
		if(!assertionsDisabled && !Assertions8.check(!isDisposed()))
			throw new AssertionError();
		if(enumListeners != null)
			enumListeners.remove(this);
		if(floatListeners != null)
			floatListeners.remove(this);
		if(boolListeners != null)
			boolListeners.remove(this);
		super.dispose();
	}

	/**
	 * Every copy-style method below, and clone, returns this result: a copy made by
	 * ParameterCopier and cast to Model2.
	 */
	public Model2 createModelView(){
		com.drarovan.ramona.core.ParameterCopier mv = new com.drarovan.ramona.core.ParameterCopier();
		return (Model2) mv.copy((Model2)this);
	}

	public ValueType getType(){
		return ValueType.DEFAULT;
	}

	/**
	 * A new event is built for each notification, carrying the enum descriptor of getType().
	 */
	public com.drarovan.ramona.core.ModeEvent newEnumChangeEvent(){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return new com.drarovan.ramona.core.ModeEvent(this, getType().getEnumDescriptor());
	}

	public ValueMode2 getEnumValue(){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return enumValue;
	}

	public void setEnumValue(ValueMode2 value){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		applyEnumValue(value);
	}

	/**
	 * The null check is an assertion only; with assertions disabled a null value reaches
	 * value.equals and throws NullPointerException.
	 */
	protected void applyEnumValue(ValueMode2 value){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if(!assertionsDisabled && value == null)
			throw new AssertionError();
		// equals means that setting the same constant again changes nothing, so neither the hook
		// nor the listeners run.
		if(!value.equals(enumValue)){
			ValueMode2 oldValue = enumValue;
			enumValue = value;
			// The hook runs before listeners are told, so subclass state is already updated when
			// listeners read the value.
			onEnumChanged(oldValue);
			// The map stays null until some instance registers an enum listener, so this guard
			// skips notification for every instance until then.
			if(enumListeners != null){
				ListenerSet listeners = (ListenerSet)enumListeners.get(this);
				if(listeners != null)
					listeners.fireValueChanged(newEnumChangeEvent(), value, oldValue);
			}
		}
	}

	/**
	 * The default hook only repeats the access check; subclasses override it to react to the old
	 * value.
	 */
	protected void onEnumChanged(ValueMode2 oldValue){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return;
	}

	public void addEnumListener(ValueListener listener){
		if(!assertionsDisabled && !Assertions8.check(listener != null))
			throw new AssertionError();
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if(!assertionsDisabled && !Assertions8.check(!isDisposed()))
			throw new AssertionError();
		if(enumListeners == null)
			enumListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)enumListeners.get(this);
		if(listeners == null){
			listeners = new ListenerSet();
			enumListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeEnumListener(ValueListener listener){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		// Removing before any listener was ever registered trips this assertion; with assertions
		// disabled the call does nothing.
		if(!assertionsDisabled && !Assertions8.check(enumListeners != null))
			throw new AssertionError();
		if(enumListeners != null){
			ListenerSet listeners = (ListenerSet)enumListeners.get(this);
			if(listeners != null){
				listeners.removeListener(listener);
				// An empty set is dropped so that the map keeps no entry for this instance.
				if(listeners.getListenerCount() == 0)
					enumListeners.remove(this);
			}
		}
	}

	public com.drarovan.ramona.core.FloatChangeEvent newFloatChangeEvent(){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return new com.drarovan.ramona.core.FloatChangeEvent(this, getType().getFloatDescriptor());
	}

	public float getFloatValue(){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return floatValue;
	}

	public void setFloatValue(float value){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		// Out-of-range input is clamped rather than rejected, e.g. 1.7 becomes min(max(1.7, 0), 1)
		// = 1.0 and -0.2 becomes 0.0.
		float clampedValue = Math.min(Math.max(value, 0.0F), 1.0F);
		applyFloatValue(clampedValue);
	}

	/**
	 * Subclasses calling this directly skip the clamp, so they must pass a value already in 0 to
	 * 1, which the first two assertions check.
	 */
	protected void applyFloatValue(float value){
		if(!assertionsDisabled && !Assertions8.check(value >= 0.0F))
			throw new AssertionError();
		if(!assertionsDisabled && !Assertions8.check(value <= 1.0F))
			throw new AssertionError();
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if(value != floatValue){
			float oldValue = floatValue;
			floatValue = value;
			onFloatChanged(oldValue);
			if(floatListeners != null){
				ListenerSet listeners = (ListenerSet)floatListeners.get(this);
				if(listeners != null)
					listeners.fireValueChanged(newFloatChangeEvent(), value, oldValue);
			}
		}
	}

	/**
	 * Despite its name, the parameter holds the previous value and shadows the field, which
	 * already has the new one.
	 */
	protected void onFloatChanged(float floatValue){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return;
	}

	public void addFloatListener(ValueListener listener){
		if(!assertionsDisabled && !Assertions8.check(listener != null))
			throw new AssertionError();
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if(!assertionsDisabled && !Assertions8.check(!isDisposed()))
			throw new AssertionError();
		if(floatListeners == null)
			floatListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)floatListeners.get(this);
		if(listeners == null){
			listeners = new ListenerSet();
			floatListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeFloatListener(ValueListener listener){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if(!assertionsDisabled && !Assertions8.check(floatListeners != null))
			throw new AssertionError();
		if(floatListeners != null){
			ListenerSet listeners = (ListenerSet)floatListeners.get(this);
			if(listeners != null){
				listeners.removeListener(listener);
				if(listeners.getListenerCount() == 0)
					floatListeners.remove(this);
			}
		}
	}

	/**
	 * The boolean change event is a BoolParameterRef built with the boolean descriptor of
	 * getType().
	 */
	public com.drarovan.ramona.core.BoolParameterRef newBoolChangeEvent(){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return new com.drarovan.ramona.core.BoolParameterRef(this, getType().getBoolDescriptor());
	}

	public boolean getBoolValue(){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return boolValue;
	}

	public void setBoolValue(boolean value){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		applyBoolValue(value);
	}

	protected void applyBoolValue(boolean value){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		// A plain inequality test means a repeated value fires nothing.
		if(value != boolValue){
			boolean oldValue = boolValue;
			boolValue = value;
			onBoolChanged(oldValue);
			if(boolListeners != null){
				ListenerSet listeners = (ListenerSet)boolListeners.get(this);
				if(listeners != null)
					listeners.fireValueChanged(newBoolChangeEvent(), value, oldValue);
			}
		}
	}

	/**
	 * As with the float hook, the parameter is the old value and shadows the field of the same
	 * name.
	 */
	protected void onBoolChanged(boolean boolValue){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return;
	}

	public void addBoolListener(ValueListener listener){
		if(!assertionsDisabled && !Assertions8.check(listener != null))
			throw new AssertionError();
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if(!assertionsDisabled && !Assertions8.check(!isDisposed()))
			throw new AssertionError();
		if(boolListeners == null)
			boolListeners = new HashMap();
		ListenerSet listeners = (ListenerSet)boolListeners.get(this);
		if(listeners == null){
			listeners = new ListenerSet();
			boolListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeBoolListener(ValueListener listener){
		if(!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if(!assertionsDisabled && !Assertions8.check(boolListeners != null))
			throw new AssertionError();
		if(boolListeners != null){
			ListenerSet listeners = (ListenerSet)boolListeners.get(this);
			if(listeners != null){
				listeners.removeListener(listener);
				if(listeners.getListenerCount() == 0)
					boolListeners.remove(this);
			}
		}
	}

	/**
	 * No checks are added beyond those of the superclass.
	 */
	public void validate() throws InvariantFailedException{
		super.validate();
	}

	/**
	 * Each of these accessors meets the return type of a different supertype, and each returns the
	 * same getType() or createModelView() result.
	 */
	public TypeInfo2 getSettingsType(){
		return getType();
	}

	public com.drarovan.ramona.core.Container createModelCopy(){
		return createModelView();
	}

	public NodeKind getTypeInfo(){
		return getType();
	}

	public AbstractNode createBaseModel(){
		return createModelView();
	}

	public BaseCopyKind getSettingsInfo(){
		return getType();
	}

	public BaseCopy createBaseCopy(){
		return createModelView();
	}

	public ChannelViewKind getParamType(){
		return getType();
	}

	public ChannelView createParamCopy(){
		return createModelView();
	}

	public ObjectKind getParamInfo(){
		return getType();
	}

	public BaseObject6 createParamView(){
		return createModelView();
	}

	public Context2 getUnitType(){
		return getType();
	}

	public Component createUnitCopy(){
		return createModelView();
	}

	public CopyViewKind getUnitInfo(){
		return getType();
	}

	public CopyView createUnitView(){
		return createModelView();
	}

	public com.drarovan.ramona.core.AbstractNode createHandle(){
		return createModelView();
	}

	public ParameterSource3 getHandleType(){
		return getType();
	}

	/**
	 * Cloning goes through createModelView instead of Object.clone, so the result is a copier-made
	 * Model2.
	 */
	public Object clone(){
		return createModelView();
	}

	/**
	 * This is evaluated once, when the class is initialised; when it is true, every guard of the
	 * form !assertionsDisabled && ... is skipped.
	 */
	static final boolean assertionsDisabled = !AbstractObservableValue4.class.desiredAssertionStatus();

}
