package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

/**
 * Generic implementation for #getName(), #setName(String), #addNameListener(ValueListener), #removeNameListener(ValueListener)
 * and the corresponding text methods.
 */
public abstract class AbstractLabeledItem extends AbstractItem implements Labeled
{
    protected AbstractLabeledItem()
    {
        super();
    }

    protected final void initBase()
    {
    }

    @Override
    public String getDisplayName()
    {
        return getName();
    }

    /** The component the item shows; it is owned by the item. */
    public Component getContent()
    {
        return content;
    }

    protected void setContent(final Component content)
    {
        assert Assert2.check(content != null);
        if (this.content != null)
        {
            disown(this.content);
        }
        this.content = content;
        adopt(content);
    }

    private Component content;

    @Override
    public void dispose() {
        assert(Assert2.check(!isDisposed()));
        if (nameListeners != null) nameListeners.remove(this);
        if (textListeners != null) textListeners.remove(this);

        super.dispose();
    }

    public BoldSmallerHeader copy() {
        // The cast assumes every instance is a BoldSmallerHeader; any other subclass throws
        // ClassCastException here and in every copy method that routes through it.
        return (BoldSmallerHeader) new ParameterCopier().copy((BoldSmallerHeader) this);
    }

    public LabeledItemType getType() { return LabeledItemType.INSTANCE; }

    @Override
    public ParameterType9 getContainerType() {
        return getType();
    }

    @Override
    public TypeInfo2 getViewType() {
        return getType();
    }

