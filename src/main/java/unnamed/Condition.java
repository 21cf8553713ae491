package unnamed;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.PropertyRef;

/**
 * A boolean that can be read and followed, such as whether a toggle or a header is shown.
 */
public interface Condition
{
    boolean getValue();

    void addValueListener(ValueListener listener);

    void removeValueListener(ValueListener listener);

    /**
     * The source as a condition: a condition itself, or a property or property reference whose
     * value is true.
     */
    static Condition of(final Object source)
    {
        // A null source is caught here only with assertions on. Without them, it reaches the
        // exception below.
        assert Preconditions.check(source != null);
        if (source instanceof Condition)
        {
            // A condition is returned as it is, not wrapped.
            return (Condition) source;
        }
        if (source instanceof Property)
        {
            return new PropertyCondition((Property) source);
        }
        if (source instanceof PropertyRef)
        {
            return new PropertyCondition((PropertyRef) source);
        }
        // Any other kind of source is rejected.
        throw new IllegalArgumentException("not a condition: " + source);
    }
}
