/*
 * Keeps a string value that reports changes. setValue runs applyValue inside a ChangeGuard
 * bracket, and applyValue skips equal values, records the change, stores the new string, calls the
 * onValueChanged hook and then notifies this instance's listeners. Listener sets live in a static
 * map keyed by instance; addListener fills it, and removeListener and destroy empty it. The many
 * interface overrides return either the singleton definition or a snapshot copy.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractObservableStringValue extends DocumentObject implements TextValue {
	// listener sets per instance, created lazily on the first listener
	private static HashMap listeners;
	/**
	 * applyValue never stores null: an assertion rejects it, and without assertions s.equals
	 * throws first.
	 */
	protected String value = "";

	protected AbstractObservableStringValue() {
	}

	protected final void reset() {
	}

	/**
	 * Drops this instance's listener set so the static map no longer references a destroyed
	 * object; the assertion forbids destroying twice.
	 */
	@Override
	public void destroy() {
		assert Preconditions.check(!this.isDisposed());
		if (AbstractObservableStringValue.listeners != null) {
			AbstractObservableStringValue.listeners.remove(this);
		}
		super.destroy();
	}

	/**
	 * Copies through ParameterCopier. The copy overrides and clone below all return this, so clone
	 * never uses Object.clone.
	 */
	public StringValue snapshot() {
		return (StringValue) new ParameterCopier().copy((StringValue) this);
	}

	public StringValueDefinition getDefinition() {
		return StringValueDefinition.INSTANCE;
	}

	@Override
	public List getChildren() {
		return super.getChildren();
	}

	public ObjectValue getChildValue(final int n) {
		return (ObjectValue) super.getChild(n);
	}

	@Override
	public List getElements() {
		return super.getElements();
	}

	public ObjectValue getElementValue(final int n) {
		return (ObjectValue) super.getElement(n);
	}

	/**
	 * Builds a new NameView over the value property on every call, including once per change
	 * notification.
	 */
	public NameView createEditor() {
		assert this.isAccessAllowed();
		return new NameView(this, this.getDefinition().getValueProperty());
	}

	public String getValue() {
		assert this.isAccessAllowed();
		return this.value;
	}

	public final void setValue(final String s) {
		assert this.isAccessAllowed();
		this.setValueInternal(s);
	}

	/**
	 * Brackets applyValue between ChangeGuard.beginChange and endChange. applyValue calls
	 * checkChanging, so a subclass overriding this must keep the bracket.
	 */
	protected void setValueInternal(final String s) {
		assert this.isAccessAllowed();
		ChangeGuard.beginChange(this);
		this.applyValue(s);
		ChangeGuard.endChange(this);
	}

	/**
	 * Example: with value "a", applying "a" returns at once with nothing recorded or fired.
	 * Applying "b" records the change, stores "b", calls onValueChanged("a") and fires listeners
	 * with new "b" and old "a".
	 */
	protected void applyValue(final String s) {
		assert this.isAccessAllowed();
		ChangeGuard.checkChanging(this);
		assert Preconditions.check(s != null);
		if (s.equals(this.value)) {
			return;
		}
		// The change is recorded before the field is overwritten, so the record is made while the
		// old value is still in place.
		this.recordChange(this.getDefinition().getValueProperty(), this, s);
		final String value = this.value;
		this.value = s;
		this.onValueChanged(value);
		if (AbstractObservableStringValue.listeners != null) {
			final ListenerSet listenerSet = (ListenerSet) AbstractObservableStringValue.listeners.get(this);
			if (listenerSet != null) {
				listenerSet.fireValueChanged(this.createEditor(), s, value);
			}
		}
	}

	/**
	 * Hook for subclasses. It receives the previous value, and it runs after the field already
	 * holds the new one but before listeners are fired.
	 */
	protected void onValueChanged(final String s) {
		assert this.isAccessAllowed();
	}

	public void addListener(final ValueListener listener) {
		assert Preconditions.check(listener != null);
		assert this.isAccessAllowed();
		assert Preconditions.check(!this.isDisposed());
		if (AbstractObservableStringValue.listeners == null) {
			AbstractObservableStringValue.listeners = new HashMap();
		}
		ListenerSet listenerSet = (ListenerSet) AbstractObservableStringValue.listeners.get(this);
		if (listenerSet == null) {
			listenerSet = new ListenerSet();
			AbstractObservableStringValue.listeners.put(this, listenerSet);
		}
		listenerSet.addListener(listener);
	}

	/**
	 * When the last listener goes, the instance's entry is removed, so a later addListener starts
	 * a fresh ListenerSet.
	 */
	public void removeListener(final ValueListener listener) {
		assert this.isAccessAllowed();
		assert Preconditions.check(AbstractObservableStringValue.listeners != null);
		if (AbstractObservableStringValue.listeners != null) {
			final ListenerSet listenerSet = (ListenerSet) AbstractObservableStringValue.listeners.get(this);
			if (listenerSet != null) {
				listenerSet.removeListener(listener);
				if (listenerSet.getListenerCount() == 0) {
					AbstractObservableStringValue.listeners.remove(this);
				}
			}
		}
	}

	/**
	 * Casts the source to ObjectValue, so a source of another type throws ClassCastException
	 * before any blending.
	 */
	public void blendFrom(final ObjectValueSource source, final double n, final boolean b) {
		this.blendWith((ObjectValue) source, n, b);
	}

	public final void blendWith(final ObjectValue target, final double n, final boolean b) {
		assert this.isAccessAllowed();
		this.doBlend(target, n, b);
	}

	protected abstract void doBlend(final ObjectValue p0, final double p1, final boolean p2);

	/**
	 * getType and the other descriptor-style overrides below return the same StringValueDefinition
	 * singleton via getDefinition.
	 */
	@Override
	public ParameterType getType() {
		return this.getDefinition();
	}

	@Override
	public ObservableItem getChildObservable(final int n) {
		return (ObservableItem) this.getChildValue(n);
	}

	@Override
	public Container copyAsContainer() {
		return this.snapshot();
	}

	@Override
	public ChildNode getElement(final int n) {
		return (ChildNode) this.getElementValue(n);
	}

	@Override
	public ChildNode getChild(final int n) {
		return (ChildNode) this.getChildValue(n);
	}

	@Override
	public StringValueDefinition getDescriptor() {
		return this.getDefinition();
	}

	@Override
	public DocumentObject copyObject() {
		return this.snapshot();
	}

	@Override
	public IndexedNode getElementNode(final int n) {
		return this.getElementValue(n);
	}

	@Override
	public StringValueDefinition getSchema() {
		return this.getDefinition();
	}

	@Override
	public Persistable copyPersistable() {
		return this.snapshot();
	}

	@Override
	public TreeNode getChildNode(final int n) {
		return (TreeNode) this.getChildValue(n);
	}

	@Override
	public TypeInfo getTypeInfo() {
		return this.getDefinition();
	}

	@Override
	public Entity copyEntity() {
		return this.snapshot();
	}

	@Override
	public ScalarItem getChildScalar(final int n) {
		return (ScalarItem) this.getChildValue(n);
	}

	@Override
	public StringValueDefinition getMetadata() {
		return this.getDefinition();
	}

	@Override
	public DocumentItem copyDocumentItem() {
		return this.snapshot();
	}

	@Override
	public FxContext getFxContext() {
		return this.getDefinition();
	}

	@Override
	public ValueHost copyHost() {
		return this.snapshot();
	}

	@Override
	public Controller getController() {
		return this.getDefinition();
	}

	@Override
	public HandleRef copyHandle() {
		return this.snapshot();
	}

	@Override
	public AbstractNode copyNode() {
		return this.snapshot();
	}

	@Override
	public ParameterSource getParameterSource() {
		return this.getDefinition();
	}

	@Override
	public Object clone() {
		return this.snapshot();
	}
}
