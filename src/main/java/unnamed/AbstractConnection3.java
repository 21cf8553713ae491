/*
 * Keeps nine single-valued reference properties of a connection node (source, target, leftLink,
 * inputPort, outputPort, rightLink, metadata, config and state) and reports their changes to
 * registered listeners. Each setter casts its broader argument type and hands off to a protected
 * replace method. That method acts only on a real change: it checks the change, stores the value,
 * takes ownership when the schema marks the property strong, calls an overridable hook, fires the
 * listeners, and finally drops ownership of the old value. Listener sets live in one static map
 * per property, created on first use and keyed by instance, so release must clear this instance's
 * entries. Copying and the schema-style accessors all route through copy() and the singleton
 * Schema.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;

public abstract class AbstractConnection3 extends BaseObject2 implements Bindable2
{
  protected AbstractConnection3()
  {
  }

  protected final void initialize()
  {
  }

  /**
   * Removes this instance's entry from every static listener map before the superclass release
   * runs. The maps are static and hold their keys strongly, so without this step a released node
   * would stay reachable through its listener sets.
   */
  @Override
  public void release()
  {
    // Release is only allowed on an unlocked node; this is checked only when assertions are
    // enabled.
    assert Assert3.check(!isLocked());

    // Each map may still be null if no listener of that kind was ever added to any instance, so
    // every removal is guarded.
    if (sourceListeners != null)
    {
      sourceListeners.remove(this);
    }

    if (targetListeners != null)
    {
      targetListeners.remove(this);
    }

    if (leftLinkListeners != null)
    {
      leftLinkListeners.remove(this);
    }

    if (inputPortListeners != null)
    {
      inputPortListeners.remove(this);
    }

    if (outputPortListeners != null)
    {
      outputPortListeners.remove(this);
    }

    if (rightLinkListeners != null)
    {
      rightLinkListeners.remove(this);
    }

    if (metadataListeners != null)
    {
      metadataListeners.remove(this);
    }

    if (configListeners != null)
    {
      configListeners.remove(this);
    }

    if (stateListeners != null)
    {
      stateListeners.remove(this);
    }

    // The superclass release runs last, after this instance has been removed from all nine maps.
    super.release();
  }

  /**
   * Deep-copies the node through ParameterCopier. Both casts require the concrete subclass to be a
   * Track3; otherwise a ClassCastException is thrown.
   */
  public Track3 copy()
  {
    return (Track3) (new ParameterCopier()).copy((Track3) this);
  }

  /**
   * Every property descriptor used by the replace and listener methods comes from this one shared
   * Schema instance, so ownership strength and event properties are the same for all instances.
   */
  public Schema getSchema()
  {
    return Schema.INSTANCE;
  }

