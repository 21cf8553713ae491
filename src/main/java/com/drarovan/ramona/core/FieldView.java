package com.drarovan.ramona.core;

/**
 * A view of one field of a node, as a widget's primary view gives it: reads and writes the field's
 * value.
 */
public interface FieldView
{
    /**
     * The current value of the field, as the view reads it.
     */
    Object getValue();

    void setValue(Object value);
}
