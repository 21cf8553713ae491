/*
 * Holds four observable item properties (name, text, label and enabled), each changed through the
 * same three-step chain and reported to listeners. A public final setter calls an overridable
 * apply step, which calls the change step. That step ignores equal values; otherwise it records
 * the change under a key from getContext(), stores the value, calls a per-property hook with the
 * old value and notifies listeners. getContext() throws unless overridden, so every change, view
 * and context-based accessor depends on a subclass supplying it. Accessibility, lock and null
 * checks run only when assertions are enabled.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.NameView;
import java.util.HashMap;

/**
 * Base for items carrying a name, text, label and enabled flag. Name, label and
 * enabled listeners are kept in static maps keyed by item; text listeners are
 * held per item.
 */
public abstract class AbstractNamedItem3 extends ArchiveRef implements NamedItemInterface {

	protected String name = "";
	/**
	 * Shared across all instances, this maps each item to its name ListenerSet, is created on the
	 * first addNameListener and is keyed by the item's own equals and hashCode.
	 */
	private static HashMap nameListeners;
	/**
	 * Null until addTextListener first runs, and changeText skips notification while it is null.
	 */
	protected ListenerSet textListeners;
	protected String text = "";
	private static HashMap labelListeners;
	protected String label = "";
	private static HashMap enabledListeners;
	/**
	 * Starts false, so a new item reads as disabled until setEnabled(true) changes it.
	 */
	protected boolean enabled = false;
	/**
	 * True when assertions are disabled for this class, in which case every check written as
	 * !assertionsDisabled && ... is skipped.
	 */
	static final boolean assertionsDisabled = !AbstractNamedItem3.class
			.desiredAssertionStatus();

	protected AbstractNamedItem3() {
	}

	protected final void initDefaults() {
	}

	/**
	 * Removes this item's entries from the three static maps before delegating, so the maps no
	 * longer reach a disposed item; text listeners sit on the instance and need no removal. The
	 * item must not be locked.
	 */
	@Override
	public void dispose() {
		if (!assertionsDisabled && !Preconditions.checkArgument(!isLocked()))
			throw new AssertionError();
		if (nameListeners != null)
			nameListeners.remove(this);
		if (labelListeners != null)
			labelListeners.remove(this);
		if (enabledListeners != null)
			enabledListeners.remove(this);
		super.dispose();
	}

	public abstract NamedItem3 getOwner();

	/**
	 * All view getters, change steps and context-based accessors call this, so a subclass using
	 * any of them must return its kind here.
	 */
	public NamedItemKind getContext() {
		throw new IllegalStateException();
	}

	/**
	 * Builds a new NameView on each call, pairing this item with the context's name key, and
	 * changeName hands one to name listeners.
	 */
	@Override
	public NameView getNameView() {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return new NameView(this, getContext().getNameKey());
	}

	@Override
	public String getName() {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return name;
	}

