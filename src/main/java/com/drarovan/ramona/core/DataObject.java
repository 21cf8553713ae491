package com.drarovan.ramona.core;

/**
 * An object of the model whose fields the descriptor of its kind reads and writes by id.
 */
public interface DataObject
{
}
