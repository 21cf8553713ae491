/*
 * Describes the string panel value object type through one shared descriptor. It registers one
 * string parameter, creates instances, and routes keyed field access and listener registration to
 * StringPanelValue. Key 6387 maps to the label and 6391 to the value; any other key goes to the
 * superclass. The overloads taking DescribedObject or Container cast to StringPanelValue and
 * delegate to the typed versions, so passing any other type throws ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import java.util.List;

public class StringPanelValueParam extends ParamDescriptor
{
    public static final StringPanelValueParam INSTANCE = new StringPanelValueParam();

    /**
     * Created lazily by getValueParam and shared by every use of this descriptor. Its null
     * initializer runs after INSTANCE is constructed, so a value created from the constructor
     * would be overwritten.
     */
    private static StringParameter valueParam = null;

    private StringPanelValueParam()
    {
        super("string_panel_value", 1754);
    }

    @Override
    public void initialize()
    {
        inheritParameters(PARAMETERS);
    }

    @Override
    protected void collectParameters(List actions)
    {
        // The superclass's parameters are collected first, so the value parameter follows them in
        // the list.
        super.collectParameters(actions);
        addParameter(getValueParam(), actions);
    }

    @Override
    public void postInitialize()
    {
        super.postInitialize();
    }

    @Override
    public Class getObjectClass()
    {
        return StringPanelValue.class;
    }

    protected StringPanelValue newObject()
    {
        return new StringPanelValue();
    }

    @Override
    public boolean isCreatable()
    {
        return true;
    }

    public StringPanelValue createValue()
    {
        return StringPanelValue.createDefault();
    }

    @Override
    public boolean isInternal()
    {
        return false;
    }

    @Override
    public String getPath()
    {
        // Fixed path reported for this descriptor, the same for every instance.
        return "panel/value";
    }

    public StringParameter getValueParam()
    {
        if (valueParam == null)
        {
            // Key 6391 here is the same id that the field switches below map to the value field.
            // INSTANCE is passed as the owning descriptor, so this must run after class
            // initialization has set INSTANCE.
            valueParam = new StringParameter("value", 6391, INSTANCE, "",
                    null, 0, 2147483647, 410);
            valueParam.setAttribute("not_engine", Boolean.TRUE);
            valueParam.setAttribute("category", "value");
        }
        assert Assertions.check(valueParam != null);
        return valueParam;
    }

    /**
     * Writes the fields directly rather than through setLabel or setValue, unlike setField.
     */
    protected void assignField(StringPanelValue object, int keyId, String newValue)
    {
        assert Assertions.check(object != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
        case 6387:
            object.label = newValue;
            break;
        case 6391:
            object.value = newValue;
            break;
        default:
            super.assignField(object, keyId, newValue);
        }
    }

    public String getField(StringPanelValue object, int keyId)
    {
        assert Assertions.check(object != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
        case 6387:
            return object.getLabel();
        case 6391:
            return object.getValue();
        }
        // Keys not matched above fall out of the switch to the superclass, as the default branch
        // does in the other dispatchers.
        return super.getField(object, keyId);
    }

    public void setField(StringPanelValue object, int keyId, String newValue)
    {
        assert Assertions.check(object != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
        case 6387:
            object.setLabel(newValue);
            break;
        case 6391:
            object.setValue(newValue);
            break;
        default:
            super.setField(object, keyId, newValue);
        }
    }

    /**
     * Calls the object's change methods, where setField calls its set methods; both use the same
     * key mapping.
     */
    public void changeField(StringPanelValue object, int keyId, String newValue)
    {
        assert Assertions.check(object != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
        case 6387:
            object.changeLabel(newValue);
            break;
        case 6391:
            object.changeValue(newValue);
            break;
        default:
            super.changeField(object, keyId, newValue);
        }
    }

    /**
     * Key 6387 registers through addLabelListener and 6391 through addValueListener.
     * removeFieldListener mirrors this mapping, so a listener must be removed under the key it was
     * added with.
     */
    public void addFieldListener(StringPanelValue object, int keyId,
            ValueListener listener)
    {
        assert Assertions.check(object != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
        case 6387:
            object.addLabelListener(listener);
            break;
        case 6391:
            object.addValueListener(listener);
            break;
        default:
            super.addFieldListener(object, keyId, listener);
        }
    }

    public void removeFieldListener(StringPanelValue object, int keyId,
            ValueListener listener)
    {
        assert Assertions.check(object != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
        case 6387:
            object.removeLabelListener(listener);
            break;
        case 6391:
            object.removeValueListener(listener);
            break;
        default:
            super.removeFieldListener(object, keyId, listener);
        }
    }

    /**
     * Overloads from the generic descriptor API; each casts the object and forwards to the typed
     * method above.
     */
    @Override
    public void removeFieldListener(DescribedObject object, int keyId, ValueListener listener)
    {
        removeFieldListener((StringPanelValue) object, keyId, listener);
    }

    @Override
    public void addFieldListener(DescribedObject object, int keyId, ValueListener listener)
    {
        addFieldListener((StringPanelValue) object, keyId, listener);
    }

    @Override
    public void changeField(DescribedObject object, int keyId, String newValue)
    {
        changeField((StringPanelValue) object, keyId, newValue);
    }

    @Override
    public void setField(DescribedObject object, int keyId, String newValue)
    {
        setField((StringPanelValue) object, keyId, newValue);
    }

    @Override
    public String getField(DescribedObject object, int keyId)
    {
        return getField((StringPanelValue) object, keyId);
    }

    @Override
    protected void assignField(DescribedObject object, int keyId, String newValue)
    {
        assignField((StringPanelValue) object, keyId, newValue);
    }

    /**
     * Builds an initialized default through StringPanelValue.createDefault, whereas instantiate
     * returns a bare object from newObject.
     */
    @Override
    public AbstractNode createDefaultObject()
    {
        return createValue();
    }

    /**
     * These Container variants mirror the DescribedObject overloads, with the same casts and key
     * mapping.
     */
    @Override
    public void removeObjectListener(Container object, int keyId, ValueListener listener)
    {
        removeFieldListener((StringPanelValue) object, keyId, listener);
    }

    @Override
    public void addObjectListener(Container object, int keyId, ValueListener listener)
    {
        addFieldListener((StringPanelValue) object, keyId, listener);
    }

    @Override
    public void changeObjectField(Container object, int keyId, String newValue)
    {
        changeField((StringPanelValue) object, keyId, newValue);
    }

    @Override
    public void setObjectField(Container object, int keyId, String newValue)
    {
        setField((StringPanelValue) object, keyId, newValue);
    }

    @Override
    protected void assignObjectField(Container object, int keyId, String newValue)
    {
        assignField((StringPanelValue) object, keyId, newValue);
    }

    @Override
    public String getObjectField(Container object, int keyId)
    {
        return getField((StringPanelValue) object, keyId);
    }

    @Override
    protected AbstractNode instantiate()
    {
        return newObject();
    }
}
