/*
 * Keeps an observable text value plus a Handle and an int index set at initialization. Text
 * changes go from the final setText through applyText to changeText. changeText ignores equal
 * strings, runs checkCanApplyParameter, stores the text, calls onTextChanged and notifies this
 * instance's listeners, which sit in a static map keyed by instance; dispose drops that entry.
 * Node, container and clone requests return deep copies, and the store singleton answers the type
 * and source queries.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;

/**
 * Base class for String parameter implementations holding a text, a handle and an index.
 */
public abstract class AbstractStringParameter extends com.drarovan.ramona.core.AbstractNode implements StringParameterView {

    protected String text = "";
    protected Handle unit;
    protected int index = 0;

    protected AbstractStringParameter() {
    }

    /**
     * Writes all three fields directly, so no permission check, hook or listener runs. unit must
     * be non-null, while text is stored as given.
     */
    protected final void initialize(String text, Handle unit, int index) {
        this.text = text;
        assert Preconditions.check(unit != null);
        this.unit = unit;
        this.index = index;
    }

    @Override
    public void dispose() {
        assert Preconditions.check(!isDisposed());
        if (textListeners != null) {
            textListeners.remove(this);
        }
        super.dispose();
    }

    public StringParameterInstance duplicate() {
        return (StringParameterInstance) new com.drarovan.ramona.core.DeepCopier().copy((StringParameterInstance) this);
    }

    public StringParameterStore getParameterStore() {
        return StringParameterStore.INSTANCE;
    }

    /**
     * Lazily created static map from each instance to its ListenerSet, shared by every instance.
     */
    private static java.util.HashMap textListeners = null;

    public com.drarovan.ramona.core.NameView createTextEvent() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.NameView(this, getParameterStore().textProperty());
    }

    @Override
    public String getText() {
        assert isAccessAllowed();
        return text;
    }

    public final void setText(String s) {
        assert isAccessAllowed();
        applyText(s);
    }

    protected void applyText(String s) {
        assert isAccessAllowed();
        changeText(s);
    }

    /**
     * Uses equals, so a new but equal string is ignored. Example: with text "a", setText("b") runs
     * the check, stores "b", calls onTextChanged("a") and fires with new "b" and old "a".
     */
    protected void changeText(String text) {
        assert isAccessAllowed();
        assert Preconditions.check(text != null);
        if (!text.equals(this.text)) {
            checkCanApplyParameter(getParameterStore().textProperty(), this, text);

            String old = this.text;
            this.text = text;
            onTextChanged(old);
            if (textListeners != null) {
                ListenerSet listeners = (ListenerSet) textListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createTextEvent(), text, old);
                }
            }
        }
    }

    protected void onTextChanged(String oldValue) {
        assert isAccessAllowed();
    }

    public void addTextListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isAccessAllowed();
        assert Preconditions.check(!isDisposed());
        if (textListeners == null) {
            textListeners = new java.util.HashMap();
        }
        ListenerSet listeners;
        listeners = (ListenerSet) textListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            textListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Drops the instance's entry once its last listener is removed; with assertions off, a missing
     * map or set returns quietly.
     */
    public void removeTextListener(ValueListener listener) {
        assert isAccessAllowed();
        assert Preconditions.check(textListeners != null);
        if (textListeners == null) {
            return;
        }
        ListenerSet listeners;
        listeners = (ListenerSet) textListeners.get(this);
        if (listeners == null) {
            return;
        }
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
            textListeners.remove(this);
        }
    }

    /**
     * Unlike getText, the getters for unit and index do not assert access.
     */
    public Handle getUnit() {
        return unit;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode getNode() {
        return duplicate();
    }

    @Override
    public ParameterType getParameterType() {
        return getParameterStore();
    }

    @Override
    public com.drarovan.ramona.core.Container duplicateContainer() {
        return duplicate();
    }

    @Override
    public ParameterSource getParameterSource() {
        return getParameterStore();
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    /**
     * The unit Handle doubles as the history context.
     */
    @Override
    public HistoryContext getHistoryContext() {
        return getUnit();
    }
}
