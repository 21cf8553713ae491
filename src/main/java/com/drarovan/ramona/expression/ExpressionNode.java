package com.drarovan.ramona.expression;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.DefaultScope;
import unnamed.ValueType;

/**
 * Base of the expression nodes: an optional name (variable, member, binding or declaration) and
 * the operand expressions in source order.
 */
public abstract class ExpressionNode implements Expression
{
    private final String name;
    private final List<Expression> operands;

    protected ExpressionNode(final Expression... operands)
    {
        // The name stays null for nodes that have none.
        this(null, operands);
    }

    protected ExpressionNode(final String name, final Expression... operands)
    {
        this.name = name;
        // Unmodifiable, so callers of getOperands cannot add or remove operands.
        this.operands = Collections.unmodifiableList(Arrays.asList(operands));
    }

    public String getName()
    {
        return name;
    }

    public List<Expression> getOperands()
    {
        return operands;
    }

    public int getOperandCount()
    {
        return operands.size();
    }

    public Expression getOperand(final int index)
    {
        // Throws IndexOutOfBoundsException unless 0 <= index < getOperandCount().
        return operands.get(index);
    }

    @Override
    public ValueType getValueType()
    {
        // Every node reports this same value type unless a subclass overrides the method.
        return DefaultScope.getInstance();
    }
}
