package com.drarovan.ramona.expression.eval;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import com.drarovan.ramona.expression.AggregateAssignmentNode;
import com.drarovan.ramona.expression.AnyLhsNode;
import com.drarovan.ramona.expression.CaseNode;
import com.drarovan.ramona.expression.CaseRhsNode;
import com.drarovan.ramona.expression.CaseWithoutRhsNode;
import com.drarovan.ramona.expression.ConditionalExpressionNode;
import com.drarovan.ramona.expression.ConditionalNode;
import com.drarovan.ramona.expression.ContextNode;
import com.drarovan.ramona.expression.DefaultContext;
import com.drarovan.ramona.expression.DefaultNode;
import com.drarovan.ramona.expression.DiscreteSliderParameterNode;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.InputNode;
import com.drarovan.ramona.expression.InputParameterNode;
import com.drarovan.ramona.expression.MandatoryAssignmentNode;
import com.drarovan.ramona.expression.MessageValueAssignmentNode;
import com.drarovan.ramona.expression.MidiNoteMessageOutputNode;
import com.drarovan.ramona.expression.MomentaryParameterNode;
import com.drarovan.ramona.expression.MultiMessageOutputNode;
import com.drarovan.ramona.expression.NoteNode;
import com.drarovan.ramona.expression.NumberInputNode;
import com.drarovan.ramona.expression.ObjectPropertyNode;
import com.drarovan.ramona.expression.ObjectStructureNode;
import com.drarovan.ramona.expression.OptionalAssignmentNode;
import com.drarovan.ramona.expression.OptionalPrimitiveAssignmentNode;
import com.drarovan.ramona.expression.OutputStatementNode;
import com.drarovan.ramona.expression.ParameterCopy2;
import com.drarovan.ramona.expression.PropertyBlockContinuationNode;
import com.drarovan.ramona.expression.PropertyBlockNode;
import com.drarovan.ramona.expression.RedefinedAssignmentNode;
import com.drarovan.ramona.expression.RoutingMode;
import com.drarovan.ramona.expression.ScriptInputAssignmentNode;
import com.drarovan.ramona.expression.SettingsNode;
import com.drarovan.ramona.expression.SingleMessageSourceNode;
import com.drarovan.ramona.expression.SliderOrPinNode;
import com.drarovan.ramona.expression.SliderParameterNode;
import com.drarovan.ramona.expression.TargetMerge;
import com.drarovan.ramona.expression.TargetNode;
import com.drarovan.ramona.expression.TargetSelect;
import com.drarovan.ramona.expression.TargetValueAccessNode;
import com.drarovan.ramona.expression.TypeHintFormalParameterNode;
import com.drarovan.ramona.expression.TypeHintLhsNode;
import com.drarovan.ramona.expression.UnknownTypeNameException;
import com.drarovan.ramona.expression.UntypedLhsNode;

import unnamed.ArrayAccessNode;
import unnamed.ArrayLiteralNode;
import unnamed.AssignExpressionNode;
import unnamed.AssignOperationNode;
import unnamed.AssignmentNode;
import unnamed.BinaryExpressionB;
import unnamed.BinaryExpressionC;
import unnamed.BinaryExpressionD;
import unnamed.BinaryExpressionE;
import unnamed.BinaryExpressionF;
import unnamed.BinaryExpressionG;
import unnamed.BinaryExpressionH;
import unnamed.BinaryExpressionI;
import unnamed.BinaryExpressionJ;
import unnamed.BinaryExpressionK;
import unnamed.BinaryExpressionL;
import unnamed.BinaryExpressionWithPcA;
import unnamed.BinaryExpressionWithPcB;
import unnamed.BinaryExpressionWithPcC;
import unnamed.BinaryExpressionWithPcD;
import unnamed.BinaryExpressionWithPcE;
import unnamed.BinaryExpressionWithPcF;
import unnamed.BinaryOperationNode;
import unnamed.BindableValueNode;
import unnamed.BlockStatementsNode;
import unnamed.CcBinding;
import unnamed.ChannelPressureBinding;
import unnamed.CollectionAccessNode;
import unnamed.ConditionalOperatorNode;
import unnamed.ConditionalTernaryExpressionNode;
import unnamed.ContextStack;
import unnamed.Frame;
import unnamed.ConstructorNode;
import unnamed.DecrementExpressionNode;
import unnamed.DeepCopyFunctionNode;
import unnamed.EqualsOperationNode;
import unnamed.ExpressionReferenceNode;
import unnamed.FailOnUsageFunctionNode;
import unnamed.FieldNode;
import unnamed.FinallyNode;
import unnamed.FloatValueFunctionNode;
import unnamed.FunctionAccessExpressionNode;
import unnamed.IncrementExpressionNode;
import unnamed.IndexedFieldAccessNode;
import unnamed.IndifferentExpressionNode;
import unnamed.InitializerNode;
import unnamed.IntJoinFunction;
import unnamed.IntValueFunctionNode;
import unnamed.LambdaNode;
import unnamed.LiteralValueNode;
import unnamed.LogicalNotNode;
import unnamed.LogicalOrNode;
import unnamed.LongValueFunctionNode;
import unnamed.MapLiteralNode;
import unnamed.MessageBindingNode;
import unnamed.MessageDataNode;
import unnamed.MessageNode;
import unnamed.MidiKeyNumberNode;
import unnamed.MidiValueAccessNode;
import unnamed.NegateExpressionNode;
import unnamed.NotEqualsOperationNode;
import unnamed.NotNode;
import unnamed.NoteBinding;
import unnamed.NoteKeyNumber;
import unnamed.NoteValueBinding;
import unnamed.NoteVelocityBinding;
import unnamed.NullBindingNode;
import unnamed.ParenthesedExpressionNode;
import unnamed.PitchBendBinding;
import unnamed.PrefixDecrementExpressionNode;
import unnamed.PrefixDecrementOperationNode;
import unnamed.PropertyAccessExpressionNode;
import unnamed.PropertyAssignmentNode;
import unnamed.SavedContextNode;
import unnamed.ShallowCopyFunctionNode;
import unnamed.StrictFloatValueFunctionNode;
import unnamed.StrictIntValueFunctionNode;
import unnamed.StrictLongValueFunctionNode;
import unnamed.StringBeginsWithFunction;
import unnamed.StringIndexOfFunction;
import unnamed.StringJoinFunction;
import unnamed.StringLengthFunction;
import unnamed.StringLowerCaseFunction;
import unnamed.StringPadFunction;
import unnamed.StringPrefixFunction;
import unnamed.StringSubStringFunction;
import unnamed.StringUpperCaseFunction;
import unnamed.StringValueFunction;
import unnamed.TimeNode;
import unnamed.TypedBinaryExpressionA;
import unnamed.TypedBinaryExpressionB;
import unnamed.TypedBinaryExpressionC;
import unnamed.TypedValueNode;
import unnamed.UdpJoinFunction;
import unnamed.UnaryOperationNode;
import unnamed.ValueAccessNode;
import unnamed.VariableAccessExpression;

