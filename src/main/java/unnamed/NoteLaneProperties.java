/*
 * Describes NoteLaneState objects to a property system through one shared instance, which
 * registers four parameters: an integer key, a name string, a can-duplicate flag and a duplicate
 * action. Each typed handler switches on a numeric property id, reads or changes the matching
 * field or method of NoteLaneState, and sends any other id to the Hub implementation. The
 * overrides at the end narrow the generic PropertyObject, AbstractNode and Container entry points
 * to NoteLaneState, so a caller that only holds the hub still reaches these switches. Parameter
 * objects are built on first request and then cached in static fields.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import java.util.List;

public class NoteLaneProperties
extends Hub {
    /**
     * Shared instance, passed as owner to each parameter built below; with the constructor
     * private, outside code gets this descriptor only through it or through a subclass.
     */
    public static final NoteLaneProperties INSTANCE = new NoteLaneProperties();
    /**
     * Cached parameter objects; being static, they are shared by every instance, including
     * subclass instances, and each stays null until its getter first runs.
     */
    private static ByteParameter keyParameter = null;
    private static StringParameter nameParameter = null;
    private static BooleanParameter canDuplicateParameter = null;
    private static ActionParameter duplicateParameter = null;

    /**
     * Fixes the registered name and the id 1774 for the shared instance.
     */
    private NoteLaneProperties() {
        super("note_lane_properties", 1774);
    }

    /**
     * Lets a subclass register under its own name and id while reusing the parameters and the
     * dispatch below.
     */
    protected NoteLaneProperties(String name, int id) {
        super(name, id);
    }

    /**
     * Takes over the parameters already declared on Hub; the four specific to this class are added
     * in addParameters.
     */
    @Override
    public void populateParameters() {
        this.inheritParameters(Hub.PARAMETERS);
    }

    @Override
    protected void addParameters(List list) {
        // super runs first, so Hub adds its parameters to the list before the four declared here
        // are added.
        super.addParameters(list);
        this.addParameter(this.getKeyParameter(), list);
        this.addParameter(this.getNameParameter(), list);
        this.addParameter(this.getCanDuplicateParameter(), list);
        this.addParameter(this.getDuplicateParameter(), list);
        // Marks the whole descriptor with not_engine; the duplicate action also gets this
        // attribute on its own object.
        this.setAttribute("not_engine", true);
    }

    /**
     * Holds no state of its own, so resetting is left entirely to Hub.
     */
    @Override
    public void resetState() {
        super.resetState();
    }

    /**
     * The casts in every bridge method at the end assume that objects handed to this hub are of
     * the class returned here.
     */
    @Override
    public Class getElementClass() {
        return NoteLaneState.class;
    }

    /**
     * The reported type name is the fixed string properties, not the name given to the
     * constructor.
     */
    @Override
    public String getTypeName() {
        return "properties";
    }

    public ByteParameter getKeyParameter() {
        // Built on the first call and returned from the cache afterwards.
        if (keyParameter == null) {
            // The id 6431 given here is the id that the int and key-listener handlers below switch
            // on.
            keyParameter = new ByteParameter("key", 6431, INSTANCE, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        // An assert is evaluated only when assertions are enabled, so in normal runs this getter
        // performs no check at all.
        assert Preconditions.verify(keyParameter != null);
        return keyParameter;
    }

    public StringParameter getNameParameter() {
        if (nameParameter == null) {
            // Id 6432 links this parameter to the name cases in the string and listener handlers;
            // its default is the empty string.
            nameParameter = new StringParameter("name", 6432, INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }
        assert Preconditions.verify(nameParameter != null);
        return nameParameter;
    }

    public BooleanParameter getCanDuplicateParameter() {
        if (canDuplicateParameter == null) {
            // Id 6433 links this flag to the can_duplicate cases in the boolean and listener
            // handlers; it defaults to false.
            canDuplicateParameter = new BooleanParameter("can_duplicate", 6433, INSTANCE, false, 392);
        }
        assert Preconditions.verify(canDuplicateParameter != null);
        return canDuplicateParameter;
    }

    public ActionParameter getDuplicateParameter() {
        if (duplicateParameter == null) {
            // Action with id 6434 and no command arguments; runAction maps this id to
            // NoteLaneState.duplicate.
            duplicateParameter = new ActionParameter("duplicate", 6434, INSTANCE, CommandCategory.getDefault(), new CommandArgument[0], false);
            // Set inside the null check, so the attribute is attached only once, when the action
            // is first built.
            duplicateParameter.putAttribute("not_engine", (Object)true);
        }
        assert Preconditions.verify(duplicateParameter != null);
        return duplicateParameter;
    }

    /**
     * For the key id this stores the value straight into the field, whereas applyIntProperty and
     * writeIntProperty go through methods on NoteLaneState. A null state or id 0 is rejected only
     * when assertions are on.
     */
    protected void setIntProperty(NoteLaneState noteLaneState, int propertyId, int value) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6431: {
                noteLaneState.key = value;
                break;
            }
            default: {
                // The super qualifier is required: this class overrides setIntPropertyForNode to
                // call back into setIntProperty, so an unqualified call would recurse without end
                // for any id other than 6431.
                super.setIntPropertyForNode((AbstractNode)noteLaneState, propertyId, value);
            }
        }
    }

    /**
     * Answers two ids itself: 14 returns the element's index and 6431 returns its key. Example:
     * getIntValue(state, 6431) returns state.getKey(); any other id falls through to Hub's node
     * lookup.
     */
    public int getIntValue(NoteLaneState noteLaneState, int propertyId) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 14: {
                return noteLaneState.getIndex();
            }
            case 6431: {
                return noteLaneState.getKey();
            }
        }
        return super.getIntValueForNode((AbstractNode)noteLaneState, propertyId);
    }

    /**
     * Differs from setIntProperty by going through applyKey rather than a plain field store;
     * unknown ids go to Hub's container handler.
     */
    public void applyIntProperty(NoteLaneState noteLaneState, int propertyId, int value) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6431: {
                noteLaneState.applyKey(value);
                break;
            }
            default: {
                super.applyIntPropertyForContainer(noteLaneState, propertyId, value);
            }
        }
    }

    /**
     * Same routing as applyIntProperty, but the key is handed to writeKey.
     */
    public void writeIntProperty(NoteLaneState noteLaneState, int propertyId, int value) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6431: {
                noteLaneState.writeKey(value);
                break;
            }
            default: {
                super.writeIntPropertyForContainer(noteLaneState, propertyId, value);
            }
        }
    }

    /**
     * Attaches a listener to the key through setKeyListener; every other id is passed to Hub.
     */
    public void setValueProperty(NoteLaneState noteLaneState, int propertyId, ValueListener valueListener) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6431: {
                noteLaneState.setKeyListener(valueListener);
                break;
            }
            default: {
                super.setValuePropertyForContainer(noteLaneState, propertyId, valueListener);
            }
        }
    }

    /**
     * Apply counterpart of setValueProperty for the key listener, going through applyKeyListener.
     */
    public void applyValueProperty(NoteLaneState noteLaneState, int propertyId, ValueListener valueListener) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6431: {
                noteLaneState.applyKeyListener(valueListener);
                break;
            }
            default: {
                super.applyValuePropertyForContainer(noteLaneState, propertyId, valueListener);
            }
        }
    }

    /**
     * Handles two string ids with direct field stores: 6432 sets name and 3834 sets text.
     */
    protected void setStringProperty(NoteLaneState noteLaneState, int propertyId, String value) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6432: {
                noteLaneState.name = value;
                break;
            }
            case 3834: {
                noteLaneState.text = value;
                break;
            }
            default: {
                super.setStringPropertyForObject(noteLaneState, propertyId, value);
            }
        }
    }

    /**
     * Example: id 6432 returns getName() and id 3834 returns getText(); other ids come from Hub's
     * object lookup.
     */
    public String getStringProperty(NoteLaneState noteLaneState, int propertyId) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6432: {
                return noteLaneState.getName();
            }
            case 3834: {
                return noteLaneState.getText();
            }
        }
        return super.getStringPropertyForObject(noteLaneState, propertyId);
    }

    /**
     * Only the name id is applied here; the text id 3834 has no case, so it reaches Hub's
     * container handler like any other id.
     */
    public void applyStringProperty(NoteLaneState noteLaneState, int propertyId, String value) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6432: {
                noteLaneState.applyName(value);
                break;
            }
            default: {
                super.applyStringPropertyForContainer((Container)noteLaneState, propertyId, value);
            }
        }
    }

    /**
     * Unlike applyStringProperty, this covers both name and text, through writeName and writeText.
     */
    public void writeStringProperty(NoteLaneState noteLaneState, int propertyId, String value) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6432: {
                noteLaneState.writeName(value);
                break;
            }
            case 3834: {
                noteLaneState.writeText(value);
                break;
            }
            default: {
                super.writeStringPropertyForObject(noteLaneState, propertyId, value);
            }
        }
    }

    /**
     * Routes name and text listeners to their write methods; other ids go to Hub's object handler.
     */
    public void writeValueProperty(NoteLaneState noteLaneState, int propertyId, ValueListener valueListener) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6432: {
                noteLaneState.writeNameListener(valueListener);
                break;
            }
            case 3834: {
                noteLaneState.writeTextListener(valueListener);
                break;
            }
            default: {
                super.writeValuePropertyForObject(noteLaneState, propertyId, valueListener);
            }
        }
    }

    /**
     * Same two ids as writeValueProperty, but through the commit methods.
     */
    public void commitValueProperty(NoteLaneState noteLaneState, int propertyId, ValueListener valueListener) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6432: {
                noteLaneState.commitNameListener(valueListener);
                break;
            }
            case 3834: {
                noteLaneState.commitTextListener(valueListener);
                break;
            }
            default: {
                super.commitValuePropertyForObject(noteLaneState, propertyId, valueListener);
            }
        }
    }

    /**
     * Direct field stores for two flags: 6433 sets canDuplicate and 4807 sets enabled.
     */
    protected void setBooleanProperty(NoteLaneState noteLaneState, int propertyId, boolean value) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6433: {
                noteLaneState.canDuplicate = value;
                break;
            }
            case 4807: {
                noteLaneState.enabled = value;
                break;
            }
            default: {
                super.setBooleanPropertyForObject(noteLaneState, propertyId, value);
            }
        }
    }

    /**
     * Reads the same two flags through their getters; other ids are looked up by Hub.
     */
    public boolean getBooleanProperty(NoteLaneState noteLaneState, int propertyId) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6433: {
                return noteLaneState.getCanDuplicate();
            }
            case 4807: {
                return noteLaneState.isEnabled();
            }
        }
        return super.getBooleanPropertyForObject(noteLaneState, propertyId);
    }

    /**
     * Applies the two flags through applyCanDuplicate and applyEnabled instead of storing into the
     * fields.
     */
    public void applyBooleanProperty(NoteLaneState noteLaneState, int propertyId, boolean value) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6433: {
                noteLaneState.applyCanDuplicate(value);
                break;
            }
            case 4807: {
                noteLaneState.applyEnabled(value);
                break;
            }
            default: {
                super.applyBooleanPropertyForObject(noteLaneState, propertyId, value);
            }
        }
    }

    /**
     * Update path for listeners on the two flags.
     */
    public void updateValueProperty(NoteLaneState noteLaneState, int propertyId, ValueListener valueListener) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6433: {
                noteLaneState.updateCanDuplicateListener(valueListener);
                break;
            }
            case 4807: {
                noteLaneState.updateEnabledListener(valueListener);
                break;
            }
            default: {
                super.updateValuePropertyForObject(noteLaneState, propertyId, valueListener);
            }
        }
    }

    /**
     * Store path for listeners on the two flags; the choice of method is the only difference from
     * updateValueProperty.
     */
    public void storeValueProperty(NoteLaneState noteLaneState, int propertyId, ValueListener valueListener) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6433: {
                noteLaneState.storeCanDuplicateListener(valueListener);
                break;
            }
            case 4807: {
                noteLaneState.storeEnabledListener(valueListener);
                break;
            }
            default: {
                super.storeValuePropertyForObject(noteLaneState, propertyId, valueListener);
            }
        }
    }

    /**
     * Only the duplicate action, id 6434, runs here; the argument list is not used for it, and the
     * result is always null because duplicate returns nothing to the caller.
     */
    public Object runAction(NoteLaneState noteLaneState, int propertyId, List list) {
        assert Preconditions.verify(noteLaneState != null);
        assert Preconditions.verify(propertyId != 0);
        switch (propertyId) {
            case 6434: {
                noteLaneState.duplicate();
                return null;
            }
        }
        // Any other action id, along with its argument list, goes to Hub's container handler.
        return super.runActionForContainer(noteLaneState, propertyId, list);
    }

    // Generic entry points of the hub, narrowed to NoteLaneState and forwarded to the handlers above.

    @Override
    public void storeValuePropertyForObject(PropertyObject propertyObject, int propertyId, ValueListener valueListener) {
        // Each bridge casts to NoteLaneState, so passing any other object type throws
        // ClassCastException before the typed handler runs.
        this.storeValueProperty((NoteLaneState)propertyObject, propertyId, valueListener);
    }

    @Override
    public void updateValuePropertyForObject(PropertyObject propertyObject, int propertyId, ValueListener valueListener) {
        this.updateValueProperty((NoteLaneState)propertyObject, propertyId, valueListener);
    }

    @Override
    public void applyBooleanPropertyForObject(PropertyObject propertyObject, int propertyId, boolean value) {
        // Example: applyBooleanPropertyForObject(state, 4807, true) arrives in
        // applyBooleanProperty and calls state.applyEnabled(true).
        this.applyBooleanProperty((NoteLaneState)propertyObject, propertyId, value);
    }

    @Override
    public boolean getBooleanPropertyForObject(PropertyObject propertyObject, int propertyId) {
        return this.getBooleanProperty((NoteLaneState)propertyObject, propertyId);
    }

    @Override
    protected void setBooleanPropertyForObject(PropertyObject propertyObject, int propertyId, boolean value) {
        this.setBooleanProperty((NoteLaneState)propertyObject, propertyId, value);
    }

    @Override
    public void commitValuePropertyForObject(PropertyObject propertyObject, int propertyId, ValueListener valueListener) {
        this.commitValueProperty((NoteLaneState)propertyObject, propertyId, valueListener);
    }

    @Override
    public void writeValuePropertyForObject(PropertyObject propertyObject, int propertyId, ValueListener valueListener) {
        // Example: writeValuePropertyForObject(state, 3834, listener) ends in
        // state.writeTextListener(listener).
        this.writeValueProperty((NoteLaneState)propertyObject, propertyId, valueListener);
    }

    @Override
    public void writeStringPropertyForObject(PropertyObject propertyObject, int propertyId, String value) {
        this.writeStringProperty((NoteLaneState)propertyObject, propertyId, value);
    }

    @Override
    public String getStringPropertyForObject(PropertyObject propertyObject, int propertyId) {
        return this.getStringProperty((NoteLaneState)propertyObject, propertyId);
    }

    @Override
    protected void setStringPropertyForObject(PropertyObject propertyObject, int propertyId, String value) {
        this.setStringProperty((NoteLaneState)propertyObject, propertyId, value);
    }

    @Override
    protected void setIntPropertyForNode(AbstractNode node, int propertyId, int value) {
        // Node path for int stores; it shares setIntProperty with setIntPropertyForContainer, so
        // both paths store the key directly.
        this.setIntProperty((NoteLaneState)node, propertyId, value);
    }

    @Override
    public int getIntValueForNode(AbstractNode node, int propertyId) {
        // Node path for int reads, shared with getIntValueForContainer, so ids 14 and 6431 answer
        // the same way on both paths.
        return this.getIntValue((NoteLaneState)node, propertyId);
    }

    @Override
    public Object runActionForContainer(Container container, int propertyId, List list) {
        // Container path for actions; id 6434 triggers duplicate here as well.
        return this.runAction((NoteLaneState)container, propertyId, list);
    }

    @Override
    public void commitValuePropertyForContainer(Container container, int propertyId, ValueListener valueListener) {
        this.commitValueProperty((NoteLaneState)container, propertyId, valueListener);
    }

    @Override
    public void writeValuePropertyForContainer(Container container, int propertyId, ValueListener valueListener) {
        this.writeValueProperty((NoteLaneState)container, propertyId, valueListener);
    }

    @Override
    public void writeStringPropertyForContainer(Container container, int propertyId, String value) {
        this.writeStringProperty((NoteLaneState)container, propertyId, value);
    }

    @Override
    public void applyStringPropertyForContainer(Container container, int propertyId, String value) {
        // Container path for applying strings; the text id is still not handled by this class on
        // this path.
        this.applyStringProperty((NoteLaneState)container, propertyId, value);
    }

    @Override
    protected void setStringPropertyForContainer(Container container, int propertyId, String value) {
        this.setStringProperty((NoteLaneState)container, propertyId, value);
    }

    @Override
    public String getStringPropertyForContainer(Container container, int propertyId) {
        return this.getStringProperty((NoteLaneState)container, propertyId);
    }

    @Override
    public void applyValuePropertyForContainer(Container container, int propertyId, ValueListener valueListener) {
        this.applyValueProperty((NoteLaneState)container, propertyId, valueListener);
    }

    @Override
    public void setValuePropertyForContainer(Container container, int propertyId, ValueListener valueListener) {
        this.setValueProperty((NoteLaneState)container, propertyId, valueListener);
    }

    @Override
    public void writeIntPropertyForContainer(Container container, int propertyId, int value) {
        this.writeIntProperty((NoteLaneState)container, propertyId, value);
    }

    @Override
    public void applyIntPropertyForContainer(Container container, int propertyId, int value) {
        this.applyIntProperty((NoteLaneState)container, propertyId, value);
    }

    @Override
    protected void setIntPropertyForContainer(Container container, int propertyId, int value) {
        // Container path for int stores, the same handler that the node path uses.
        this.setIntProperty((NoteLaneState)container, propertyId, value);
    }

    @Override
    public int getIntValueForContainer(Container container, int propertyId) {
        return this.getIntValue((NoteLaneState)container, propertyId);
    }

    @Override
    public void storeValuePropertyForContainer(Container container, int propertyId, ValueListener valueListener) {
        this.storeValueProperty((NoteLaneState)container, propertyId, valueListener);
    }

    @Override
    public void updateValuePropertyForContainer(Container container, int propertyId, ValueListener valueListener) {
        this.updateValueProperty((NoteLaneState)container, propertyId, valueListener);
    }

    @Override
    public void applyBooleanPropertyForContainer(Container container, int propertyId, boolean value) {
        this.applyBooleanProperty((NoteLaneState)container, propertyId, value);
    }

    @Override
    protected void setBooleanPropertyForContainer(Container container, int propertyId, boolean value) {
        // Container path for boolean stores, the same direct field assignment used by the object
        // path.
        this.setBooleanProperty((NoteLaneState)container, propertyId, value);
    }

    @Override
    public boolean getBooleanPropertyForContainer(Container container, int propertyId) {
        // Container path for boolean reads; ids 6433 and 4807 are answered here, and the rest come
        // from Hub.
        return this.getBooleanProperty((NoteLaneState)container, propertyId);
    }

}
