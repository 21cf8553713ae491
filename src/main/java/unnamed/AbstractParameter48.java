/*
 * Base for a model parameter that holds a location, an enabled flag and a name, and tells
 * registered listeners when any of them changes. Each change runs an update method with the same
 * steps: ignore an equal value, store the new one, call an overridable hook with the old one, then
 * fire a value-changed event. Listeners live in three static maps shared by all instances and
 * keyed by the parameter object. Each map is created on its first add, and a parameter's entry is
 * dropped once its last listener leaves or the parameter is disposed. The copy and type overrides
 * route to one copy method and to the domain.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.CopyableObject;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;
import com.drarovan.ramona.core.Container;

public abstract class AbstractParameter48 extends AbstractModelObject implements
        ModelParameter {

    protected AbstractParameter48() {
    }

   protected final void init() {
   }

   @Override
   public void dispose() {
      // Disposing twice trips this check. The entries for this object are removed so that the
      // shared static maps stop holding it as a key.
      assert FloatLibrary.checkVersion(!isDisposed());
      if (valueListeners != null) {
         valueListeners.remove(this);
      }
      if (enabledListeners != null) {
         enabledListeners.remove(this);
      }
      if (nameListeners != null) {
         nameListeners.remove(this);
      }
      super.dispose();
   }

   public ParameterObject asPlainView() {
      // Copies through a ParameterCopier; copyObject, copyModelObject, copyElement, copyNode and
      // clone all return this result.
      return (ParameterObject) new ParameterCopier().copy((ParameterObject) this);
   }


   public ParameterDomain getDomain() {
      // A subclass overriding this changes the keys used by the create...Event methods and the
      // result of getObjectType, getElementType, getModelType and getNodeType, which all return
      // the domain.
      return ParameterDomain.DEFAULT;
   }

   public ParameterOwner getOwner() {
      // Calls super.getParent explicitly because getParent is overridden below to return getOwner,
      // so calling the override would recurse without end. A parent that is not a ParameterOwner
      // makes the cast throw ClassCastException.
      return (ParameterOwner)super.getParent();
   }

   public ModeEvent createLocationEvent() {
      assert (isAccessible());
      return new ModeEvent(this, getDomain().getLocationKey());
   }

   public ParameterLocation getLocation() {
      assert (isAccessible());
      return location;
   }

   public void setLocation(ParameterLocation newLocation) {
      assert (isAccessible());
      updateLocation(newLocation);
   }

   protected void updateLocation(ParameterLocation newLocation) {
      assert (isAccessible());
      // newLocation must not be null, since equals is called on it. Setting the value already held
      // fires nothing.
      assert FloatLibrary.checkVersion(null != newLocation);
      if (!newLocation.equals(location)) {
         ParameterLocation oldLocation = location;
         location = newLocation;
         // The hook runs before listeners are told, so a subclass sees the new value already
         // stored and gets the old one as its argument.
         onLocationChanged(oldLocation);
         if (valueListeners != null) {
            // The map is static and holds sets for every parameter, so only the set registered
            // under this object is fired.
            ListenerSet listeners = (ListenerSet)valueListeners.get(this);
            if (null != listeners) {
               listeners.fireValueChanged(
                  createLocationEvent(),
                  newLocation,
                  oldLocation
               );
            }
         }
      }
   }

   protected void onLocationChanged(ParameterLocation oldLocation) {
      assert (isAccessible());
   }

   public void addLocationListener(ValueListener listener) {
      assert FloatLibrary.checkVersion(null != listener);
      assert (isAccessible());
      assert FloatLibrary.checkVersion(!isDisposed());
      // Created on the first add; until then the update methods skip notification.
      if (valueListeners == null) {
         valueListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet)valueListeners.get(
         this
      );
      // Each parameter gets its own ListenerSet on its first add.
      if (listeners == null) {
         listeners = new ListenerSet();
         valueListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   public void removeLocationListener(ValueListener listener) {
      assert (isAccessible());
      // Removing before any add trips this check. With assertions off, the null test below turns
      // the call into a no-op.
      assert FloatLibrary.checkVersion(null != valueListeners);
      if (valueListeners != null) {
         ListenerSet listeners = (ListenerSet)valueListeners.get(this);
         if (null != listeners) {
            listeners.removeListener(listener);
            // Dropping the emptied set keeps the shared map free of entries for parameters that
            // have no listeners.
            if (listeners.getListenerCount() == 0) {
               valueListeners.remove(this);
            }
         }
      }
   }

   public BoolParameterRef createEnabledEvent() {
      assert (isAccessible());
      return new BoolParameterRef(this, getDomain().getEnabledKey());
   }

   public boolean isEnabled() {
      assert (isAccessible());
      return enabled;
   }

   public void setEnabled(boolean enabled) {
      assert (isAccessible());
      updateEnabled(enabled);
   }

   protected void updateEnabled(boolean enabled) {
      assert (isAccessible());
      // Primitive comparison, so setting the same flag again fires no event.
      if (enabled != this.enabled) {
         boolean oldEnabled = this.enabled;
         this.enabled = enabled;
         onEnabledChanged(oldEnabled);
         if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet)enabledListeners
               .get(this);
            if (null != listeners) {
               listeners.fireValueChanged(
                  createEnabledEvent(),
                  enabled,
                  oldEnabled
               );
            }
         }
      }
   }

   protected void onEnabledChanged(boolean oldEnabled) {
      assert (isAccessible());
   }

   public void addEnabledListener(ValueListener listener) {
      assert FloatLibrary.checkVersion(null != listener);
      assert (isAccessible());
      assert FloatLibrary.checkVersion(!isDisposed());
      // Same lazy creation and per-object set as for location listeners, but in a separate map.
      if (enabledListeners == null) {
         enabledListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet)enabledListeners.get(
         this
      );
      if (listeners == null) {
         listeners = new ListenerSet();
         enabledListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   public void removeEnabledListener(ValueListener listener) {
      assert (isAccessible());
      assert FloatLibrary.checkVersion(null != enabledListeners);
      if (enabledListeners != null) {
         ListenerSet listeners = (ListenerSet)enabledListeners
            .get(this);
         if (null != listeners) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               enabledListeners.remove(this);
            }
         }
      }
   }

   public NameView createNameEvent() {
      assert (isAccessible());
      return new NameView(this, getDomain().getNameKey());
   }

   public String getName() {
      assert (isAccessible());
      return name;
   }

   protected void updateName(String newName) {
      assert (isAccessible());
      // newName must not be null, since equals is called on it. An equal name changes nothing and
      // fires nothing.
      assert FloatLibrary.checkVersion(null != newName);
      if (!newName.equals(name)) {
         String oldName = name;
         name = newName;
         // As for location, the hook sees the new name already stored before listeners are told.
         onNameChanged(oldName);
         if (nameListeners != null) {
            ListenerSet listeners = (ListenerSet)nameListeners
               .get(this);
            if (null != listeners) {
               listeners.fireValueChanged(
                  createNameEvent(),
                  newName,
                  oldName
               );
            }
         }
      }
   }

   protected void onNameChanged(String oldName) {
      assert (isAccessible());
   }

   public void addNameListener(ValueListener listener) {
      assert FloatLibrary.checkVersion(null != listener);
      assert (isAccessible());
      assert FloatLibrary.checkVersion(!isDisposed());
      // Name listeners are kept in their own static map, apart from location and enabled
      // listeners.
      if (nameListeners == null) {
         nameListeners = new HashMap();
      }
      ListenerSet listeners = (ListenerSet)nameListeners.get(this);
      if (listeners == null) {
         listeners = new ListenerSet();
         nameListeners.put(this, listeners);
      }
      listeners.addListener(listener);
   }

   public void removeNameListener(ValueListener listener) {
      assert (isAccessible());
      assert FloatLibrary.checkVersion(null != nameListeners);
      if (nameListeners != null) {
         ListenerSet listeners = (ListenerSet)nameListeners.get(
            this
         );
         if (null != listeners) {
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               // Removes the emptied set so the shared map keeps no entry for this parameter.
               nameListeners.remove(this);
            }
         }
      }
   }

   /**
    * The overrides from here on map the inherited owner, type and copy methods onto getOwner,
    * getDomain and asPlainView.
    */
   @Override
   public OwnerRef getOwnerRef() {
      return getOwner();
   }

   @Override
   public ObjectType getObjectType() {
      return getDomain();
   }

   @Override
   public CopyableObject copyObject() {
      return asPlainView();
   }

   @Override
   public ParentObject getParent() {
      return getOwner();
   }

   @Override
   public ModelElementType getElementType() {
      return getDomain();
   }

   @Override
   public AbstractModelObject copyModelObject() {
      return asPlainView();
   }

   @Override
   public ModelType getModelType() {
      return getDomain();
   }

   @Override
   public CopyableElement copyElement() {
      return asPlainView();
   }

   @Override
   public AbstractNode copyNode() {
      return asPlainView();
   }

   @Override
   public NodeType getNodeType() {
      return getDomain();
   }

   @Override
   public Object clone() {
      return asPlainView();
   }

   @Override
   public Container getContainer() {
      return getOwner();
   }

   /**
    * Because the field starts at ParameterLocation.LOCATION, an early updateLocation with that
    * same value fires nothing.
    */
   protected ParameterLocation location = ParameterLocation.LOCATION;

   /**
    * Starts disabled, so setEnabled(false) on a new parameter changes nothing.
    */
   protected boolean enabled = false;

   protected String name = "";

   /**
    * Static and shared by all instances: each key is a parameter and each value its ListenerSet.
    */
   private static java.util.HashMap valueListeners;

   private static java.util.HashMap nameListeners;

   private static java.util.HashMap enabledListeners;
}
