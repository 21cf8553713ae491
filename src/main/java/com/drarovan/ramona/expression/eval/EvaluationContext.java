package com.drarovan.ramona.expression.eval;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.drarovan.ramona.expression.Expression;

/**
 * The names that expressions see while they are evaluated: variables, which assignments may
 * change, and defined constants, which they may not. A nested context sees the names of its
 * parent.
 */
public class EvaluationContext
{
    private final EvaluationContext parent;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Set<String> constants = new HashSet<>();
    private final List<Object> output;

    public EvaluationContext()
    {
        this(null);
    }

    public EvaluationContext(final EvaluationContext parent)
    {
        this.parent = parent;
        // Nested contexts share the root's list, so output from blocks and function calls all
        // lands in one place.
        this.output = parent != null ? parent.output : new ArrayList<>();
    }

    public EvaluationContext getParent()
    {
        return parent;
    }

    /**
     * Sets a variable of this context, which expressions may change.
     */
    public void setVariable(final String name, final Object value)
    {
        // Clearing the mark turns a constant back into a variable when the name is set again.
        constants.remove(name);
        values.put(name, value);
    }

    /**
     * Defines a constant of this context, which expressions may read but not change.
     */
    public void define(final String name, final Object value)
    {
        values.put(name, value);
        constants.add(name);
    }

    public boolean isDefined(final String name)
    {
        // A name bound to null still counts as defined, because lookup uses containsKey.
        return findOwner(name) != null;
    }

    public Object getVariable(final String name) throws RuntimeSemanticException
    {
        final EvaluationContext owner = findOwner(name);
        if (owner == null)
            throw new RuntimeSemanticException("Unknown name: " + name);
        return owner.values.get(name);
    }

    /**
     * Changes the variable where it is declared, or declares it in this context when no context
     * has it yet.
     */
    public void assign(final String name, final Object value) throws ValueCannotBeChangedException
    {
        final EvaluationContext owner = findOwner(name);
        if (owner == null)
        {
            // An unknown name is declared in this context, not in the root.
            values.put(name, value);
            return;
        }
        // Only the nearest owner is checked: a variable of the same name in a nearer context
        // shadows an outer constant and is changed instead.
        if (owner.constants.contains(name))
            throw new ValueCannotBeChangedException("The value of " + name + " cannot be changed");
        owner.values.put(name, value);
    }

    /**
     * The names and values declared in this context itself, in the order of declaration.
     */
    public Map<String, Object> getLocalValues()
    {
        // A copy of the map, so callers cannot add or remove names here; the values themselves are
        // shared.
        return new LinkedHashMap<>(values);
    }

    /**
     * Every name this context sees with its value; a name of this context hides the same name of
     * its parent.
     */
    public Map<String, Object> getVisibleValues()
    {
        // Parent first, then putAll, so nearer names overwrite: parent x=1 and child x=2 give x=2.
        final Map<String, Object> visible = parent != null ? parent.getVisibleValues() : new LinkedHashMap<>();
        visible.putAll(values);
        return visible;
    }

    /**
     * Values emitted by output statements, shared with the parent context.
     */
    public List<Object> getOutput()
    {
        return output;
    }

    public Object evaluate(final Expression expression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // A new evaluator bound to this context on every call.
        return expression.visit(new ExpressionEvaluator(this));
    }

    private EvaluationContext findOwner(final String name)
    {
        for (EvaluationContext context = this; context != null; context = context.parent)
        {
            if (context.values.containsKey(name))
                return context;
        }
        return null;
    }
}