    @Override
    public Container copyContainer() {
        return copy();
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    @Override
    public CopyView copyView() {
        return copy();
    }

    @Override
    public AbstractNode copyNode() {
        return copy();
    }

    @Override
    public ParameterSource3 getNodeType() {
        return getType();
    }

    @Override
    public Component copyComponent() {
        return copy();
    }

    @Override
    public NodeFacet getItemType() {
        return getType();
    }

    @Override
    public AbstractItem copyItem()
    {
        return copy();
    }

    @Override
    public BaseObjectType getBaseObjectType() {
        return getType();
    }

    @Override
    public BaseObject6 copyBaseObject() {
        return copy();
    }

    @Override
    public Context2 getComponentType() {
        return getType();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Generic implementation for #getName(), #setName(String), #addNameListener(ValueListener), #removeNameListener(ValueListener)
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Helper method to get a NameView handle for the name parameter.
     *
     * @return A name parameter ref object
     */
    public NameView getNameValue()
    {
        assert(isAccessible());
        return new NameView(this, getType().getNameField());
    }

    /**
     * Gets the value of the name parameter of this label.
     *
     * @return The value.
     */
    public String getName()
    {

        assert(isAccessible());

        return name;

    }

    /**
     * Set the value of the name, firing the necessary notifications.
     *
     * @param newValue The new name (may be empty) of this parameter.
     */
    public void setName(final String newValue)
    {
        assert(isAccessible());

        updateName(newValue);
    }

    /**
     * Updates the value of the Name parameter in this container, and fires necessary notifications.
     *
     * @param newValue The new name (may be empty) of this parameter.
     */
    protected void updateName(final String newValue)
    {
        assert(isAccessible());

        assert(newValue != null);
        // Null names are rejected by assertion only; an equal name returns early, so no hook or
        // listener fires.
        if (newValue.equals(this.name)) return;

        final String oldValue = this.name;

        this.name = newValue;

        // The hook runs after the field changes and before listeners are notified.
        onNameChanged(oldValue);

        if (nameListeners != null) {
            final ListenerSet changedSet = (ListenerSet) nameListeners.get(this);
            if (changedSet != null) changedSet.fireValueChanged(getNameValue(), newValue, oldValue);
        }
    }

    protected void onNameChanged(final String oldValue)
    {
        assert(isAccessible());
    }

    /**
     * Register a ValueListener that receives events about changes to the name parameter of this node.
     *
     * @param listener The ValueListener that will receive value changes events from this parameter.
     */
    public void addNameListener(final ValueListener listener)
    {
        assert(Assert2.check(listener != null));  // must not happen
        assert(isAccessible());    // must not happen
        assert(Assert2.check(!isDisposed()));

        if (nameListeners == null) nameListeners = new HashMap<>();

        ListenerSet listenerSet = (ListenerSet) nameListeners.get(this);

        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            nameListeners.put(this, listenerSet);
        }

        listenerSet.addListener(listener);
    }

    public void removeNameListener(final ValueListener listener)
    {
        assert(isAccessible());    // must not happen
        // Asserted, but without assertions enabled a remove before any add is a no-op.
        assert(Assert2.check(nameListeners != null));  // must not happen

        if (nameListeners == null) return;

        final ListenerSet listenerSet = (ListenerSet) nameListeners.get(this);

        if (listenerSet != null) {
            listenerSet.removeListener(listener);
            // The per-instance entry is dropped when its last listener goes.
            if (listenerSet.getListenerCount() == 0) nameListeners.remove(this);
        }
    }

    /**
     * Starts empty, so a first name of "" does not notify.
     */
    protected String name = "";

    /**
     * Static and keyed by instance, so one map serves all items; dispose() removes this instance's
     * entry.
     */
    private static HashMap nameListeners = null;

    ///////////////////////////////////////////////////////////////////////////
    // Generic implementation for #getText(), #setText(String), #addTextListener(ValueListener), #removeTextListener(ValueListener)
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Helper method to get a NameView handle for the text parameter.
     *
     * @return A text parameter ref object
     */
    public NameView getTextValue()
    {
        assert(isAccessible());
        return new NameView(this, getType().getTextField());
    }

    /**
     * Gets the value of the text parameter of this label.
     *
     * @return The value.
     */
    public String getText()
    {

        assert(isAccessible());

        return text;

    }

    /**
     * Set the value of the text, firing the necessary notifications.
     *
     * @param newValue The new text (may be empty) of this parameter.
     */
    public void setText(final String newValue)
    {
        assert(isAccessible());

        updateText(newValue);
    }

    /**
     * Updates the value of the Text parameter in this container, and fires necessary notifications.
     *
     * @param newValue The new text (may be empty) of this parameter.
     */
    protected void updateText(final String newValue)
    {
        assert(isAccessible());

        assert(newValue != null);
        // Same contract as updateName: null is rejected only by assertion, and equal text fires
        // nothing.
        if (newValue.equals(this.text)) return;

        final String oldValue = this.text;

        this.text = newValue;

        onTextChanged(oldValue);

        if (textListeners != null) {
            final ListenerSet changedSet = (ListenerSet) textListeners.get(this);
            if (changedSet != null) changedSet.fireValueChanged(getTextValue(), newValue, oldValue);
        }
    }

    protected void onTextChanged(final String oldValue)
    {
        assert(isAccessible());
    }

    /**
     * Register a ValueListener that receives events about changes to the text parameter of this node.
     *
     * @param listener The ValueListener that will receive value changes events from this parameter.
     */
    public void addTextListener(final ValueListener listener)
    {
        assert(Assert2.check(listener != null));  // must not happen
        assert(isAccessible());    // must not happen
        assert(Assert2.check(!isDisposed()));

        if (textListeners == null) textListeners = new HashMap<>();

        ListenerSet listenerSet = (ListenerSet) textListeners.get(this);

        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            textListeners.put(this, listenerSet);
        }

        listenerSet.addListener(listener);
    }

    public void removeTextListener(final ValueListener listener)
    {
        assert(isAccessible());    // must not happen
        assert(Assert2.check(textListeners != null));  // must not happen

        if (textListeners == null) return;

        final ListenerSet listenerSet = (ListenerSet) textListeners.get(this);

        if (listenerSet != null) {
            listenerSet.removeListener(listener);
            if (listenerSet.getListenerCount() == 0) textListeners.remove(this);
        }
    }

    protected String text = "";

    /**
     * Static and keyed by instance like nameListeners; cleared per instance in dispose().
     */
    private static HashMap textListeners = null;
}
