package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * The context in which a value of an {@link EnumType} describes itself.
 */
public class ValueBuilder extends EnumValueContext
{
    public ValueBuilder(final EnumValue value, final int id)
    {
        // The value and id pass through to the base context unchanged.
        super(value, id);
    }
}