/**
 * Evaluates expression trees against an evaluation context: arithmetic, comparisons, logic,
 * member and element access, assignments, declarations and the built-in functions.
 */
public class ExpressionEvaluator implements ExpressionVisitor
{
    /**
     * Not final: block swaps in a nested context and restores the outer one in its finally, so
     * every visit reads the field anew.
     */
    private EvaluationContext context;

    public ExpressionEvaluator(final EvaluationContext context)
    {
        this.context = context;
    }

    public EvaluationContext getContext()
    {
        return context;
    }

    // Declarations and assignments

    @Override
    public Object visit(final ScriptInputAssignmentNode node)
    {
        // This overload declares none of the semantic exceptions, so they are wrapped in
        // IllegalStateException; the same pattern recurs below for other unchecked-signature
        // visits.
        try
        {
            return assign(node);
        }
        catch (RuntimeSemanticException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object visit(final MandatoryAssignmentNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Without an operand the value is null and rejected just below, so an operand is required
        // in practice.
        final Object value = node.getOperandCount() > 0 ? node.getOperand(0).visit(this) : null;
        // A null result fails too, so null cannot satisfy a mandatory name.
        if (value == null)
            throw new RuntimeSemanticException("A value is required for " + node.getName());
        // assign, not setVariable: the name is changed where it already lives, and a constant
        // there fails.
        context.assign(node.getName(), value);
        return value;
    }

    @Override
    public Object visit(final OptionalPrimitiveAssignmentNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return declare(node);
    }

    @Override
    public Object visit(final OptionalAssignmentNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return declare(node);
    }

    @Override
    public Object visit(final RedefinedAssignmentNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // isDefined searches the whole chain, so a name of any enclosing context may be redefined;
        // a name bound to null counts as declared.
        if (!context.isDefined(node.getName()))
            throw new RuntimeSemanticException("Cannot redefine undeclared " + node.getName());
        return assign(node);
    }

    @Override
    public Object visit(final AggregateAssignmentNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The operand is evaluated before the existing value is read, so an operand that changes
        // the name is reflected in the list.
        final Object value = node.getOperand(0).visit(this);
        // A name bound to null counts as defined and gives null, so the list then starts empty.
        final Object existing = context.isDefined(node.getName()) ? context.getVariable(node.getName()) : null;
        // A new list each time, so an existing collection under the name is left unchanged.
        final List<Object> list = new ArrayList<>();
        // A collection is spread, a single value wrapped: existing [1,2] and value 3 give [1,2,3],
        // existing 5 gives [5,3], nothing gives [3].
        if (existing instanceof Collection)
            list.addAll((Collection<?>)existing);
        else if (existing != null)
            list.add(existing);
        list.add(value);
        // Stored through assign, so a constant of this name raises ValueCannotBeChangedException.
        context.assign(node.getName(), list);
        return list;
    }

    @Override
    public Object visit(final PropertyBlockContinuationNode node)
    {
        try
        {
            return block(node);
        }
        catch (RuntimeSemanticException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object visit(final PropertyBlockNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return block(node);
    }

    @Override
    public Object visit(final SettingsNode node)
    {
        try
        {
            return block(node);
        }
        catch (RuntimeSemanticException e)
        {
            throw new IllegalStateException(e);
        }
    }

    // Conditionals and cases

    @Override
    public Object visit(final ConditionalNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return conditional(node);
    }

    @Override
    public Object visit(final ConditionalExpressionNode node)
    {
        try
        {
            return conditional(node);
        }
        catch (RuntimeSemanticException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object visit(final CaseNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Operand 0 is the subject, evaluated once; the arms start at operand 1.
        final Object subject = node.getOperand(0).visit(this);
        boolean matched = false;
        // Every arm other than DefaultNode must be an ExpressionNode with its label at operand 0.
        for (Expression arm : node.getOperands().subList(1, node.getOperandCount()))
        {
            // A default ends the search wherever it stands, even ahead of an arm that would match.
            if (arm instanceof DefaultNode)
                return arm.visit(this);
            final ExpressionNode caseArm = (ExpressionNode)arm;
            // Once an arm matches, matched stays true and later labels are no longer evaluated, so
            // arms without a right side fall through to the next arm that has one; labels compare
            // by equal, so 1 matches 1.0.
            matched = matched || equal(subject, caseArm.getOperand(0).visit(this));
            if (matched && arm instanceof CaseRhsNode)
                return arm.visit(this);
        }
        // No match and no default gives null.
        return null;
    }

    @Override
    public Object visit(final DefaultNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return node.getOperand(0).visit(this);
    }

    @Override
    public Object visit(final CaseWithoutRhsNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Gives its label; CaseNode only matches this label and never visits the node.
        return node.getOperand(0).visit(this);
    }

    @Override
    public Object visit(final CaseRhsNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Operand 0 is the label, operand 1 the result.
        return node.getOperand(1).visit(this);
    }

    // Declared inputs, parameters and outputs: the default applies where the host has set no value

    @Override
    public Object visit(final InputParameterNode node)
    {
        // Declares no semantic exceptions, so failures from the default are wrapped.
        return declareUnchecked(node);
    }

    @Override
    public Object visit(final InputNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Every declaration visit shares declare; the ones whose signature lists no semantic
        // exceptions go through declareUnchecked instead.
        return declare(node);
    }

    @Override
    public Object visit(final SliderOrPinNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return declare(node);
    }

    @Override
    public Object visit(final SliderParameterNode node)
    {
        return declareUnchecked(node);
    }

    @Override
    public Object visit(final DiscreteSliderParameterNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return declare(node);
    }

    @Override
    public Object visit(final MomentaryParameterNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return declare(node);
    }

    @Override
    public Object visit(final RoutingMode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return declare(node);
    }

    @Override
    public Object visit(final NumberInputNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return declare(node);
    }

    @Override
    public Object visit(final SingleMessageSourceNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return declare(node);
    }

    @Override
    public Object visit(final MultiMessageOutputNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return declare(node);
    }

    @Override
    public Object visit(final TargetNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return declare(node);
    }

    @Override
    public Object visit(final TargetMerge node)
    {
        try
        {
            // Operands giving [1,2], 3 and null merge to [1,2,3,null]; collections nested inside a
            // value are not flattened further.
            final List<Object> merged = new ArrayList<>();
            for (Expression operand : node.getOperands())
            {
                final Object value = operand.visit(this);
                if (value instanceof Collection)
                    merged.addAll((Collection<?>)value);
                else
                    merged.add(value);
            }
            return merged;
        }
        catch (RuntimeSemanticException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object visit(final TargetSelect node)
    {
        try
        {
            // The selector must be an integral Number; a Double fails in toInt.
            final int index = toInt(node.getOperand(0).visit(this));
            // index + 1 skips the selector: with 3 operands the valid indexes are 0 and 1, and
            // only the chosen operand is evaluated.
            if (index < 0 || index + 1 >= node.getOperandCount())
                throw new IndexedMemberAccessOutOfRangeException("No target at index " + index);
            return node.getOperand(index + 1).visit(this);
        }
        catch (RuntimeSemanticException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object visit(final MidiNoteMessageOutputNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return declare(node);
    }

    @Override
    public Object visit(final MessageValueAssignmentNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return assign(node);
    }

    @Override
    public Object visit(final OutputStatementNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Collected first so a failing operand appends nothing to the shared output.
        final List<Object> emitted = new ArrayList<>();
        for (Expression operand : node.getOperands())
            emitted.add(operand.visit(this));
        context.getOutput().addAll(emitted);
        return emitted;
    }

    @Override
    public Object visit(final PropertyAssignmentNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Target first, then value; maps take the name as a key, other objects need a public
        // setter.
        final Object target = node.getOperand(0).visit(this);
        final Object value = node.getOperand(1).visit(this);
        setMember(target, node.getName(), value);
        return value;
    }

    @Override
    public Object visit(final NoteNode node) throws MemberAccessOnNullObjectException
    {
        try
        {
            // Caught first so it passes through unwrapped, as the signature declares; every other
            // semantic failure is wrapped.
            return declare(node);
        }
        catch (MemberAccessOnNullObjectException e)
        {
            throw e;
        }
        catch (RuntimeSemanticException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object visit(final ParameterCopy2 node)
    {
        try
        {
            // A deep copy, so changes made through the result leave the named value unchanged;
            // leaf objects are still shared.
            return deepCopy(context.getVariable(node.getName()));
        }
        catch (RuntimeSemanticException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object visit(final LambdaNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        final List<String> parameters = new ArrayList<>();
        // All operands but the last are parameters, each an ExpressionNode whose name is the
        // parameter name; the last is the body, so at least one operand is needed.
        for (Expression parameter : node.getOperands().subList(0, node.getOperandCount() - 1))
            parameters.add(((ExpressionNode)parameter).getName());
        // Captures the current context itself, not a copy, so later changes to its names are seen
        // when the closure runs, including a nested block context.
        return new Closure(parameters, node.getOperand(node.getOperandCount() - 1), context);
    }

    // Bindings and named values

    @Override
    public Object visit(final TimeNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Named-value nodes like this one read through the context chain; an unknown name raises
        // RuntimeSemanticException.
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final SavedContextNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final DefaultContext node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final ContextNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final FieldNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final IndexedFieldAccessNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The name is read before operand 0, the index, is evaluated.
        return element(context.getVariable(node.getName()), node.getOperand(0).visit(this));
    }

    @Override
    public Object visit(final MessageNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final MidiValueAccessNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final MidiKeyNumberNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final TypedValueNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return node.getValue();
    }

    @Override
    public Object visit(final BindableValueNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final TargetValueAccessNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final ValueAccessNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final NullBindingNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The only read that gives null for an unknown name instead of throwing; a name bound to
        // null gives null as well.
        return context.isDefined(node.getName()) ? context.getVariable(node.getName()) : null;
    }

    @Override
    public Object visit(final NoteKeyNumber node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final NoteValueBinding node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final NoteVelocityBinding node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final NoteBinding node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final MessageDataNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final MessageBindingNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final CcBinding node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final PitchBendBinding node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final ChannelPressureBinding node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    /**
     * Binds the name its left operand gives to the value of its right operand.
     */
    @Override
    public Object visit(final TypedBinaryExpressionA bindingNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Binds in the current context even when an enclosing context has the name, shadowing it
        // there.
        return bind(bindingNode);
    }

    @Override
    public Object visit(final TypedBinaryExpressionC typedBindingNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return bind(typedBindingNode);
    }

    @Override
    public Object visit(final LiteralValueNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return node.getValue();
    }

    /**
     * A value of any type: the left operand gives the value, the right one its type hint.
     */
    @Override
    public Object visit(final TypedBinaryExpressionB anyTypeValueNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The right operand, the type hint, is never evaluated.
        return anyTypeValueNode.getLeft().visit(this);
    }

    // Operators

    @Override
    public Object visit(final BinaryExpressionB addOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary("+", addOperationNode);
    }

    @Override
    public Object visit(final BinaryExpressionG moduloOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary("%", moduloOperationNode);
    }

    @Override
    public Object visit(final BinaryExpressionD subtractOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary("-", subtractOperationNode);
    }

    @Override
    public Object visit(final BinaryExpressionC multiplyOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary("*", multiplyOperationNode);
    }

    @Override
    public Object visit(final BinaryExpressionF divisionOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary("/", divisionOperationNode);
    }

    @Override
    public Object visit(final BinaryExpressionE powerOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary("^", powerOperationNode);
    }

    @Override
    public Object visit(final BinaryOperationNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The operator text comes from the node; any text binary does not handle itself goes to
        // arithmetic, which rejects unknown operators.
        return binary(node.getOperator(), node);
    }

    @Override
    public Object visit(final LogicalNotNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The operand must be a Boolean; there is no truthiness.
        return !toBoolean(node.getOperand(0).visit(this));
    }

    @Override
    public Object visit(final EqualsOperationNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary("==", node);
    }

    @Override
    public Object visit(final NotEqualsOperationNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary("!=", node);
    }

    @Override
    public Object visit(final UnaryOperationNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return unary(node.getOperator(), node.getExpression().visit(this));
    }

    @Override
    public Object visit(final BinaryExpressionH logicalAndNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary("&&", logicalAndNode);
    }

    @Override
    public Object visit(final LogicalOrNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary("||", node);
    }

    @Override
    public Object visit(final BinaryExpressionJ integerLessThanNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Comparisons accept only integral numbers: 1.5 < 2 raises BadTypeCastException.
        return binary("<", integerLessThanNode);
    }

    @Override
    public Object visit(final BinaryExpressionI integerLessThanOrEqualsNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary("<=", integerLessThanOrEqualsNode);
    }

    @Override
    public Object visit(final BinaryExpressionL integerGreaterThanNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary(">", integerGreaterThanNode);
    }

    @Override
    public Object visit(final BinaryExpressionK integerGreaterThanOrEqualsNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return binary(">=", integerGreaterThanOrEqualsNode);
    }

    @Override
    public Object visit(final FinallyNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Operand 1 runs even when operand 0 throws and its value is discarded; if operand 1
        // throws too, its exception replaces the first one.
        try
        {
            return node.getOperand(0).visit(this);
        }
        finally
        {
            node.getOperand(1).visit(this);
        }
    }

    @Override
    public Object visit(final ArrayAccessNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Target first, then index.
        return element(node.getOperand(0).visit(this), node.getOperand(1).visit(this));
    }

    // Built-in functions

    @Override
    public Object visit(final FailOnUsageFunctionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Always throws; the message is String.valueOf of operand 0, so a null operand gives the
        // text null.
        throw new RuntimeSemanticException(String.valueOf(node.getOperand(0).visit(this)));
    }

    @Override
    public Object visit(final ShallowCopyFunctionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Only the outer container is copied; any Collection, sets included, becomes an ArrayList,
        // and arrays and other values come back as they are.
        final Object value = node.getOperand(0).visit(this);
        if (value instanceof Map)
            return new LinkedHashMap<>((Map<?, ?>)value);
        if (value instanceof Collection)
            return new ArrayList<>((Collection<?>)value);
        return value;
    }

    @Override
    public Object visit(final DeepCopyFunctionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return deepCopy(node.getOperand(0).visit(this));
    }

    @Override
    public Object visit(final IntValueFunctionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        final Object value = node.getOperand(0).visit(this);
        // Text is parsed, as Double with a dot and Long otherwise, then narrowed: "3.9" gives 3,
        // 2.7 gives 2, and a long beyond int range wraps.
        return value instanceof String ? Integer.valueOf(parse((String)value).intValue()) : Integer.valueOf(number(value).intValue());
    }

    @Override
    public Object visit(final StrictIntValueFunctionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Only integral Numbers; strings and doubles fail. A Long is narrowed without a range
        // check: 4294967296 gives 0.
        return Integer.valueOf(integral(node.getOperand(0).visit(this)).intValue());
    }

    @Override
    public Object visit(final LongValueFunctionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        final Object value = node.getOperand(0).visit(this);
        // Text is parsed as in IntValueFunctionNode; a Double is truncated toward zero, so -2.7
        // gives -2.
        return value instanceof String ? Long.valueOf(parse((String)value).longValue()) : Long.valueOf(number(value).longValue());
    }

    @Override
    public Object visit(final StrictLongValueFunctionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Only integral Numbers; strings and doubles raise BadTypeCastException.
        return Long.valueOf(integral(node.getOperand(0).visit(this)).longValue());
    }

    @Override
    public Object visit(final FloatValueFunctionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        final Object value = node.getOperand(0).visit(this);
        // Text is parsed first, so "0.1" goes through Double before narrowing to float.
        return value instanceof String ? Float.valueOf(parse((String)value).floatValue()) : Float.valueOf(number(value).floatValue());
    }

    @Override
    public Object visit(final StrictFloatValueFunctionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Any Number, integral ones included; text fails, unlike FloatValueFunctionNode.
        return Float.valueOf(number(node.getOperand(0).visit(this)).floatValue());
    }

    @Override
    public Object visit(final StringValueFunction node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // A null value gives the text null rather than failing.
        return String.valueOf(node.getOperand(0).visit(this));
    }

    @Override
    public Object visit(final StringPrefixFunction node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        final String text = string(node.getOperand(0).visit(this));
        // The count is clamped to 0..length: "abc" with 5 gives "abc", with -1 gives "".
        return text.substring(0, Math.min(text.length(), Math.max(0, toInt(node.getOperand(1).visit(this)))));
    }

    @Override
    public Object visit(final StringLowerCaseFunction node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // ROOT keeps the result independent of the default locale, for example the Turkish dotless
        // i.
        return string(node.getOperand(0).visit(this)).toLowerCase(Locale.ROOT);
    }

    @Override
    public Object visit(final StringUpperCaseFunction node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return string(node.getOperand(0).visit(this)).toUpperCase(Locale.ROOT);
    }

    @Override
    public Object visit(final StringIndexOfFunction node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Gives -1 when absent and 0 for an empty search text.
        return string(node.getOperand(0).visit(this)).indexOf(string(node.getOperand(1).visit(this)));
    }

    @Override
    public Object visit(final StringBeginsWithFunction node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // An empty prefix always gives true.
        return string(node.getOperand(0).visit(this)).startsWith(string(node.getOperand(1).visit(this)));
    }

    @Override
    public Object visit(final StringSubStringFunction node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        final String text = string(node.getOperand(0).visit(this));
        final int start = toInt(node.getOperand(1).visit(this));
        // End defaults to the text length: "hello" from 1 gives "ello", from 1 to 3 gives "el".
        final int end = node.getOperandCount() > 2 ? toInt(node.getOperand(2).visit(this)) : text.length();
        // Checked here so an out-of-range request raises the evaluator's own exception rather than
        // StringIndexOutOfBoundsException.
        if (start < 0 || end > text.length() || start > end)
            throw new IndexedMemberAccessOutOfRangeException("Substring " + start + ".." + end + " outside text of length " + text.length());
        return text.substring(start, end);
    }

    @Override
    public Object visit(final StringPadFunction node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        final String text = string(node.getOperand(0).visit(this));
        final int length = toInt(node.getOperand(1).visit(this));
        final String pad = node.getOperandCount() > 2 ? string(node.getOperand(2).visit(this)) : " ";
        // Without this check pad.length() would be zero in the modulo below and throw
        // ArithmeticException.
        if (pad.isEmpty())
            throw new RuntimeSemanticException("Empty pad text");
        final StringBuilder padded = new StringBuilder();
        // Pads on the left, cycling the pad text: "7" to 4 with "ab" gives "aba7"; text already
        // that long comes back unchanged, never cut.
        while (padded.length() + text.length() < length)
            padded.append(pad.charAt(padded.length() % pad.length()));
        return padded.append(text).toString();
    }

    @Override
    public Object visit(final StringLengthFunction node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The length in chars; non-text fails rather than converting.
        return string(node.getOperand(0).visit(this)).length();
    }

    @Override
    public Object visit(final IntJoinFunction node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        final StringBuilder joined = new StringBuilder();
        final String separator = node.getOperandCount() > 1 ? string(node.getOperand(1).visit(this)) : "";
        // list wraps a single value, so a lone number joins to itself, while a null operand
        // becomes [null] and fails in integral.
        for (Object value : list(node.getOperand(0).visit(this)))
        {
            // The separator goes only between values; an empty list gives "".
            if (joined.length() > 0)
                joined.append(separator);
            // Each value must be integral: [1,2,3] with "-" gives "1-2-3".
            joined.append(integral(value).longValue());
        }
        return joined.toString();
    }

    @Override
    public Object visit(final StringJoinFunction node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        final List<String> parts = new ArrayList<>();
        for (Object value : list(node.getOperand(0).visit(this)))
            parts.add(String.valueOf(value));
        // Elements go through String.valueOf, so null elements become the text null; the separator
        // defaults to "".
        return String.join(node.getOperandCount() > 1 ? string(node.getOperand(1).visit(this)) : "", parts);
    }

    @Override
    public Object visit(final UdpJoinFunction node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        final List<Object> values = new ArrayList<>();
        // Operands are flattened one level, in order.
        for (Expression operand : node.getOperands())
            values.addAll(list(operand.visit(this)));
        final byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte)integral(values.get(i)).intValue();
        return bytes;
    }

    // Objects, collections and blocks

    @Override
    public Object visit(final ObjectStructureNode node) throws UnknownTypeNameException, BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return structure(node);
    }

    @Override
    public Object visit(final ObjectPropertyNode node)
    {
        try
        {
            // Gives only operand 0; structure reads the name itself.
            return node.getOperand(0).visit(this);
        }
        catch (RuntimeSemanticException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object visit(final ArrayLiteralNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Always a new mutable list, one element per operand in order.
        final List<Object> values = new ArrayList<>();
        for (Expression operand : node.getOperands())
            values.add(operand.visit(this));
        return values;
    }

    @Override
    public Object visit(final MapLiteralNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        final Map<Object, Object> map = new LinkedHashMap<>();
        // Operands alternate key and value; an odd last operand is never evaluated, and a repeated
        // key keeps its first position with the last value.
        for (int i = 0; i + 1 < node.getOperandCount(); i += 2)
            map.put(node.getOperand(i).visit(this), node.getOperand(i + 1).visit(this));
        return map;
    }

    /**
     * Left sides and formal parameters give the name they bind.
     */
    @Override
    public Object visit(final TypeHintFormalParameterNode node)
    {
        // These nodes evaluate to their name rather than a value, so they can stand as targets for
        // assignments and steps.
        return node.getName();
    }

    @Override
    public Object visit(final TypeHintLhsNode node)
    {
        return node.getName();
    }

    @Override
    public Object visit(final UntypedLhsNode node)
    {
        return node.getName();
    }

    @Override
    public Object visit(final AnyLhsNode node)
    {
        return node.getName();
    }

    @Override
    public Object visit(final BlockStatementsNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Statements run in the current context, unlike block; gives the last value, or null when
        // there are none.
        return sequence(node);
    }

    @Override
    public Object visit(final InitializerNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return sequence(node);
    }

    @Override
    public Object visit(final ConstructorNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Built the same way as ObjectStructureNode.
        return structure(node);
    }

    @Override
    public Object visit(final CollectionAccessNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Target first, then index; maps are read by key, lists, arrays and text by position.
        return element(node.getOperand(0).visit(this), node.getOperand(1).visit(this));
    }

    @Override
    public Object visit(final VariableAccessExpression node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final PropertyAccessExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The target is evaluated first; a null target raises MemberAccessOnNullObjectException.
        return member(node.getOperand(0).visit(this), node.getName());
    }

    @Override
    public Object visit(final FunctionAccessExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The callee is looked up before any argument is evaluated, so an unknown name or a
        // non-closure value fails without evaluating them.
        final Object function = context.getVariable(node.getName());
        if (!(function instanceof Closure))
            throw new RuntimeSemanticException(node.getName() + " is not a function");
        final List<Object> arguments = new ArrayList<>();
        // Arguments are evaluated in the caller's context, left to right.
        for (Expression operand : node.getOperands())
            arguments.add(operand.visit(this));
        return ((Closure)function).call(arguments);
    }

    @Override
    public Object visit(final ExpressionReferenceNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return context.getVariable(node.getName());
    }

    @Override
    public Object visit(final AssignmentNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return assign(node);
    }

    @Override
    public Object visit(final ParenthesedExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return node.getOperand(0).visit(this);
    }

    // Folds of the list (or single value) one expression gives

    @Override
    public Object visit(final BinaryExpressionWithPcB logicalAndNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Folds reduce the list one operand gives; see fold for the empty and single-value cases.
        return fold("&&", logicalAndNode);
    }

    @Override
    public Object visit(final BinaryExpressionWithPcA addOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return fold("+", addOperationNode);
    }

    @Override
    public Object visit(final BinaryExpressionWithPcF divisionOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return fold("/", divisionOperationNode);
    }

    @Override
    public Object visit(final BinaryExpressionWithPcE subtractOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return fold("-", subtractOperationNode);
    }

    @Override
    public Object visit(final AssignExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return assign(node);
    }

    @Override
    public Object visit(final AssignOperationNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The left side must be a variable form; the old value is read before the right side is
        // evaluated, so with x=1, x += (x = 5) stores 6.
        final String name = variableName(node.getLeft());
        // A String on either side of + concatenates, so text appends work here too.
        final Object value = arithmetic(node.getOperator(), context.getVariable(name), node.getRight().visit(this));
        context.assign(name, value);
        return value;
    }

    @Override
    public Object visit(final ConditionalOperatorNode conditionalExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return conditional(conditionalExpressionNode);
    }

    @Override
    public Object visit(final NotNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Same rule as LogicalNotNode: the operand must be a Boolean.
        return !toBoolean(node.getOperand(0).visit(this));
    }

    @Override
    public Object visit(final IncrementExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Postfix: gives the value before the step.
        return step(node.getOperand(0), 1, false);
    }

    @Override
    public Object visit(final NegateExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return unary("-", node.getOperand(0).visit(this));
    }

    @Override
    public Object visit(final BinaryExpressionWithPcD prefixIncrementExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Prefix: gives the value after the step.
        return step(prefixIncrementExpressionNode.getExpression(), 1, true);
    }

    @Override
    public Object visit(final DecrementExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return step(node.getOperand(0), -1, false);
    }

    @Override
    public Object visit(final PrefixDecrementExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return step(node.getOperand(0), -1, true);
    }

    @Override
    public Object visit(final ConditionalTernaryExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return conditional(node);
    }

    @Override
    public Object visit(final BinaryExpressionWithPcC multiplyOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        return fold("*", multiplyOperationNode);
    }

    @Override
    public Object visit(final IndifferentExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Transparent: gives operand 0 as it is.
        return node.getOperand(0).visit(this);
    }

    @Override
    public Object visit(final PrefixDecrementOperationNode prefixDecrementExpressionNode2) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Prefix: gives the value after the step.
        return step(prefixDecrementExpressionNode2.getOperand(0), -1, true);
    }

    // Helpers

    private Object assign(final ExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Operand 0 is evaluated before the lookup, so it may itself declare the name, which is
        // then changed in place.
        final Object value = node.getOperand(0).visit(this);
        context.assign(node.getName(), value);
        return value;
    }

    /**
     * Shared by every declaration node: the lookup covers the whole chain and a stored null
     * counts, so an existing value wins and the default is never evaluated.
     */
    private Object declare(final ExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        if (context.isDefined(node.getName()))
            return context.getVariable(node.getName());
        final Object value = node.getOperandCount() > 0 ? node.getOperand(0).visit(this) : null;
        // setVariable, not assign: a new value lives in the current context, and any constant mark
        // there is cleared.
        context.setVariable(node.getName(), value);
        return value;
    }

    /**
     * For visits whose signature declares no semantic exceptions.
     */
    private Object declareUnchecked(final ExpressionNode node)
    {
        try
        {
            return declare(node);
        }
        catch (RuntimeSemanticException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The left side is checked before the right side is evaluated, so a bad target evaluates
     * nothing.
     */
    private Object bind(final BinaryOperationNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        final String name = variableName(node.getLeft());
        final Object value = node.getRight().visit(this);
        // Sets in the current context, shadowing rather than changing an enclosing name of the
        // same spelling.
        context.setVariable(name, value);
        return value;
    }

    private Object sequence(final ExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Gives the last statement's value, or null for an empty node.
        Object last = null;
        for (Expression statement : node.getOperands())
            last = statement.visit(this);
        return last;
    }

    /**
     * Evaluates the statements in a nested context and gives the names they declared there.
     */
    private Object block(final ExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The outer context is restored in finally, so an exception inside leaves this evaluator
        // on the outer one.
        final EvaluationContext outer = context;
        context = new EvaluationContext(outer);
        try
        {
            sequence(node);
            // Only names put in the nested context are returned: assign changes an outer name in
            // place, and that name is not in the result. Closures made inside keep the nested
            // context alive.
            return context.getLocalValues();
        }
        finally
        {
            context = outer;
        }
    }

    private Object structure(final ExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // A type Point holding {x=0, y=0} with a property y=5 gives {x=0, y=5}; keys keep the
        // type's order, then new properties follow.
        final Map<String, Object> object = new LinkedHashMap<>();
        if (node.getName() != null)
        {
            // An undefined name and a non-Map value both raise UnknownTypeNameException; a null
            // name builds the object from its properties alone.
            if (!context.isDefined(node.getName()) || !(context.getVariable(node.getName()) instanceof Map))
                throw new UnknownTypeNameException(node.getName());
            // Defaults are deep-copied so the new object never shares nested maps or lists with
            // the type; type keys become text through String.valueOf.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>)context.getVariable(node.getName())).entrySet())
                object.put(String.valueOf(entry.getKey()), deepCopy(entry.getValue()));
        }
        for (Expression operand : node.getOperands())
        {
            // Every operand must be an ExpressionNode with a name and operand 0;
            // ObjectPropertyNode's own visit is bypassed.
            final ExpressionNode property = (ExpressionNode)operand;
            object.put(property.getName(), property.getOperand(0).visit(this));
        }
        return object;
    }

    private Object conditional(final ExpressionNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The condition must be a Boolean; only the chosen branch is evaluated.
        if (toBoolean(node.getOperand(0).visit(this)))
            return node.getOperand(1).visit(this);
        // A false condition without operand 2 gives null.
        return node.getOperandCount() > 2 ? node.getOperand(2).visit(this) : null;
    }

    private Object step(final Expression target, final int delta, final boolean prefix) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // Only variable forms can be stepped; element and member access raise
        // ValueCannotBeChangedException.
        final String name = variableName(target);
        final Object old = context.getVariable(name);
        // Goes through arithmetic so an Integer stays Integer, a Long stays Long and a Double
        // gains 1.0; Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE.
        final Object value = arithmetic("+", number(old), Integer.valueOf(delta));
        context.assign(name, value);
        // With x=5, x++ gives 5 and ++x gives 6; both leave 6 behind.
        return prefix ? value : old;
    }

    private String variableName(final Expression target) throws ValueCannotBeChangedException
    {
        // Only these five node types name a variable; anything else raises
        // ValueCannotBeChangedException.
        if (target instanceof VariableAccessExpression || target instanceof UntypedLhsNode || target instanceof TypeHintLhsNode
            || target instanceof AnyLhsNode || target instanceof TypeHintFormalParameterNode)
            return ((ExpressionNode)target).getName();
        throw new ValueCannotBeChangedException("Only a variable can be changed");
    }

    private Object fold(final String operator, final UnaryOperationNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The operand gives a list or a single value, which becomes a one-element list; an array
        // is spread.
        final Object value = node.getExpression().visit(this);
        final List<Object> values = list(value);
        // Only an empty collection or array gets here, since list wraps every other value.
        if (values.isEmpty())
            throw new RuntimeSemanticException("No values to combine at " + node.getLocation());
        // Non-&& folds start from number of the first element, so a single non-number fails even
        // with nothing to combine.
        Object result = "&&".equals(operator) ? Boolean.valueOf(toBoolean(values.get(0))) : number(values.get(0));
        for (Object next : values.subList(1, values.size()))
            result = "&&".equals(operator) ? Boolean.valueOf((Boolean)result && toBoolean(next)) : arithmetic(operator, result, next);
        return result;
    }

    private Object binary(final String operator, final BinaryOperationNode node) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
    {
        // The left side is always evaluated first.
        final Object left = node.getLeft().visit(this);
        switch (operator)
        {
            case "&&":
                // The right side is evaluated only when needed; both sides must be Booleans.
                return toBoolean(left) && toBoolean(node.getRight().visit(this));
            case "||":
                return toBoolean(left) || toBoolean(node.getRight().visit(this));
            default:
                break;
        }
        // Every other operator evaluates both sides, left before right.
        final Object right = node.getRight().visit(this);
        switch (operator)
        {
            case "==":
                return equal(left, right);
            case "!=":
                return !equal(left, right);
            case "<":
                // Only integral operands, compared as long so Integer and Long mix: 3 < 4L is
                // true.
                return Long.compare(integral(left).longValue(), integral(right).longValue()) < 0;
            case "<=":
                return Long.compare(integral(left).longValue(), integral(right).longValue()) <= 0;
            case ">":
                return Long.compare(integral(left).longValue(), integral(right).longValue()) > 0;
            case ">=":
                return Long.compare(integral(left).longValue(), integral(right).longValue()) >= 0;
            default:
                return arithmetic(operator, left, right);
        }
    }

    private static Object arithmetic(final String operator, final Object left, final Object right) throws BadTypeCastException, RuntimeSemanticException
    {
        // A String on either side concatenates: "a" + 1 gives "a1", null + "a" gives "nulla".
        if ("+".equals(operator) && (left instanceof String || right instanceof String))
            return String.valueOf(left) + right;
        final Number a = number(left);
        final Number b = number(right);
        // Always a Double, even for integers: 2 ^ 3 gives 8.0.
        if ("^".equals(operator))
            return Math.pow(a.doubleValue(), b.doubleValue());
        // Both integral: computed in long; Short and Byte count as integral.
        if (isIntegral(a) && isIntegral(b))
        {
            final long x = a.longValue();
            final long y = b.longValue();
            // Checked only on the integral path; the double path gives Infinity or NaN instead.
            if (("/".equals(operator) || "%".equals(operator)) && y == 0)
                throw new RuntimeSemanticException("Division by zero");
            final long result;
            switch (operator)
            {
                case "+": result = x + y; break;
                case "-": result = x - y; break;
                case "*": result = x * y; break;
                case "/": result = x / y; break;
                // Java remainder keeps the sign of the dividend: -7 % 3 gives -1.
                case "%": result = x % y; break;
                default: throw new RuntimeSemanticException("Unknown operator " + operator);
            }
            // A Long on either side gives a Long; otherwise the result is narrowed to int, so
            // Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE and two Shorts give an Integer.
            if (a instanceof Long || b instanceof Long)
                return result;
            return (int)result;
        }
        // Mixed or non-integral numbers: 7 / 2 gives 3, 7 / 2.0 gives 3.5.
        final double x = a.doubleValue();
        final double y = b.doubleValue();
        switch (operator)
        {
            case "+": return x + y;
            case "-": return x - y;
            case "*": return x * y;
            case "/": return x / y;
            case "%": return x % y;
            default: throw new RuntimeSemanticException("Unknown operator " + operator);
        }
    }

    private static Object unary(final String operator, final Object value) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, RuntimeSemanticException
    {
        switch (operator)
        {
            case "-":
                if (!(value instanceof Number))
                    throw new ExpectedNumericValueInUnarayMinusException("Unary minus needs a number, not " + value);
                // Integer stays Integer; -Integer.MIN_VALUE stays Integer.MIN_VALUE.
                if (value instanceof Integer)
                    return -(Integer)value;
                // Long, Short and Byte all come back as Long, unlike arithmetic, which gives an
                // Integer for Short and Byte.
                if (isIntegral((Number)value))
                    return -((Number)value).longValue();
                return -((Number)value).doubleValue();
            case "+":
                // Returns the number unchanged; text fails with BadTypeCastException.
                return number(value);
            case "!":
                return !toBoolean(value);
            default:
                throw new RuntimeSemanticException("Unknown operator " + operator);
        }
    }

    private static Object member(final Object target, final String name) throws MemberAccessOnNullObjectException, RuntimeSemanticException
    {
        if (target == null)
            throw new MemberAccessOnNullObjectException("Member " + name + " accessed on null");
        // Maps are read by key and give null for a missing key.
        if (target instanceof Map)
            return ((Map<?, ?>)target).get(name);
        // An empty name fails at charAt(0). For velocity the candidates are getVelocity,
        // isVelocity, then velocity().
        final String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String candidate : new String[] { "get" + capitalized, "is" + capitalized, name })
        {
            try
            {
                // getMethod finds only public methods, inherited ones included; the first
                // candidate found wins.
                return target.getClass().getMethod(candidate).invoke(target);
            }
            catch (NoSuchMethodException e)
            {
                // try the next form of the name
            }
            catch (IllegalAccessException | InvocationTargetException e)
            {
                // An exception thrown by the getter itself ends here, folded into the message.
                throw new RuntimeSemanticException("Cannot read " + name + ": " + e);
            }
        }
        try
        {
            // Last resort: a public field of exactly that name.
            final Field field = target.getClass().getField(name);
            return field.get(target);
        }
        catch (NoSuchFieldException | IllegalAccessException e)
        {
            throw new RuntimeSemanticException("No member " + name + " in " + target.getClass().getName());
        }
    }

    @SuppressWarnings("unchecked")
    private static void setMember(final Object target, final String name, final Object value) throws MemberAccessOnNullObjectException, ValueCannotBeChangedException, RuntimeSemanticException
    {
        if (target == null)
            throw new MemberAccessOnNullObjectException("Member " + name + " assigned on null");
        // Maps get the key even when it is absent.
        if (target instanceof Map)
        {
            ((Map<Object, Object>)target).put(name, value);
            return;
        }
        final String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        // The first public one-argument setter in getMethods order wins; that order is
        // unspecified, so overloaded setters make the choice unpredictable.
        for (Method method : target.getClass().getMethods())
        {
            if (method.getName().equals(setter) && method.getParameterCount() == 1)
            {
                try
                {
                    method.invoke(target, value);
                    return;
                }
                catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e)
                {
                    // A value of the wrong type reaches here as IllegalArgumentException.
                    throw new RuntimeSemanticException("Cannot set " + name + ": " + e);
                }
            }
        }
        // Public fields are read by member but never written here, so a field without a setter
        // ends here.
        throw new ValueCannotBeChangedException("Member " + name + " of " + target.getClass().getName() + " cannot be changed");
    }

    private static Object element(final Object target, final Object index) throws BadTypeCastException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException
    {
        if (target == null)
            throw new MemberAccessOnNullObjectException("Element " + index + " accessed on null");
        // Maps use the index as the key as it is; in a hash map, Integer 1 does not find a Long 1
        // key.
        if (target instanceof Map)
            return ((Map<?, ?>)target).get(index);
        // Checked as long before narrowing, so a huge Long index fails on range rather than
        // wrapping.
        final long i = integral(index).longValue();
        final int size = target instanceof List ? ((List<?>)target).size()
            : target.getClass().isArray() ? Array.getLength(target)
            : target instanceof String ? ((String)target).length() : -1;
        // Only a List, an array or a String can be indexed.
        if (size < 0)
            throw new BadTypeCastException(target.getClass().getName() + " has no indexed elements");
        if (i < 0 || i >= size)
            throw new IndexedMemberAccessOutOfRangeException("Index " + i + " outside 0.." + (size - 1));
        if (target instanceof List)
            return ((List<?>)target).get((int)i);
        // A String element is a one-character String, not a char.
        if (target instanceof String)
            return String.valueOf(((String)target).charAt((int)i));
        // Primitive array elements come back boxed.
        return Array.get(target, (int)i);
    }

    private static Object deepCopy(final Object value)
    {
        // Nested maps and collections are copied, with map order kept; map keys, arrays and other
        // objects are shared.
        if (value instanceof Map)
        {
            final Map<Object, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>)value).entrySet())
                copy.put(entry.getKey(), deepCopy(entry.getValue()));
            return copy;
        }
        // Every Collection, sets included, becomes a list.
        if (value instanceof Collection)
        {
            final List<Object> copy = new ArrayList<>();
            for (Object element : (Collection<?>)value)
                copy.add(deepCopy(element));
            return copy;
        }
        return value;
    }

    private static boolean equal(final Object a, final Object b)
    {
        // Numbers compare by value across types: 1 equals 1L and 1 equals 1.0.
        if (a instanceof Number && b instanceof Number)
        {
            if (isIntegral((Number)a) && isIntegral((Number)b))
                return ((Number)a).longValue() == ((Number)b).longValue();
            return ((Number)a).doubleValue() == ((Number)b).doubleValue();
        }
        // Non-numbers use equals, so "1" never equals 1, and null equals only null.
        return Objects.equals(a, b);
    }

    private static boolean isIntegral(final Number value)
    {
        // BigInteger, BigDecimal and the atomic numbers count as non-integral and take the double
        // path.
        return value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte;
    }

    private static Number number(final Object value) throws BadTypeCastException
    {
        if (value instanceof Number)
            return (Number)value;
        throw new BadTypeCastException("Expected a number, not " + value);
    }

    private static Number integral(final Object value) throws BadTypeCastException
    {
        // Float and Double fail even when whole: 2.0 raises BadTypeCastException.
        if (value instanceof Number && isIntegral((Number)value))
            return (Number)value;
        throw new BadTypeCastException("Expected an integer, not " + value);
    }

    private static int toInt(final Object value) throws BadTypeCastException
    {
        // Narrowed without a range check: 4294967296L gives 0.
        return integral(value).intValue();
    }

    private static boolean toBoolean(final Object value) throws BadTypeCastException
    {
        // No truthiness: null, 0 and "true" all fail.
        if (value instanceof Boolean)
            return (Boolean)value;
        throw new BadTypeCastException("Expected a boolean, not " + value);
    }

    private static String string(final Object value) throws BadTypeCastException
    {
        // No conversion: numbers fail; StringValueFunction converts.
        if (value instanceof String)
            return (String)value;
        throw new BadTypeCastException("Expected a text, not " + value);
    }

    private static Number parse(final String text) throws BadTypeCastException
    {
        try
        {
            // A dot selects Double, otherwise Long: " 42 " gives 42L, "3.9" gives 3.9, "1e3" has
            // no dot and fails.
            return text.contains(".") ? (Number)Double.valueOf(text.trim()) : (Number)Long.valueOf(text.trim());
        }
        catch (NumberFormatException e)
        {
            throw new BadTypeCastException("Not a number: " + text);
        }
    }

    private static List<Object> list(final Object value)
    {
        final List<Object> values = new ArrayList<>();
        // Collections and arrays, primitive ones included, are spread one level; anything else,
        // null too, becomes a one-element list.
        if (value instanceof Collection)
            values.addAll((Collection<?>)value);
        else if (value != null && value.getClass().isArray())
        {
            for (int i = 0; i < Array.getLength(value); i++)
                values.add(Array.get(value, i));
        }
        else
            values.add(value);
        return values;
    }

    /**
     * A function value: formal parameter names and body, evaluated in a context nested in the one
     * the function was created in.
     */
    private static final class Closure
    {
        private final List<String> parameters;
        private final Expression body;
        private final EvaluationContext scope;

        Closure(final List<String> parameters, final Expression body, final EvaluationContext scope)
        {
            this.parameters = parameters;
            this.body = body;
            this.scope = scope;
        }

        Object call(final List<Object> arguments) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
        {
            // Arity must match exactly; there are no default arguments.
            if (arguments.size() != parameters.size())
                throw new RuntimeSemanticException("Expected " + parameters.size() + " arguments, got " + arguments.size());
            // Parameters live in a new context under the creation scope, so the body sees the
            // names visible where the lambda was evaluated, not the caller's; assigning an outer
            // name changes it in that scope.
            final EvaluationContext local = new EvaluationContext(scope);
            for (int i = 0; i < parameters.size(); i++)
                local.setVariable(parameters.get(i), arguments.get(i));
            final Frame frame = new Frame(local);
            // Pushed just before evaluation and popped in finally, so the stack stays balanced
            // when the body throws.
            ContextStack.push2(frame);
            try
            {
                // evaluate makes a fresh evaluator, so context swaps inside the body never touch
                // the caller's evaluator.
                return local.evaluate(body);
            }
            finally
            {
                ContextStack.pop(frame);
            }
        }
    }
}