	/**
	 * Because this setter is final, subclasses change behaviour by overriding applyName or
	 * changeName instead.
	 */
	public final void setName(String s) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else {
			applyName(s);
			return;
		}
	}

	protected void applyName(String s) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else {
			changeName(s);
			return;
		}
	}

	/**
	 * With assertions off a null s is not rejected up front and fails with NullPointerException at
	 * the equals call.
	 */
	protected void changeName(String s) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.checkArgument(s != null))
			throw new AssertionError();
		// Setting an equal string does nothing: no change is recorded, no hook runs and no
		// listener is told.
		if (!s.equals(name)) {
			// The change is recorded with the new value before the field updates, the hook then
			// gets the old value, and listeners get the view, new and old. For name "a" set to
			// "b": recordChange(nameKey, this, "b"), name becomes "b", onNameChanged("a"), then
			// fireValueChanged(view, "b", "a").
			recordChange(getContext().getNameKey(), this, s);
			String s1 = name;
			name = s;
			onNameChanged(s1);
			if (nameListeners != null) {
				ListenerSet listenerset = (ListenerSet) nameListeners
						.get(this);
				if (listenerset != null)
					listenerset.fireValueChanged(getNameView(), s, s1);
			}
		}
	}

	/**
	 * Runs after the field already holds the new value, and its argument is the previous name; the
	 * base version only checks accessibility.
	 */
	protected void onNameChanged(String s) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return;
	}

	/**
	 * Requires a non-null listener on an accessible, unlocked item, and the shared map and this
	 * item's set are created on first use.
	 */
	public void addNameListener(ValueListener componentlistener) {
		if (!assertionsDisabled
				&& !Preconditions.checkArgument(componentlistener != null))
			throw new AssertionError();
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.checkArgument(!isLocked()))
			throw new AssertionError();
		if (nameListeners == null)
			nameListeners = new HashMap();
		ListenerSet listenerset = (ListenerSet) nameListeners
				.get(this);
		if (listenerset == null) {
			listenerset = new ListenerSet();
			nameListeners.put(this, listenerset);
		}
		listenerset.addListener(componentlistener);
	}

	/**
	 * With assertions on, a missing map fails the check below; otherwise a missing map or set is
	 * skipped. The item's entry is dropped once its set is empty, so later changes find no set and
	 * fire nothing.
	 */
	public void removeNameListener(ValueListener componentlistener) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.checkArgument(nameListeners != null))
			throw new AssertionError();
		if (nameListeners != null) {
			ListenerSet listenerset = (ListenerSet) nameListeners
					.get(this);
			if (listenerset != null) {
				listenerset.removeListener(componentlistener);
				if (listenerset.getListenerCount() == 0)
					nameListeners.remove(this);
			}
		}
	}

	@Override
	public NameView getTextView() {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return new NameView(this, getContext().getTextKey());
	}

	@Override
	public String getText() {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return text;
	}

	public final void setText(String s) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else {
			applyText(s);
			return;
		}
	}

	protected void applyText(String s) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else {
			changeText(s);
			return;
		}
	}

	/**
	 * Follows the same sequence as changeName, keyed by getTextKey and notifying the per-instance
	 * set rather than a map entry.
	 */
	protected void changeText(String s) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.checkArgument(s != null))
			throw new AssertionError();
		if (!s.equals(text)) {
			recordChange(getContext().getTextKey(), this, s);
			String s1 = text;
			text = s;
			onTextChanged(s1);
			if (textListeners != null)
				textListeners.fireValueChanged(getTextView(), s, s1);
		}
	}

	protected void onTextChanged(String s) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return;
	}

	public void addTextListener(ValueListener componentlistener) {
		if (!assertionsDisabled
				&& !Preconditions.checkArgument(componentlistener != null))
			throw new AssertionError();
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.checkArgument(!isLocked()))
			throw new AssertionError();
		if (textListeners == null)
			textListeners = new ListenerSet();
		textListeners.addListener(componentlistener);
	}

	/**
	 * Unlike the name and label variants, the set stays in place after its last listener is
	 * removed.
	 */
	public void removeTextListener(ValueListener componentlistener) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.checkArgument(textListeners != null))
			throw new AssertionError();
		if (textListeners != null)
			textListeners.removeListener(componentlistener);
	}

	@Override
	public NameView getLabelView() {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return new NameView(this, getContext().getLabelKey());
	}

	public String getLabel() {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return label;
	}

	public final void setLabel(String s) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else {
			applyLabel(s);
			return;
		}
	}

	protected void applyLabel(String s) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else {
			changeLabel(s);
			return;
		}
	}

	/**
	 * Mirrors changeName with getLabelKey and this item's entry in the shared label map.
	 */
	protected void changeLabel(String s) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.checkArgument(s != null))
			throw new AssertionError();
		if (!s.equals(label)) {
			recordChange(getContext().getLabelKey(), this, s);
			String s1 = label;
			label = s;
			onLabelChanged(s1);
			if (labelListeners != null) {
				ListenerSet listenerset = (ListenerSet) labelListeners
						.get(this);
				if (listenerset != null)
					listenerset.fireValueChanged(getLabelView(), s, s1);
			}
		}
	}

	protected void onLabelChanged(String s) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return;
	}

	public void addLabelListener(ValueListener componentlistener) {
		if (!assertionsDisabled
				&& !Preconditions.checkArgument(componentlistener != null))
			throw new AssertionError();
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.checkArgument(!isLocked()))
			throw new AssertionError();
		if (labelListeners == null)
			labelListeners = new HashMap();
		ListenerSet listenerset = (ListenerSet) labelListeners
				.get(this);
		if (listenerset == null) {
			listenerset = new ListenerSet();
			labelListeners.put(this, listenerset);
		}
		listenerset.addListener(componentlistener);
	}

	public void removeLabelListener(ValueListener componentlistener) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.checkArgument(labelListeners != null))
			throw new AssertionError();
		if (labelListeners != null) {
			ListenerSet listenerset = (ListenerSet) labelListeners
					.get(this);
			if (listenerset != null) {
				listenerset.removeListener(componentlistener);
				if (listenerset.getListenerCount() == 0)
					labelListeners.remove(this);
			}
		}
	}

	/**
	 * Builds a new BoolParameterRef per call from this item and the context's enabled key, and
	 * changeEnabled passes one to listeners.
	 */
	@Override
	public BoolParameterRef getEnabledRef() {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return new BoolParameterRef(this, getContext().getEnabledKey());
	}

	public boolean isEnabled() {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return enabled;
	}

	public final void setEnabled(boolean flag) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else {
			applyEnabled(flag);
			return;
		}
	}

	protected void applyEnabled(boolean flag) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else {
			changeEnabled(flag);
			return;
		}
	}

	/**
	 * Turning false to true records (enabledKey, this, true), sets enabled, calls
	 * onEnabledChanged(false) and fires (ref, true, false); repeating the current value does
	 * nothing.
	 */
	protected void changeEnabled(boolean flag) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if (flag != enabled) {
			recordChange(getContext().getEnabledKey(), this, flag);
			boolean flag1 = enabled;
			enabled = flag;
			onEnabledChanged(flag1);
			if (enabledListeners != null) {
				ListenerSet listenerset = (ListenerSet) enabledListeners
						.get(this);
				if (listenerset != null)
					listenerset.fireValueChanged(getEnabledRef(), flag, flag1);
			}
		}
	}

	/**
	 * Receives the previous flag, not the new one.
	 */
	protected void onEnabledChanged(boolean flag) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		else
			return;
	}

	public void addEnabledListener(ValueListener componentlistener) {
		if (!assertionsDisabled
				&& !Preconditions.checkArgument(componentlistener != null))
			throw new AssertionError();
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.checkArgument(!isLocked()))
			throw new AssertionError();
		if (enabledListeners == null)
			enabledListeners = new HashMap();
		ListenerSet listenerset = (ListenerSet) enabledListeners
				.get(this);
		if (listenerset == null) {
			listenerset = new ListenerSet();
			enabledListeners.put(this, listenerset);
		}
		listenerset.addListener(componentlistener);
	}

	/**
	 * Like removeNameListener, this drops the map entry once the set is empty.
	 */
	public void removeEnabledListener(ValueListener componentlistener) {
		if (!assertionsDisabled && !isAccessible())
			throw new AssertionError();
		if (!assertionsDisabled && !Preconditions.checkArgument(enabledListeners != null))
			throw new AssertionError();
		if (enabledListeners != null) {
			ListenerSet listenerset = (ListenerSet) enabledListeners
					.get(this);
			if (listenerset != null) {
				listenerset.removeListener(componentlistener);
				if (listenerset.getListenerCount() == 0)
					enabledListeners.remove(this);
			}
		}
	}

	/**
	 * Context-based accessors (parameter type, domain, clip, config factory, controller, parameter
	 * source) return getContext() and so throw unless it is overridden, while container, archive,
	 * device, modulation, handle, node and clone return getOwner().
	 */
	@Override
	public ParameterType9 getParameterType() {
		return getContext();
	}

	@Override
	public Container getContainer() {
		return getOwner();
	}

	@Override
	public DomainRef2 getDomainRef() {
		return getContext();
	}

	@Override
	public ArchiveRef getArchiveRef() {
		return getOwner();
	}

	@Override
	public ClipView getClipView() {
		return getContext();
	}

	@Override
	public DeviceView getDeviceView() {
		return getOwner();
	}

	@Override
	public ConfigFactory getConfigFactory() {
		return getContext();
	}

	@Override
	public ModulationSource getModulationSource() {
		return getOwner();
	}

	@Override
	public Controller getController() {
		return getContext();
	}

	@Override
	public HandleRef getHandleRef() {
		return getOwner();
	}

	@Override
	public AbstractNode getNode() {
		return getOwner();
	}

	@Override
	public ParameterSource3 getParameterSource() {
		return getContext();
	}

	@Override
	public Object clone() {
		return getOwner();
	}
}