//Begin Properties
  
  public Reference getSource()
  {
    // Getters return the stored field directly and only assert that the node is accessible.
    assert isAccessible();
    return source;
  }

  /**
   * The setter accepts the wider ReferenceTarget type. The instanceof check runs only with
   * assertions on, so with assertions off a wrong type fails at the cast with a ClassCastException
   * before any state changes. A null argument passes and clears the property.
   */
  public void setSource(ReferenceTarget newSource)
  {
    assert isAccessible();
    assert Assert3.check(newSource==null||newSource instanceof Reference);
    assert isAccessible();
    replaceSource((Reference)newSource);
  }

  /**
   * Does the actual change for source. The order matters: validate, store, adopt the new value,
   * run the hook, notify listeners, then release the old value. Subclasses that override this must
   * keep that sequence, because listeners see the new field value together with the old value
   * while the old value is still owned.
   */
  protected void replaceSource(Reference newSource)
  {
    assert newSource==null||newSource instanceof Reference;
    assert isAccessible();

    // Strength is read once from the schema, and the same flag governs both adopting the new value
    // and releasing the old one.
    boolean strong = getSchema().sourceProperty().getStrength() == ReferenceStrength.STRONG;

    // A change happens only if the values differ by equals. For example, null to null does
    // nothing, A to an equal A' does nothing, and A to null or null to B proceeds. A no-op set
    // runs no check, no hook and no event.
    if ((source == null && newSource != null) || (source != null && !source.equals(newSource)))
    {
      // Validation comes before any field write, so if checkReferenceChange throws, the property
      // and all ownership links are still untouched.
      checkReferenceChange(getSchema().sourceProperty(), this, newSource, false);

      Reference oldSource = source;

      source = newSource;

      // Only strong references get this node as owner and are attached as children; weak
      // references are just stored.
      if (newSource != null && strong)
      {
        newSource.setOwner(getSchema().sourceProperty(), this);
        attachChild(newSource);
      }

      // The hook runs before external listeners, so a subclass can react before any observer is
      // notified.
      onSourceChanged(oldSource);

      if (sourceListeners != null)
      {
        // Only listeners registered on this instance are found, because the static map is keyed by
        // the node itself.
        ListenerSet listeners = (ListenerSet) sourceListeners.get(this);

        if (listeners != null)
        {
          // The event carries the property descriptor, with the new value first and the old value
          // second.
          listeners.fireValueChanged(new ValueChangeEvent(this, getSchema().sourceProperty()), newSource, oldSource);
        }
      }

      // The old value's owner is cleared only after the listeners have run. In strong mode,
      // changing A to B therefore leaves A owned by this node throughout notification, then A ends
      // up with a null owner.
      if (oldSource != null && strong)
      {
        oldSource.setOwner((ChangeContext)null, (AbstractNode)null);
      }
    }
  }

  /**
   * An empty extension point that subclasses override to react to a source change. It receives the
   * previous value, and the field already holds the new one.
   */
  protected void onSourceChanged(Reference oldSource)
  {
    assert isAccessible();
  }

  /**
   * Adding listeners requires an unlocked node. The static map is created the first time any
   * instance adds a source listener, and this instance's ListenerSet is created the first time it
   * adds one.
   */
  public void addSourceListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(!isLocked());

    if (sourceListeners == null)
    {
      sourceListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet) sourceListeners.get(this);

    if (listeners == null)
    {
      listeners = new ListenerSet();
      sourceListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  public void removeSourceListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    // This assertion expects at least one earlier add. With assertions off, the guard below makes
    // a premature remove a harmless no-op.
    assert Assert3.check(sourceListeners != null);

    if (sourceListeners != null)
    {
      ListenerSet listeners = (ListenerSet) sourceListeners.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);

        // When the last listener goes, the instance's entry is dropped so the static map no longer
        // holds the node; the map itself is kept even when empty.
        if (listeners.getListenerCount() == 0)
        {
          sourceListeners.remove(this);
        }
      }
    }
  }

  /** Listener sets shared by all instances, keyed by the owning instance. */
  private static HashMap sourceListeners;
  /** Holds value of property source. */
  protected Reference source;

  
  /**
   * The target property mirrors source exactly, using the schema's targetProperty for strength,
   * validation and events.
   */
  public Reference getTarget()
  {
    assert isAccessible();
    return target;
  }

  /**
   * The argument is declared as ReferenceTarget but must be a Reference. The cast enforces this
   * even when assertions are disabled.
   */
  public void setTarget(ReferenceTarget newTarget)
  {
    assert isAccessible();
    assert Assert3.check(newTarget==null||newTarget instanceof Reference);
    assert isAccessible();
    replaceTarget((Reference)newTarget);
  }

  protected void replaceTarget(Reference newTarget)
  {
    assert newTarget==null||newTarget instanceof Reference;
    assert isAccessible();

    // The strength comes from targetProperty and may differ from source, so one property can own
    // its value while another only refers to it.
    boolean strong = getSchema().targetProperty().getStrength() == ReferenceStrength.STRONG;

    // An unchanged target (equal or both null) skips validation, the hook and notification.
    if ((target == null && newTarget != null) || (target != null && !target.equals(newTarget)))
    {
      checkReferenceChange(getSchema().targetProperty(), this, newTarget, false);

      Reference oldTarget = target;

      target = newTarget;

      if (newTarget != null && strong)
      {
        newTarget.setOwner(getSchema().targetProperty(), this);
        attachChild(newTarget);
      }

      onTargetChanged(oldTarget);

      if (targetListeners != null)
      {
        ListenerSet listeners = (ListenerSet) targetListeners.get(this);

        if (listeners != null)
        {
          // Target listeners receive an event tagged with targetProperty, so a listener registered
          // for several properties can tell them apart.
          listeners.fireValueChanged(new ValueChangeEvent(this, getSchema().targetProperty()), newTarget, oldTarget);
        }
      }

      // Releases ownership of the replaced target only after listeners have seen the change, and
      // only in strong mode.
      if (oldTarget != null && strong)
      {
        oldTarget.setOwner((ChangeContext)null, (AbstractNode)null);
      }
    }
  }

  protected void onTargetChanged(Reference oldTarget)
  {
    assert isAccessible();
  }

  /**
   * Registers on this instance's target set, creating the shared map and the set lazily.
   */
  public void addTargetListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(!isLocked());

    if (targetListeners == null)
    {
      targetListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet) targetListeners.get(this);

    if (listeners == null)
    {
      listeners = new ListenerSet();
      targetListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  /**
   * Removing the last target listener drops this instance from the map.
   */
  public void removeTargetListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(targetListeners != null);

    if (targetListeners != null)
    {
      ListenerSet listeners = (ListenerSet) targetListeners.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);

        if (listeners.getListenerCount() == 0)
        {
          targetListeners.remove(this);
        }
      }
    }
  }

  /**
   * This map is shared by all instances: keys are nodes, values are their ListenerSet for target
   * changes.
   */
  private static HashMap targetListeners;
  /** Holds value of property target. */
  protected Reference target;

  
  /**
   * leftLink holds a Target4 and is reported under leftLinkProperty.
   */
  public Target4 getLeftLink()
  {
    assert isAccessible();
    return leftLink;
  }

  /**
   * The setter takes the broader TargetRef type and narrows it to Target4 by cast.
   */
  public void setLeftLink(TargetRef newLeftLink)
  {
    assert isAccessible();
    assert Assert3.check(newLeftLink==null||newLeftLink instanceof Target4);
    assert isAccessible();
    replaceLeftLink((Target4)newLeftLink);
  }

  protected void replaceLeftLink(Target4 newLeftLink)
  {
    assert newLeftLink==null||newLeftLink instanceof Target4;
    assert isAccessible();

    boolean strong = getSchema().leftLinkProperty().getStrength() == ReferenceStrength.STRONG;

    // Follows the same equality test as the other properties, so assigning an equal Target4 fires
    // nothing.
    if ((leftLink == null && newLeftLink != null) || (leftLink != null && !leftLink.equals(newLeftLink)))
    {
      checkReferenceChange(getSchema().leftLinkProperty(), this, newLeftLink, false);

      Target4 oldLeftLink = leftLink;

      leftLink = newLeftLink;

      if (newLeftLink != null && strong)
      {
        // In strong mode the owner is set, with leftLinkProperty as the owning property, before
        // the child is attached.
        newLeftLink.setOwner(getSchema().leftLinkProperty(), this);
        attachChild(newLeftLink);
      }

      onLeftLinkChanged(oldLeftLink);

      if (leftLinkListeners != null)
      {
        ListenerSet listeners = (ListenerSet) leftLinkListeners.get(this);

        if (listeners != null)
        {
          listeners.fireValueChanged(new ValueChangeEvent(this, getSchema().leftLinkProperty()), newLeftLink, oldLeftLink);
        }
      }

      if (oldLeftLink != null && strong)
      {
        // The old left link is detached with null context and owner after notification.
        oldLeftLink.setOwner((ChangeContext)null, (AbstractNode)null);
      }
    }
  }

  protected void onLeftLinkChanged(Target4 oldLeftLink)
  {
    assert isAccessible();
  }

  /**
   * Left-link listeners are stored per instance in their own static map, separate from
   * rightLink's, even though both hold Target4 values.
   */
  public void addLeftLinkListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(!isLocked());

    if (leftLinkListeners == null)
    {
      leftLinkListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet) leftLinkListeners.get(this);

    if (listeners == null)
    {
      listeners = new ListenerSet();
      leftLinkListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  /**
   * The map must have been created by an earlier add for the assertion to hold.
   */
  public void removeLeftLinkListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(leftLinkListeners != null);

    if (leftLinkListeners != null)
    {
      ListenerSet listeners = (ListenerSet) leftLinkListeners.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);

        if (listeners.getListenerCount() == 0)
        {
          leftLinkListeners.remove(this);
        }
      }
    }
  }

  /**
   * Static map of leftLink listener sets, keyed by node, cleared for this node by release.
   */
  private static HashMap leftLinkListeners;
  /** Holds value of property leftLink. */
  protected Target4 leftLink;

  
  /**
   * inputPort holds a Gain; setters accept a GainLinkable and cast it.
   */
  public Gain getInputPort()
  {
    assert isAccessible();
    return inputPort;
  }

  public void setInputPort(GainLinkable newInputPort)
  {
    assert isAccessible();
    assert Assert3.check(newInputPort==null||newInputPort instanceof Gain);
    assert isAccessible();
    // A GainLinkable that is not a Gain fails at the cast before replaceInputPort runs.
    replaceInputPort((Gain)newInputPort);
  }

  protected void replaceInputPort(Gain newInputPort)
  {
    assert newInputPort==null||newInputPort instanceof Gain;
    assert isAccessible();

    boolean strong = getSchema().inputPortProperty().getStrength() == ReferenceStrength.STRONG;

    // An input port equal to the current one, or null replacing null, changes nothing.
    if ((inputPort == null && newInputPort != null) || (inputPort != null && !inputPort.equals(newInputPort)))
    {
      checkReferenceChange(getSchema().inputPortProperty(), this, newInputPort, false);

      Gain oldInputPort = inputPort;

      inputPort = newInputPort;

      if (newInputPort != null && strong)
      {
        // A strong input port records this node and inputPortProperty as its owner, then becomes a
        // child.
        newInputPort.setOwner(getSchema().inputPortProperty(), this);
        attachChild(newInputPort);
      }

      onInputPortChanged(oldInputPort);

      if (inputPortListeners != null)
      {
        ListenerSet listeners = (ListenerSet) inputPortListeners.get(this);

        if (listeners != null)
        {
          // Listeners get new and old ports in that order.
          listeners.fireValueChanged(new ValueChangeEvent(this, getSchema().inputPortProperty()), newInputPort, oldInputPort);
        }
      }

      if (oldInputPort != null && strong)
      {
        oldInputPort.setOwner((ChangeContext)null, (AbstractNode)null);
      }
    }
  }

  protected void onInputPortChanged(Gain oldInputPort)
  {
    assert isAccessible();
  }

  /**
   * Adding requires an unlocked node; listeners accumulate in this instance's ListenerSet.
   */
  public void addInputPortListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(!isLocked());

    if (inputPortListeners == null)
    {
      inputPortListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet) inputPortListeners.get(this);

    if (listeners == null)
    {
      listeners = new ListenerSet();
      inputPortListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  public void removeInputPortListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(inputPortListeners != null);

    if (inputPortListeners != null)
    {
      ListenerSet listeners = (ListenerSet) inputPortListeners.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);

        if (listeners.getListenerCount() == 0)
        {
          inputPortListeners.remove(this);
        }
      }
    }
  }

  /**
   * Static map of inputPort listener sets.
   */
  private static HashMap inputPortListeners;
  /** Holds value of property inputPort. */
  protected Gain inputPort;

  
  /**
   * outputPort has the same Gain type as inputPort but its own field, schema property and listener
   * map, so changing one never notifies the other's listeners.
   */
  public Gain getOutputPort()
  {
    assert isAccessible();
    return outputPort;
  }

  public void setOutputPort(GainLinkable newOutputPort)
  {
    assert isAccessible();
    assert Assert3.check(newOutputPort==null||newOutputPort instanceof Gain);
    assert isAccessible();
    replaceOutputPort((Gain)newOutputPort);
  }

  protected void replaceOutputPort(Gain newOutputPort)
  {
    assert newOutputPort==null||newOutputPort instanceof Gain;
    assert isAccessible();

    boolean strong = getSchema().outputPortProperty().getStrength() == ReferenceStrength.STRONG;

    // The change test and the full sequence below match inputPort's.
    if ((outputPort == null && newOutputPort != null) || (outputPort != null && !outputPort.equals(newOutputPort)))
    {
      checkReferenceChange(getSchema().outputPortProperty(), this, newOutputPort, false);

      Gain oldOutputPort = outputPort;

      outputPort = newOutputPort;

      if (newOutputPort != null && strong)
      {
        newOutputPort.setOwner(getSchema().outputPortProperty(), this);
        attachChild(newOutputPort);
      }

      onOutputPortChanged(oldOutputPort);

      if (outputPortListeners != null)
      {
        ListenerSet listeners = (ListenerSet) outputPortListeners.get(this);

        if (listeners != null)
        {
          listeners.fireValueChanged(new ValueChangeEvent(this, getSchema().outputPortProperty()), newOutputPort, oldOutputPort);
        }
      }

      if (oldOutputPort != null && strong)
      {
        // The previous output port loses its owner last, in strong mode only.
        oldOutputPort.setOwner((ChangeContext)null, (AbstractNode)null);
      }
    }
  }

  protected void onOutputPortChanged(Gain oldOutputPort)
  {
    assert isAccessible();
  }

  public void addOutputPortListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(!isLocked());

    if (outputPortListeners == null)
    {
      outputPortListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet) outputPortListeners.get(this);

    if (listeners == null)
    {
      listeners = new ListenerSet();
      outputPortListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  /**
   * Once the count reaches zero, the instance's entry is removed.
   */
  public void removeOutputPortListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(outputPortListeners != null);

    if (outputPortListeners != null)
    {
      ListenerSet listeners = (ListenerSet) outputPortListeners.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);

        if (listeners.getListenerCount() == 0)
        {
          outputPortListeners.remove(this);
        }
      }
    }
  }

  /**
   * Static map of outputPort listener sets.
   */
  private static HashMap outputPortListeners;
  /** Holds value of property outputPort. */
  protected Gain outputPort;

  
  /**
   * rightLink mirrors leftLink with the Target4 type and is reported under rightLinkProperty.
   */
  public Target4 getRightLink()
  {
    assert isAccessible();
    return rightLink;
  }

  public void setRightLink(TargetRef newRightLink)
  {
    assert isAccessible();
    assert Assert3.check(newRightLink==null||newRightLink instanceof Target4);
    assert isAccessible();
    replaceRightLink((Target4)newRightLink);
  }

  protected void replaceRightLink(Target4 newRightLink)
  {
    assert newRightLink==null||newRightLink instanceof Target4;
    assert isAccessible();

    boolean strong = getSchema().rightLinkProperty().getStrength() == ReferenceStrength.STRONG;

    // A real change requires the values to differ by equals.
    if ((rightLink == null && newRightLink != null) || (rightLink != null && !rightLink.equals(newRightLink)))
    {
      checkReferenceChange(getSchema().rightLinkProperty(), this, newRightLink, false);

      Target4 oldRightLink = rightLink;

      rightLink = newRightLink;

      if (newRightLink != null && strong)
      {
        newRightLink.setOwner(getSchema().rightLinkProperty(), this);
        attachChild(newRightLink);
      }

      // The hook sees the previous right link while the field already holds the new one.
      onRightLinkChanged(oldRightLink);

      if (rightLinkListeners != null)
      {
        ListenerSet listeners = (ListenerSet) rightLinkListeners.get(this);

        if (listeners != null)
        {
          listeners.fireValueChanged(new ValueChangeEvent(this, getSchema().rightLinkProperty()), newRightLink, oldRightLink);
        }
      }

      if (oldRightLink != null && strong)
      {
        oldRightLink.setOwner((ChangeContext)null, (AbstractNode)null);
      }
    }
  }

  protected void onRightLinkChanged(Target4 oldRightLink)
  {
    assert isAccessible();
  }

  /**
   * Lazily creates the shared map and this node's set.
   */
  public void addRightLinkListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(!isLocked());

    if (rightLinkListeners == null)
    {
      rightLinkListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet) rightLinkListeners.get(this);

    if (listeners == null)
    {
      listeners = new ListenerSet();
      rightLinkListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  public void removeRightLinkListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(rightLinkListeners != null);

    if (rightLinkListeners != null)
    {
      ListenerSet listeners = (ListenerSet) rightLinkListeners.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);

        if (listeners.getListenerCount() == 0)
        {
          rightLinkListeners.remove(this);
        }
      }
    }
  }

  /**
   * Static map of rightLink listener sets.
   */
  private static HashMap rightLinkListeners;
  /** Holds value of property rightLink. */
  protected Target4 rightLink;

  
  /**
   * metadata holds a Metadata value; setters accept a ReferenceHolder and cast it.
   */
  public Metadata getMetadata()
  {
    assert isAccessible();
    return metadata;
  }

  public void setMetadata(ReferenceHolder newMetadata)
  {
    assert isAccessible();
    assert Assert3.check(newMetadata==null||newMetadata instanceof Metadata);
    assert isAccessible();
    replaceMetadata((Metadata)newMetadata);
  }

  protected void replaceMetadata(Metadata newMetadata)
  {
    assert newMetadata==null||newMetadata instanceof Metadata;
    assert isAccessible();

    boolean strong = getSchema().metadataProperty().getStrength() == ReferenceStrength.STRONG;

    // Setting equal metadata is a no-op, including for listeners.
    if ((metadata == null && newMetadata != null) || (metadata != null && !metadata.equals(newMetadata)))
    {
      checkReferenceChange(getSchema().metadataProperty(), this, newMetadata, false);

      Metadata oldMetadata = metadata;

      metadata = newMetadata;

      if (newMetadata != null && strong)
      {
        // Strong metadata is owned under metadataProperty and attached as a child before the hook
        // runs.
        newMetadata.setOwner(getSchema().metadataProperty(), this);
        attachChild(newMetadata);
      }

      onMetadataChanged(oldMetadata);

      if (metadataListeners != null)
      {
        ListenerSet listeners = (ListenerSet) metadataListeners.get(this);

        if (listeners != null)
        {
          listeners.fireValueChanged(new ValueChangeEvent(this, getSchema().metadataProperty()), newMetadata, oldMetadata);
        }
      }

      if (oldMetadata != null && strong)
      {
        // Released only after notification and only in strong mode.
        oldMetadata.setOwner((ChangeContext)null, (AbstractNode)null);
      }
    }
  }

  protected void onMetadataChanged(Metadata oldMetadata)
  {
    assert isAccessible();
  }

  public void addMetadataListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(!isLocked());

    if (metadataListeners == null)
    {
      metadataListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet) metadataListeners.get(this);

    if (listeners == null)
    {
      listeners = new ListenerSet();
      metadataListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  /**
   * Drops this node's entry once its metadata listener set is empty.
   */
  public void removeMetadataListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(metadataListeners != null);

    if (metadataListeners != null)
    {
      ListenerSet listeners = (ListenerSet) metadataListeners.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);

        if (listeners.getListenerCount() == 0)
        {
          metadataListeners.remove(this);
        }
      }
    }
  }

  /**
   * Static map of metadata listener sets.
   */
  private static HashMap metadataListeners;
  /** Holds value of property metadata. */
  protected Metadata metadata;

  
  /**
   * config holds a Container2; setters accept a ContainerRef and cast it.
   */
  public Container2 getConfig()
  {
    assert isAccessible();
    return config;
  }

  public void setConfig(ContainerRef newConfig)
  {
    assert isAccessible();
    assert Assert3.check(newConfig==null||newConfig instanceof Container2);
    assert isAccessible();
    replaceConfig((Container2)newConfig);
  }

  protected void replaceConfig(Container2 newConfig)
  {
    assert newConfig==null||newConfig instanceof Container2;
    assert isAccessible();

    boolean strong = getSchema().configProperty().getStrength() == ReferenceStrength.STRONG;

    // The same equality guard as the other properties applies.
    if ((config == null && newConfig != null) || (config != null && !config.equals(newConfig)))
    {
      checkReferenceChange(getSchema().configProperty(), this, newConfig, false);

      Container2 oldConfig = config;

      config = newConfig;

      if (newConfig != null && strong)
      {
        // In strong mode the new config is owned by this node under configProperty.
        newConfig.setOwner(getSchema().configProperty(), this);
        attachChild(newConfig);
      }

      onConfigChanged(oldConfig);

      if (configListeners != null)
      {
        ListenerSet listeners = (ListenerSet) configListeners.get(this);

        if (listeners != null)
        {
          listeners.fireValueChanged(new ValueChangeEvent(this, getSchema().configProperty()), newConfig, oldConfig);
        }
      }

      if (oldConfig != null && strong)
      {
        // The old config is detached after listeners have run.
        oldConfig.setOwner((ChangeContext)null, (AbstractNode)null);
      }
    }
  }

  protected void onConfigChanged(Container2 oldConfig)
  {
    assert isAccessible();
  }

  /**
   * Registration is refused on a locked node (checked by assertion).
   */
  public void addConfigListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(!isLocked());

    if (configListeners == null)
    {
      configListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet) configListeners.get(this);

    if (listeners == null)
    {
      listeners = new ListenerSet();
      configListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  public void removeConfigListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(configListeners != null);

    if (configListeners != null)
    {
      ListenerSet listeners = (ListenerSet) configListeners.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);

        if (listeners.getListenerCount() == 0)
        {
          configListeners.remove(this);
        }
      }
    }
  }

  /**
   * Static map of config listener sets.
   */
  private static HashMap configListeners;
  /** Holds value of property config. */
  protected Container2 config;

  
  /**
   * The state property's value type is PushToggleButtonStyle; setters accept a ModLinkable and
   * cast to it.
   */
  public PushToggleButtonStyle getState()
  {
    assert isAccessible();
    return state;
  }

  public void setState(ModLinkable newState)
  {
    assert isAccessible();
    assert Assert3.check(newState==null||newState instanceof PushToggleButtonStyle);
    assert isAccessible();
    // A ModLinkable of another type fails at the cast with assertions disabled.
    replaceState((PushToggleButtonStyle)newState);
  }

  protected void replaceState(PushToggleButtonStyle newState)
  {
    assert newState==null||newState instanceof PushToggleButtonStyle;
    assert isAccessible();

    boolean strong = getSchema().stateProperty().getStrength() == ReferenceStrength.STRONG;

    // State changes only when the values differ by equals.
    if ((state == null && newState != null) || (state != null && !state.equals(newState)))
    {
      checkReferenceChange(getSchema().stateProperty(), this, newState, false);

      PushToggleButtonStyle oldState = state;

      state = newState;

      if (newState != null && strong)
      {
        // The strong state value is owned under stateProperty and attached before the hook.
        newState.setOwner(getSchema().stateProperty(), this);
        attachChild(newState);
      }

      onStateChanged(oldState);

      if (stateListeners != null)
      {
        ListenerSet listeners = (ListenerSet) stateListeners.get(this);

        if (listeners != null)
        {
          listeners.fireValueChanged(new ValueChangeEvent(this, getSchema().stateProperty()), newState, oldState);
        }
      }

      if (oldState != null && strong)
      {
        // The old state's owner is cleared last.
        oldState.setOwner((ChangeContext)null, (AbstractNode)null);
      }
    }
  }

  protected void onStateChanged(PushToggleButtonStyle oldState)
  {
    assert isAccessible();
  }

  public void addStateListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(!isLocked());

    if (stateListeners == null)
    {
      stateListeners = new HashMap();
    }

    ListenerSet listeners = (ListenerSet) stateListeners.get(this);

    if (listeners == null)
    {
      listeners = new ListenerSet();
      stateListeners.put(this, listeners);
    }

    listeners.addListener(listener);
  }

  /**
   * Removes a state listener and drops the instance's entry when none remain.
   */
  public void removeStateListener(ValueListener listener)
  {
    assert Assert3.check(listener != null);
    assert isAccessible();
    assert Assert3.check(stateListeners != null);

    if (stateListeners != null)
    {
      ListenerSet listeners = (ListenerSet) stateListeners.get(this);

      if (listeners != null)
      {
        listeners.removeListener(listener);

        if (listeners.getListenerCount() == 0)
        {
          stateListeners.remove(this);
        }
      }
    }
  }

  /**
   * Static map of state listener sets, the last of the nine maps that release clears.
   */
  private static HashMap stateListeners;
  /** Holds value of property state. */
  protected PushToggleButtonStyle state;

