package com.drarovan.ramona.core;

/**
 * A transaction of an edit action on a document: the changes the action makes between begin and
 * commit form one step.
 */
public class EditTransaction extends Transaction
{
    /**
     * Protected, so only subclasses and this package create transactions.
     */
    protected EditTransaction()
    {
    }
}
