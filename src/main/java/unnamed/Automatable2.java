package unnamed;

import com.drarovan.ramona.core.ListenerCursor;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ORSSet;

/**
 * A named parameter of a track with int, double, base and raw values that can be enabled and
 * disabled.
 */
public interface Automatable2
{
    NameView getNameRef();

    int getIntValue();

    double getDoubleValue();

    double getBaseValue();

    double getRawValue();

    /**
     * The only setter here; the int, double and base values can only be read through this
     * interface.
     */
    void setRawValue(double value);

    /**
     * Enable and disable each have their own listener cursor.
     */
    ListenerCursor getEnableRef();

    void enable();

    ListenerCursor getDisableRef();

    void disable();

    ORSObject getContextObject();

    ORSSet getContainer();

    ORSElement getContextElement();

    ParameterMapping getMapping();
}
