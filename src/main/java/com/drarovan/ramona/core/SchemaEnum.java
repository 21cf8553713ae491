package com.drarovan.ramona.core;

import unnamed.Shape;

/**
 * A constant of an enumeration that documents store by code, with the schema it belongs to and the
 * shape that its enumeration descriptor bound to it.
 */
public interface SchemaEnum
{
    /**
     * This code is the value that documents store for the constant.
     */
    int getCode();

    String getLabel();

    int getTypeId();

    String getSchemaName();

    Shape getShapeType();
}
