package unnamed;

import com.drarovan.ramona.core.EnumValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Descriptor of an enum kind: a singleton with a name and a numeric id whose values are the constants
 * that {@link #getValues()} gives. When it is set up each value describes itself, and gets its id:
 * its position in that order.
 */
public abstract class EnumType extends BaseObjectType
{
    protected EnumType(final String name, final int id)
    {
        super(name, id);
    }

    public abstract EnumValue[] getValues();

    public EnumValue[] getEnumValues()
    {
        return getValues();
    }

    @Override
    public void resetState()
    {
        // The base state is reset before the values are rebuilt.
        super.resetState();
        final EnumValue[] values = getEnumValues();
        final List<EnumValueContext> list = new ArrayList<>(values.length);
        final IdentityHashMap<EnumValue, EnumValueContext> map = new IdentityHashMap<>();
        // Each value's id is its index in getValues. For values {A, B, C}, B gets id 1.
        for (int i = 0; i < values.length; i++)
        {
            final EnumValueContext context = createContext(values[i], i);
            describe(context);
            list.add(context);
            // Duplicates are found by identity. The same constant twice throws before anything is
            // published, so the previous lists stay in place.
            if (map.put(values[i], context) != null)
            {
                throw new IllegalStateException(values[i] + " twice in " + this);
            }
        }
        // Both fields are published together under the lock, so readers never see entries from one
        // reset and byValue from another.
        synchronized (this)
        {
            entries = Collections.unmodifiableList(list);
            byValue = map;
        }
    }

    /**
     * The context in which a value describes itself; the bases give the kind their hooks take.
     */
    protected EnumValueContext createContext(final EnumValue value, final int id)
    {
        // The default context is a ValueBuilder, which the cast in applyMode needs. A subclass
        // that changes this must also override applyMode, as EnumSetting does.
        return new ValueBuilder(value, id);
    }

    protected void describe(final EnumValueContext context)
    {
        applyMode(context);
    }

    protected void applyMode(final EnumValueContext context)
    {
        apply((ValueBuilder) context);
    }

    /**
     * Lets the value describe itself.
     */
    protected void apply(final ValueBuilder builder)
    {
        builder.getValue().applyTo(builder);
    }

    /**
     * The values as described, in their order.
     */
    public synchronized List<EnumValueContext> getEntries()
    {
        // Until the first resetState there are no entries, and every lookup fails here.
        if (entries == null)
        {
            throw new IllegalStateException(this + " is not registered");
        }
        return entries;
    }

    /**
     * The value with the given id; an id that the kind does not have is an error.
     */
    public EnumValue getValue(final int valueId)
    {
        final List<EnumValueContext> list = getEntries();
        // Valid ids run from 0 to size - 1.
        if (valueId < 0 || valueId >= list.size())
        {
            throw new IllegalArgumentException("no value " + valueId + " in " + this);
        }
        return list.get(valueId).getValue();
    }

    /**
     * The id of the value; a value of another kind is an error.
     */
    public int getValueId(final EnumValue value)
    {
        return entry(value).getId();
    }

    public String getLabel(final EnumValue value)
    {
        return entry(value).getLabel();
    }

    private EnumValueContext entry(final EnumValue value)
    {
        // This call is made only for its check, which throws if the kind is not set up yet.
        getEntries();
        final EnumValueContext context;
        synchronized (this)
        {
            // Lookup is by identity, so an equal but distinct object is not found.
            context = byValue.get(value);
        }
        if (context == null)
        {
            throw new IllegalArgumentException(value + " is no value of " + this);
        }
        return context;
    }

    private List<EnumValueContext> entries;
    private IdentityHashMap<EnumValue, EnumValueContext> byValue;
}
