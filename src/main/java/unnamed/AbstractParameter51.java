/*
 * Defines an abstract parameter node with seven observable properties: binding, modulation, source
 * binding, label, description, short name and an enabled flag, plus a controller that a subclass
 * supplies. A property change runs through a chain of set, apply and change methods. The change
 * method compares old and new values, records the change with recordChange, stores the value and
 * calls an onXChanged hook. It then notifies the listeners kept for this instance in a lazily
 * created static map. For binding and modulation it also takes ownership of the new value and
 * releases the old one. The lifecycle and query entry points are final and forward to abstract
 * do-methods, and many interface accessors return either the PropertyIds singleton or a copy made
 * by ParameterCopier.
 */
package unnamed;

import com.drarovan.base.async.Callback;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.serial.Deserializer;
import java.util.HashMap;

public abstract class AbstractParameter51 extends ModulationSourceNode implements ParameterHost5 {
    // Listener sets are kept per instance in shared static maps
    private static HashMap bindingListeners;
    /**
     * An owned child: changeBinding sets its owner to this node under the binding property key and
     * registers it, then clears the owner of the value it replaces.
     */
    protected Binding binding;
    private static HashMap modulationListeners;
    protected Modulation modulation;
    private static HashMap sourceBindingListeners;
    /**
     * Unlike binding and modulation, it is not owned. changeSourceBinding neither sets its owner
     * nor registers it, and it passes false to recordChange where the owned properties pass true.
     */
    protected Binding sourceBinding;
    private static HashMap labelListeners;
    /**
     * The string setters assert a non-null value, and the change methods call value.equals. With
     * assertions disabled, a null argument therefore throws NullPointerException instead of being
     * stored.
     */
    protected String label = "SAMPLE";
    private static HashMap descriptionListeners;
    protected String description = "";
    private static HashMap shortNameListeners;
    protected String shortName = "";
    /**
     * Created by createController on activation, attach or deserialization, and owned by this node
     * under the controller property key.
     */
    protected Binding2 controller;
    private static HashMap enabledListeners;
    protected boolean enabled = true;

    protected AbstractParameter51() {
    }

    protected final void initialize () {
    }
    
    @Override
    protected void onActivate() {
        // Superclass activation runs first; the controller is then built and given this node as
        // owner.
        super.onActivate();
        this.controller = this.createController();
        this.controller.setOwner(this.getSystem().controllerProperty(), this);
    }

    protected abstract Binding2 createController();

    @Override
    public void onAttach(AbstractNode scope) {
        super.onAttach(scope);
        // Expects no controller to exist yet, so attach must not follow another path that already
        // created one.
        assert Assertions11.check(this.controller == null);
        this.controller = this.createController();
        this.controller.setOwner(this.getSystem().controllerProperty(), this);
    }

    @Override
    public void onDeserialize(Deserializer serial) {
        super.onDeserialize(serial);
        // Like onAttach, deserialization expects to be the step that creates the controller.
        assert Assertions11.check(this.controller == null);
        this.controller = this.createController();
        this.controller.setOwner(this.getSystem().controllerProperty(), this);
    }

    @Override
    public void dispose() {
        // Expects isEnabledUnchecked() to be false. Dropping this node's entries from every static
        // listener map before super.dispose stops those shared maps from keeping the disposed node
        // reachable.
        assert Assertions11.check(!this.isEnabledUnchecked());
        if (bindingListeners != null) bindingListeners.remove(this);
        if (modulationListeners != null) modulationListeners.remove(this);
        if (sourceBindingListeners != null) sourceBindingListeners.remove(this);
        if (labelListeners != null) labelListeners.remove(this);
        if (descriptionListeners != null) descriptionListeners.remove(this);
        if (shortNameListeners != null) shortNameListeners.remove(this);
        if (enabledListeners != null) enabledListeners.remove(this);
        super.dispose();
    }

    public ParameterNode copy() {
        // The cast requires the concrete subclass to be a ParameterNode; any other subclass gets a
        // ClassCastException here.
        return (ParameterNode)new ParameterCopier().copy((ParameterNode)this);
    }

    public PropertyIds getSystem() {
        // Always the same singleton. Its property keys tag each recorded change and event with the
        // property it concerns.
        return PropertyIds.INSTANCE;
    }

    public Binding getBinding() {
        assert isAccessAllowed();
        return this.binding;
    }

