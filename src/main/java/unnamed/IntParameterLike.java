package unnamed;

import com.drarovan.ramona.core.Event;

/**
 * A parameter with three int slots (value, aux, extra), each notified under its own reference.
 */
public interface IntParameterLike
{
    /**
     * Notifies changes to the value slot; the aux and extra slots use their own references.
     */
    Event getValueRef();

    void setValue(int value);

    Event getAuxValueRef();

    int getAuxValue();

    void setAuxValue(int value);

    Event getExtraValueRef();

    /** Sets the value that the parameter mirrors into its slots. */
    void setMirroredValue(int value);
}
