/*
 * Base for model objects that hold a ParameterGroup container, settings data and an enabled flag,
 * and that tell listeners when the container or the flag changes. Each change follows one order:
 * notifyChanging, then the field update, then the subclass hook, then the listeners. dispose
 * removes the instance from both listener maps. The container, copyable, node and clone views
 * return the result of duplicate, while the type, channel host and source views return the shared
 * AppContext.INSTANCE.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;

import java.util.HashMap;

public abstract class ListenableBase extends CopyableTarget implements ParameterOwner
{
	// Listener sets are kept per instance in shared maps and only created on demand
	private static HashMap valueListeners;
	/**
	 * Null until init or replaceContainer supplies a group; a group stored here has been attached
	 * to this object.
	 */
	protected ParameterGroup container;
	protected SettingsData settings;
	/**
	 * Listeners for the enabled flag, fired by changeEnabled; valueListeners serves container
	 * changes.
	 */
	private static HashMap flagListeners;
	/**
	 * Starts false. changeEnabled is the path that fires notifications when it changes.
	 */
	protected boolean enabled;

	protected ListenableBase()
	{
		this.enabled = false;
	}

	/**
	 * A null argument leaves its field as it is, so init can fill just one. Unlike
	 * replaceContainer, it attaches without calling notifyChanging, onAttached or the listeners.
	 */
	protected final void init(final ParameterGroup container, final SettingsData settings) {
		if (container != null) {
			this.container = container;
			this.container.attach(this.context().getChannelHost(), this);
		}
		if (settings != null) {
			this.settings = settings;
		}
	}

	@Override
	public void dispose() {
		assert ModelAssertions.check(!this.isDisposed());
		// The instance is dropped from both static maps before the superclass dispose, so the maps
		// do not keep disposed objects reachable.
		if (ListenableBase.valueListeners != null) {
			ListenableBase.valueListeners.remove(this);
		}
		if (ListenableBase.flagListeners != null) {
			ListenableBase.flagListeners.remove(this);
		}
		super.dispose();
	}

	/**
	 * Copies through ParameterCopier; the cast requires the runtime class to implement Duplicable.
	 */
	public Duplicable duplicate() {
		return (Duplicable)new ParameterCopier().copy((Duplicable)this);
	}

	public AppContext context() {
		return AppContext.INSTANCE;
	}

	public ParameterGroup getContainer() {
		assert isAccessAllowed();
		return this.container;
	}

	/**
	 * Final entry point; subclasses change its behavior through applyContainer or
	 * replaceContainer.
	 */
	public final void setContainer(final ContainerBase value) {
		assert isAccessAllowed();
		applyContainer(value);
	}

	protected void applyContainer(final ContainerBase value) {
		assert isAccessAllowed();
		// Only null or a ParameterGroup is accepted, because the cast below would throw for
		// anything else.
		assert ModelAssertions.check(value == null || value instanceof ParameterGroup);
		assert isAccessAllowed();
		replaceContainer((ParameterGroup)value);
	}

	protected void replaceContainer(final ParameterGroup container) {
		assert ModelAssertions.check(container == null || container instanceof ParameterGroup);
		assert isAccessAllowed();
		// Runs only on a real change: from null to a group, or from a group to null or to an
		// unequal group. Setting an equal group again does nothing.
		if ((this.container == null && container != null) || (this.container != null && !this.container.equals(container))) {
			// notifyChanging is given the new container before any field is updated.
			notifyChanging(this.context().getChannelHost(), this, container, true);
			final ParameterGroup oldContainer = this.container;
			this.container = container;
			if (container != null) {
				container.attach(this.context().getChannelHost(), this);
				onAttached(container);
			}
			this.onContainerSet(oldContainer);
			// Value listeners get the new and the old container after onAttached and
			// onContainerSet have run.
			if (ListenableBase.valueListeners != null) {
				final ListenerSet listeners = (ListenerSet)ListenableBase.valueListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(new ValueChangeEvent(this, this.context().getChannelHost()), container, oldContainer);
				}
			}
			// The old group is detached last, after listeners have seen it as the old value.
			if (oldContainer != null) {
				oldContainer.detach((ChangeContext)null, (AbstractNode)null);
			}
		}
	}

	/**
	 * Receives the previous container, which may be null; the new one is already in the field.
	 */
	protected void onContainerSet(final ParameterGroup container) {
		assert isAccessAllowed();
	}

	public void addValueListener(final ValueListener listener) {
		assert ModelAssertions.check(listener != null);
		assert isAccessAllowed();
		assert ModelAssertions.check(!this.isDisposed());
		if (ListenableBase.valueListeners == null) {
			ListenableBase.valueListeners = new HashMap();
		}
		// One ListenerSet per instance; a second add for the same instance reuses it.
		ListenerSet listeners = (ListenerSet)ListenableBase.valueListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			ListenableBase.valueListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeValueListener(final ValueListener listener) {
		assert ModelAssertions.check(listener != null);
		assert isAccessAllowed();
		// Without assertions, a call before any listener was added is simply ignored.
		assert ModelAssertions.check(ListenableBase.valueListeners != null);
		if (ListenableBase.valueListeners != null) {
			final ListenerSet listeners = (ListenerSet)ListenableBase.valueListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				// An empty set is removed, so the map holds only instances that still have
				// listeners.
				if (listeners.getListenerCount() == 0) {
					ListenableBase.valueListeners.remove(this);
				}
			}
		}
	}

	public SettingsData getSettings() {
		return this.settings;
	}

	/**
	 * A new event is built on each call with the app's change source; changeEnabled passes it to
	 * flag listeners.
	 */
	public BoolParameterRef createChangeEvent() {
		assert isAccessAllowed();
		return new BoolParameterRef(this, this.context().getChangeSource());
	}

	public boolean isEnabled() {
		assert isAccessAllowed();
		return this.enabled;
	}

	public final void setEnabled(final boolean value) {
		assert isAccessAllowed();
		applyEnabled(value);
	}

	protected void applyEnabled(final boolean value) {
		assert isAccessAllowed();
		this.changeEnabled(value);
	}

	protected void changeEnabled(final boolean value) {
		assert isAccessAllowed();
		// Setting the current value again is a no-op, so hooks and listeners see only real
		// changes.
		if (value != this.enabled) {
			notifyChanging(this.context().getChangeSource(), this, value);
			final boolean oldEnabled = this.enabled;
			this.enabled = value;
			// The hook gets the old value after the field changes and before flag listeners run;
			// IndexedRangeSet uses it to revalidate its document.
			this.onEnabledChanged(oldEnabled);
			if (ListenableBase.flagListeners != null) {
				final ListenerSet listeners = (ListenerSet)ListenableBase.flagListeners.get(this);
				if (listeners != null) {
					listeners.fireValueChanged(this.createChangeEvent(), value, oldEnabled);
				}
			}
		}
	}

	protected void onEnabledChanged(final boolean oldEnabled) {
		assert isAccessAllowed();
	}

	public void addFlagListener(final ValueListener listener) {
		assert ModelAssertions.check(listener != null);
		assert isAccessAllowed();
		assert ModelAssertions.check(!this.isDisposed());
		if (ListenableBase.flagListeners == null) {
			ListenableBase.flagListeners = new HashMap();
		}
		ListenerSet listeners = (ListenerSet)ListenableBase.flagListeners.get(this);
		if (listeners == null) {
			listeners = new ListenerSet();
			ListenableBase.flagListeners.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	public void removeFlagListener(final ValueListener listener) {
		assert isAccessAllowed();
		assert ModelAssertions.check(ListenableBase.flagListeners != null);
		if (ListenableBase.flagListeners != null) {
			final ListenerSet listeners = (ListenerSet)ListenableBase.flagListeners.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0) {
					ListenableBase.flagListeners.remove(this);
				}
			}
		}
	}

	/**
	 * The type base, channel host and source views all return the single AppContext rather than
	 * this object.
	 */
	public ParameterTypeBase getParameterTypeBase() {
		return this.context();
	}

	@Override
	public Container asContainer() {
		// The container, copyable, node and clone views all return duplicate() rather than this
		// object.
		return this.duplicate();
	}

	@Override
	public ChannelHost getChannelHost() {
		return this.context();
	}

	@Override
	public CopyableTarget asCopyable() {
		return (CopyableTarget) this.duplicate();
	}

	@Override
	public AbstractNode asNode() {
		return (AbstractNode) this.duplicate();
	}

	public ParameterTypeSource asSource() {
		return this.context();
	}

	@Override
	public Object clone() {
		return this.duplicate();
	}

}