    public ValueChangeEvent getBindingProperty() {
        assert isAccessAllowed();
        // Builds a new event object on every call, naming this node and the binding property.
        return new ValueChangeEvent(this, this.getSystem().bindingProperty());
    }

    public final void setBinding(BindingTarget value) {
        assert isAccessAllowed();
        // The setter is final, so subclasses change the behaviour by overriding applyBinding or
        // changeBinding instead.
        this.applyBinding(value);
    }

    protected void applyBinding(BindingTarget valueInput) {
        assert isAccessAllowed();
        assert Assertions11.check(valueInput == null || valueInput instanceof Binding);
        assert isAccessAllowed();
        // changeBinding calls ChangeGuard.check(this), so it expects to run between this enter and
        // the matching exit.
        ChangeGuard.enter(this);
        this.changeBinding((Binding)valueInput);
        ChangeGuard.exit(this);
    }

    protected void changeBinding(Binding value) {
        assert Assertions11.check(value == null || value instanceof Binding);
        assert isAccessAllowed();
        ChangeGuard.check(this);
        // Detects a real change. If both values are null, nothing happens. If the field is null
        // and B is passed, the change proceeds. If the field holds A and null is passed,
        // !A.equals(null) is true and the change proceeds. If A.equals(B), the call is a no-op.
        if (this.binding == null && value != null || this.binding != null && !this.binding.equals(value)) {
            // Recorded before the field is overwritten, so recordChange runs while the old value
            // is still in place.
            this.recordChange(this.getSystem().bindingProperty(), this, value, true);
            Binding oldValue = this.binding;
            this.binding = value;
            // The new value is owned and registered before the hook and listeners run, so they see
            // it already attached to this node.
            if (value != null) {
                value.setOwner(this.getSystem().bindingProperty(), this);
                this.registerChild(value);
            }
            // Subclass hook runs after the field update and before listeners, receiving the
            // replaced value.
            this.onBindingChanged(oldValue);
            if (bindingListeners != null) {
                ListenerSet listeners = (ListenerSet)bindingListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new ValueChangeEvent(this, this.getSystem().bindingProperty()), value, oldValue);
                }
            }
            // The old value is detached only after the hook and listeners have run, so both
            // receive it while it still has this node as owner.
            if (oldValue != null) {
                oldValue.setOwner((PropertyKey)null, (AbstractNode)null);
            }
        }
    }

    /**
     * Empty by default; overriding subclasses get the previous value while the field already holds
     * the new one.
     */
    protected void onBindingChanged(Binding oldValue) {
        assert isAccessAllowed();
    }

    @Override
    public void addBindingListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        assert Assertions11.check(!this.isEnabledUnchecked());
        // The shared map is created lazily on the first add, for any instance.
        if (bindingListeners == null) {
            bindingListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)bindingListeners.get(this);
        // Each instance gets a single ListenerSet, which is created on its first listener.
        if (listeners == null) {
            listeners = new ListenerSet();
            bindingListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    @Override
    public void removeBindingListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        // Removing before any add trips this assertion. With assertions off, the null check below
        // turns the call into a no-op.
        assert Assertions11.check(bindingListeners != null);
        if (bindingListeners != null) {
            ListenerSet listeners = (ListenerSet)bindingListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An empty set is removed, so the map only holds instances that still have
                // listeners.
                if (listeners.getListenerCount() == 0) {
                    bindingListeners.remove(this);
                }
            }
        }
    }

    public Modulation getModulation() {
        assert isAccessAllowed();
        return this.modulation;
    }

    /**
     * Modulation has no public setter; changes enter through this protected chain, which passes
     * through assignModulation to changeModulation.
     */
    protected void applyModulation(Modulation value) {
        assert isAccessAllowed();
        this.assignModulation(value);
    }

    protected void assignModulation(Modulation value) {
        assert isAccessAllowed();
        assert Assertions11.check(value == null || value instanceof Modulation);
        assert isAccessAllowed();
        // Unlike the binding path, no ChangeGuard enter or exit wraps this change.
        this.changeModulation((Modulation)value);
    }

    protected void changeModulation(Modulation value) {
        assert Assertions11.check(value == null || value instanceof Modulation);
        assert isAccessAllowed();
        // Same change test as binding. Null to null and equal values do nothing, while null to
        // value, value to null and unequal values proceed.
        if (this.modulation == null && value != null || this.modulation != null && !this.modulation.equals(value)) {
            this.recordChange(this.getSystem().modulationProperty(), this, value, true);
            Modulation oldValue = this.modulation;
            this.modulation = value;
            if (value != null) {
                // Modulation is an owned child like binding: it is attached here, and the replaced
                // value is detached after listeners fire.
                value.setOwner(this.getSystem().modulationProperty(), this);
                this.registerChild(value);
            }
            this.onModulationChanged(oldValue);
            if (modulationListeners != null) {
                ListenerSet listeners = (ListenerSet)modulationListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new ValueChangeEvent(this, this.getSystem().modulationProperty()), value, oldValue);
                }
            }
            if (oldValue != null) {
                oldValue.setOwner((PropertyKey)null, (AbstractNode)null);
            }
        }
    }

    protected void onModulationChanged(Modulation oldValue) {
        assert isAccessAllowed();
    }

    public void addModulationListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        assert Assertions11.check(!this.isEnabledUnchecked());
        if (modulationListeners == null) {
            modulationListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)modulationListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            modulationListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeModulationListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        assert Assertions11.check(modulationListeners != null);
        if (modulationListeners != null) {
            ListenerSet listeners = (ListenerSet)modulationListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    modulationListeners.remove(this);
                }
            }
        }
    }

    public Binding getSourceBinding() {
        assert isAccessAllowed();
        return this.sourceBinding;
    }

    @Override
    public ValueChangeEvent getSourceBindingProperty() {
        assert isAccessAllowed();
        return new ValueChangeEvent(this, this.getSystem().sourceBindingProperty());
    }

    /**
     * Accepts a BindingTarget, but assignSourceBinding casts it to Binding, so a target that is
     * not a Binding fails with ClassCastException.
     */
    protected void applySourceBinding(BindingTarget value) {
        assert isAccessAllowed();
        this.assignSourceBinding(value);
    }

    protected void assignSourceBinding(BindingTarget value) {
        assert isAccessAllowed();
        assert Assertions11.check(value == null || value instanceof Binding);
        assert isAccessAllowed();
        this.changeSourceBinding((Binding)value);
    }

    protected void changeSourceBinding(Binding value) {
        assert Assertions11.check(value == null || value instanceof Binding);
        assert isAccessAllowed();
        // Same change test as the other reference properties, but no ownership transfer follows,
        // because the source binding stays owned elsewhere.
        if (this.sourceBinding == null && value != null || this.sourceBinding != null && !this.sourceBinding.equals(value)) {
            // The false flag here is the only difference in how this property is recorded compared
            // with binding and modulation.
            this.recordChange(this.getSystem().sourceBindingProperty(), this, value, false);
            Binding oldValue = this.sourceBinding;
            this.sourceBinding = value;
            // The hook and listeners still fire, and since there is no detach step, the old value
            // keeps whatever owner it had.
            this.onSourceBindingChanged(oldValue);
            if (sourceBindingListeners != null) {
                ListenerSet listeners = (ListenerSet)sourceBindingListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new ValueChangeEvent(this, this.getSystem().sourceBindingProperty()), value, oldValue);
                }
            }
        }
    }

    protected void onSourceBindingChanged(Binding oldValue) {
        assert isAccessAllowed();
    }

    /**
     * Listener registration mirrors the binding property: the map is created lazily and holds one
     * ListenerSet per instance.
     */
    public void addSourceBindingListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        assert Assertions11.check(!this.isEnabledUnchecked());
        if (sourceBindingListeners == null) {
            sourceBindingListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)sourceBindingListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            sourceBindingListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSourceBindingListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        assert Assertions11.check(sourceBindingListeners != null);
        if (sourceBindingListeners != null) {
            ListenerSet listeners = (ListenerSet)sourceBindingListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    sourceBindingListeners.remove(this);
                }
            }
        }
    }

    public NameView getLabelProperty() {
        assert isAccessAllowed();
        // String properties are exposed as a NameView rather than a ValueChangeEvent, and that
        // view is what their listeners receive.
        return new NameView(this, this.getSystem().labelProperty());
    }

    public String getLabel() {
        assert isAccessAllowed();
        return this.label;
    }

    public final void setLabel(String value) {
        assert isAccessAllowed();
        this.applyLabel(value);
    }

    protected void applyLabel(String value) {
        assert isAccessAllowed();
        this.changeLabel(value);
    }

    protected void changeLabel(String value) {
        assert isAccessAllowed();
        assert Assertions11.check(value != null);
        // Setting the same text is a no-op. With the default label "SAMPLE", setLabel("SAMPLE")
        // records nothing and notifies nobody.
        if (!value.equals(this.label)) {
            // The string and boolean properties use the three-argument recordChange, without the
            // flag the reference properties pass.
            this.recordChange(this.getSystem().labelProperty(), this, value);
            String oldValue = this.label;
            this.label = value;
            this.onLabelChanged(oldValue);
            if (labelListeners != null) {
                ListenerSet listeners = (ListenerSet)labelListeners.get(this);
                if (listeners != null) {
                    // A fresh NameView is created per notification; listeners get it together with
                    // the new and old strings.
                    listeners.fireValueChanged(this.getLabelProperty(), value, oldValue);
                }
            }
        }
    }

    protected void onLabelChanged(String oldValue) {
        assert isAccessAllowed();
    }

    public void addLabelListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        assert Assertions11.check(!this.isEnabledUnchecked());
        if (labelListeners == null) {
            labelListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)labelListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            labelListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeLabelListener(ValueListener listener) {
        assert isAccessAllowed();
        // As with the other remove methods, calling this before any listener was added trips the
        // assertion or, without assertions, does nothing.
        assert Assertions11.check(labelListeners != null);
        if (labelListeners != null) {
            ListenerSet listeners = (ListenerSet)labelListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    labelListeners.remove(this);
                }
            }
        }
    }

    public NameView getDescriptionProperty() {
        assert isAccessAllowed();
        return new NameView(this, this.getSystem().descriptionProperty());
    }

    public String getDescription() {
        assert isAccessAllowed();
        return this.description;
    }

    public final void setDescription(String value) {
        assert isAccessAllowed();
        this.applyDescription(value);
    }

    protected void applyDescription(String value) {
        assert isAccessAllowed();
        this.changeDescription(value);
    }

    protected void changeDescription(String value) {
        assert isAccessAllowed();
        assert Assertions11.check(value != null);
        // Comparison is by equals, so a different String object with the same text does not count
        // as a change.
        if (!value.equals(this.description)) {
            this.recordChange(this.getSystem().descriptionProperty(), this, value);
            String oldValue = this.description;
            this.description = value;
            this.onDescriptionChanged(oldValue);
            if (descriptionListeners != null) {
                ListenerSet listeners = (ListenerSet)descriptionListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getDescriptionProperty(), value, oldValue);
                }
            }
        }
    }

    protected void onDescriptionChanged(String oldValue) {
        assert isAccessAllowed();
    }

    public void addDescriptionListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        assert Assertions11.check(!this.isEnabledUnchecked());
        if (descriptionListeners == null) {
            descriptionListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)descriptionListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            descriptionListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDescriptionListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Assertions11.check(descriptionListeners != null);
        if (descriptionListeners != null) {
            ListenerSet listeners = (ListenerSet)descriptionListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    descriptionListeners.remove(this);
                }
            }
        }
    }

    public NameView getShortNameProperty() {
        assert isAccessAllowed();
        return new NameView(this, this.getSystem().shortNameProperty());
    }

    public String getShortName() {
        assert isAccessAllowed();
        return this.shortName;
    }

    public final void setShortName(String value) {
        assert isAccessAllowed();
        this.applyShortName(value);
    }

    protected void applyShortName(String value) {
        assert isAccessAllowed();
        this.changeShortName(value);
    }

    protected void changeShortName(String value) {
        assert isAccessAllowed();
        assert Assertions11.check(value != null);
        // The default short name is empty, so setShortName("") on a fresh node changes nothing.
        if (!value.equals(this.shortName)) {
            this.recordChange(this.getSystem().shortNameProperty(), this, value);
            String oldValue = this.shortName;
            this.shortName = value;
            this.onShortNameChanged(oldValue);
            if (shortNameListeners != null) {
                ListenerSet listeners = (ListenerSet)shortNameListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getShortNameProperty(), value, oldValue);
                }
            }
        }
    }

    protected void onShortNameChanged(String oldValue) {
        assert isAccessAllowed();
    }

    public void addShortNameListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        assert Assertions11.check(!this.isEnabledUnchecked());
        if (shortNameListeners == null) {
            shortNameListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)shortNameListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            shortNameListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeShortNameListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Assertions11.check(shortNameListeners != null);
        if (shortNameListeners != null) {
            ListenerSet listeners = (ListenerSet)shortNameListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    shortNameListeners.remove(this);
                }
            }
        }
    }

    /**
     * Has no access assertion. It returns null until activation, attach or deserialization has
     * created the controller.
     */
    public Binding2 getController() {
        return this.controller;
    }

    public BoolParameterRef getEnabledProperty() {
        assert isAccessAllowed();
        return new BoolParameterRef(this, this.getSystem().enabledProperty());
    }

    public boolean isEnabled() {
        assert isAccessAllowed();
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        assert isAccessAllowed();
        this.applyEnabled(value);
    }

    protected void applyEnabled(boolean value) {
        assert isAccessAllowed();
        this.changeEnabled(value);
    }

    protected void changeEnabled(boolean value) {
        assert isAccessAllowed();
        // Primitive comparison. Since enabled starts as true, setEnabled(true) on a fresh node
        // does nothing, while setEnabled(false) records and notifies.
        if (value != this.enabled) {
            this.recordChange(this.getSystem().enabledProperty(), this, value);
            boolean oldValue = this.enabled;
            this.enabled = value;
            this.onEnabledChanged(oldValue);
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
                if (listeners != null) {
                    // Listeners receive a BoolParameterRef for the enabled property along with the
                    // new and old flags.
                    listeners.fireValueChanged(this.getEnabledProperty(), value, oldValue);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldValue) {
        assert isAccessAllowed();
    }

    public void addEnabledListener(ValueListener listener) {
        assert Assertions11.check(listener != null);
        assert isAccessAllowed();
        // Like the other add methods, it expects isEnabledUnchecked() to be false when
        // registering.
        assert Assertions11.check(!this.isEnabledUnchecked());
        if (enabledListeners == null) {
            enabledListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeEnabledListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Assertions11.check(enabledListeners != null);
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet)enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    @Override
    public final void queryByName(String name, Callback callback) {
        assert isAccessAllowed();
        this.doQueryByName(name, callback);
    }

    protected abstract void doQueryByName(String name, Callback callback);

    @Override
    public final void queryByNames(String[] names, Callback callback) {
        assert isAccessAllowed();
        this.doQueryByNames(names, callback);
    }

    protected abstract void doQueryByNames(String[] names, Callback callback);

    public abstract Modulation createModulation();

    @Override
    public final void onSetup() {
        assert isAccessAllowed();
        this.doSetup();
    }

    protected abstract void doSetup();

    @Override
    public final void onReset() {
        assert isAccessAllowed();
        this.doReset();
    }

    protected abstract void doReset();

    @Override
    public final void onRelease() {
        assert isAccessAllowed();
        this.doRelease();
    }

    protected abstract void doRelease();

    @Override
    public final void onUpdate() {
        assert isAccessAllowed();
        this.doUpdate();
    }

    protected abstract void doUpdate();

    @Override
    public final void onFlush() {
        assert isAccessAllowed();
        this.doFlush();
    }

    protected abstract void doFlush();

    @Override
    public DoubleParameterHandle getParentContext() {
        return this.getSystem();
    }

    @Override
    public Container asContainer() {
        // Each call produces a new copy through copy(), cast to Container; it is not this node
        // itself.
        return (Container) this.copy();
    }

    @Override
    public ParameterType9 getApi() {
        return this.getSystem();
    }

    @Override
    public ModulationSource copyAsBase() {
        // The copy accessors (base, viewable, scope) all return a new ParameterCopier copy rather
        // than this instance.
        return this.copy();
    }

    @Override
    public RegistryContext getRegistry() {
        return this.getSystem();
    }

    @Override
    public ViewableNode copyAsViewable() {
        return this.copy();
    }

    @Override
    public AbstractNode copyAsScope() {
        return (AbstractNode) this.copy();
    }

    @Override
    public PropertyIds getServices() {
        return this.getSystem();
    }

    @Override
    public Object clone() {
        // Returns a ParameterCopier copy, so Object.clone is never reached and no
        // CloneNotSupportedException can arise here.
        return this.copy();
    }

    @Override
    public Modulation getModulationSource() {
        // Builds a new Modulation through createModulation on every call instead of returning the
        // modulation field.
        return this.createModulation();
    }

    @Override
    public Binder getControllerView() {
        // Exposes the same controller as getController, which is null before it has been created.
        return this.getController();
    }

    @Override
    public Binding getBindingValue() {
        // Delegates to getBinding, so it carries the same access assertion and returns the owned
        // binding or null.
        return this.getBinding();
    }
}