//End Properties

  @Override
  public ParameterType9 getBaseSchema()
  {
    // The base schema, the descriptor, the definition and the meta accessors below all return the
    // same Schema singleton, seen through different interface types.
    return getSchema();
  }

  @Override
  public Container copyContainer()
  {
    // Container copies are full ParameterCopier copies from copy().
    return copy();
  }

  @Override
  public ParameterSource3 getDescriptor()
  {
    // Same Schema instance as getSchema(), returned through ParameterSource3.
    return getSchema();
  }

  @Override
  public Object clone()
  {
    // clone returns copy() rather than calling Object.clone, so the result is a ParameterCopier
    // copy.
    return copy();
  }

  @Override
  public BaseObject2 snapshot()
  {
    // A snapshot is the same kind of full copy, typed as BaseObject2.
    return copy();
  }

  @Override
  public Context3 getDefinition()
  {
    // Same Schema instance, returned through Context3.
    return getSchema();
  }

  @Override
  public BaseObject2 copyMetadata()
  {
    // copyMetadata copies the whole node, not just its metadata property.
    return copy();
  }

  @Override
  public AbstractNode copyState()
  {
    // copyState also returns a full copy of the node, not just the state property.
    return copy();
  }

  @Override
  public ParameterSource3 getMeta()
  {
    // Same Schema instance as getDescriptor().
    return getSchema();
  }
}
