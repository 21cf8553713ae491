package com.drarovan.ramona.core;

/**
 * Reference to a property of an object, built from the owner and the property's key.
 */
public class DoubleParameterView extends PropertyRef implements unnamed.SettableValue
{
    /**
     * The key must be an unnamed.DescriptorKey, or the range getters below fail with a
     * ClassCastException.
     */
    public DoubleParameterView(final Object owner, final Object key)
    {
        super(owner, key);
    }

    /** The least value the property takes, as its descriptor gives it. */
    public Object getMinValue()
    {
        return ((unnamed.DescriptorKey) getKey()).getDescriptor().getMinValue((unnamed.DescriptorKey) getKey());
    }

    /** The greatest value the property takes, as its descriptor gives it. */
    public Object getMaxValue()
    {
        return ((unnamed.DescriptorKey) getKey()).getDescriptor().getMaxValue((unnamed.DescriptorKey) getKey());
    }

    @Override
    public boolean isSettable()
    {
        // Always settable; every typed setter below funnels into setDoubleValue.
        return true;
    }

    @Override
    public void setFloatValue(final float value)
    {
        setDoubleValue(value);
    }

    @Override
    public void setIntegerValue(final int value)
    {
        setDoubleValue(value);
    }

    @Override
    public void setLongValue(final long value)
    {
        // A long above 2^53 loses precision when widened to double; for example, 2^53 + 1 becomes
        // 2^53.
        setDoubleValue(value);
    }
}
