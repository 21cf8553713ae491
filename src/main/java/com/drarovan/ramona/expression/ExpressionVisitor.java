/*
 * Declares the visit overloads through which each node class of the expression language is handed
 * to an implementing pass, and each overload returns an untyped Object result. Java picks among
 * same-named overloads at compile time from the argument's declared type, so a call reaches a node
 * class's overload only where the argument is held under that type; parameter names play no part.
 * Most overloads declare the six exceptions imported from the eval package. Some declare none, the
 * NoteNode overload declares only MemberAccessOnNullObjectException, and the ObjectStructureNode
 * overload also declares UnknownTypeNameException. The interface holds no state and sets no call
 * order, and with this many abstract methods it cannot be implemented by a lambda.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

import unnamed.ConditionalTernaryExpressionNode;
import unnamed.ArrayAccessNode;
import unnamed.IntValueFunctionNode;
import unnamed.IndifferentExpressionNode;
import unnamed.DecrementExpressionNode;
import unnamed.StrictLongValueFunctionNode;
import unnamed.LongValueFunctionNode;
import unnamed.StrictFloatValueFunctionNode;
import unnamed.FloatValueFunctionNode;
import unnamed.AssignOperationNode;
import unnamed.AssignExpressionNode;
import unnamed.DeepCopyFunctionNode;
import unnamed.FailOnUsageFunctionNode;
import unnamed.StrictIntValueFunctionNode;
import unnamed.ShallowCopyFunctionNode;
import unnamed.IndexedFieldAccessNode;
import unnamed.PrefixDecrementOperationNode;
import unnamed.IntJoinFunction;
import unnamed.StringJoinFunction;
import unnamed.IncrementExpressionNode;
import unnamed.PrefixDecrementExpressionNode;
import unnamed.LogicalNotNode;
import unnamed.FieldNode;
import unnamed.UdpJoinFunction;
import unnamed.NegateExpressionNode;
import unnamed.ParenthesedExpressionNode;
import unnamed.AssignmentNode;
import unnamed.NoteVelocityBinding;
import unnamed.NoteKeyNumber;
import unnamed.MessageDataNode;
import unnamed.NoteValueBinding;
import unnamed.SavedContextNode;
import unnamed.MessageNode;
import unnamed.MidiValueAccessNode;
import unnamed.MidiKeyNumberNode;
import unnamed.TimeNode;
import unnamed.NotNode;
import unnamed.TypedBinaryExpressionA;
import unnamed.BinaryExpressionB;
import unnamed.BinaryExpressionC;
import unnamed.BinaryExpressionD;
import unnamed.BinaryExpressionE;
import unnamed.BinaryExpressionF;
import unnamed.BinaryExpressionWithPcA;
import unnamed.BinaryExpressionWithPcB;
import unnamed.TypedBinaryExpressionB;
import unnamed.TypedBinaryExpressionC;
import unnamed.BinaryExpressionG;
import unnamed.BinaryExpressionH;
import unnamed.BinaryExpressionWithPcC;
import unnamed.BinaryExpressionWithPcD;
import unnamed.BinaryExpressionI;
import unnamed.BinaryExpressionJ;
import unnamed.BinaryExpressionK;
import unnamed.BinaryExpressionL;
import unnamed.BinaryExpressionWithPcE;
import unnamed.BinaryExpressionWithPcF;
import unnamed.UnaryOperationNode;
import unnamed.EqualsOperationNode;
import unnamed.LogicalOrNode;
import unnamed.NotEqualsOperationNode;
import unnamed.BindableValueNode;
import unnamed.FinallyNode;
import unnamed.BlockStatementsNode;
import unnamed.LambdaNode;
import unnamed.ConditionalOperatorNode;
import unnamed.NullBindingNode;
import unnamed.NoteBinding;
import unnamed.CcBinding;
import unnamed.MessageBindingNode;
import unnamed.ChannelPressureBinding;
import unnamed.PitchBendBinding;
import unnamed.StringSubStringFunction;
import unnamed.LiteralValueNode;
import unnamed.CollectionAccessNode;
import unnamed.ConstructorNode;
import unnamed.BinaryOperationNode;
import unnamed.InitializerNode;
import unnamed.ArrayLiteralNode;
import unnamed.MapLiteralNode;
import unnamed.ExpressionReferenceNode;
import unnamed.FunctionAccessExpressionNode;
import unnamed.VariableAccessExpression;
import unnamed.PropertyAccessExpressionNode;
import unnamed.TypedValueNode;
import unnamed.PropertyAssignmentNode;
import unnamed.ValueAccessNode;
import unnamed.StringValueFunction;
import unnamed.StringUpperCaseFunction;
import unnamed.StringLowerCaseFunction;
import unnamed.StringBeginsWithFunction;
import unnamed.StringIndexOfFunction;
import unnamed.StringPrefixFunction;
import unnamed.StringLengthFunction;
import unnamed.StringPadFunction;

/**
 * Visitor over the nodes of the expression language, with one overload per node type.
 */
public interface ExpressionVisitor
{
    /**
     * Declares no exceptions, so an implementation may not throw a checked exception from here,
     * and any failure must leave as an unchecked one. The final on the parameter is not part of
     * the method signature, and implementing methods may declare their parameter without it.
     */
    Object visit(final ScriptInputAssignmentNode scriptInputAssignmentNode);

    /**
     * Implementing methods may declare any subset of these six exceptions, or none, but may not
     * add another checked exception. Callers that hold the visitor as this interface type must
     * still handle or declare whichever of the six are checked, even where the concrete class
     * narrows its list.
     */
    Object visit(MandatoryAssignmentNode mandatoryAssignmentNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Separate from the OptionalAssignmentNode overload below. If one of these two node classes
     * extends the other, a reference declared as the parent type selects the parent's overload at
     * compile time, whatever class the object has at runtime.
     */
    Object visit(OptionalPrimitiveAssignmentNode optionalPrimitiveAssignmentNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * The declared result is Object, so a primitive returned by an implementation arrives boxed
     * and the caller must cast it. A wrong cast fails with ClassCastException, and unboxing a null
     * result fails with NullPointerException.
     */
    Object visit(OptionalAssignmentNode optionalAssignmentNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Adding an exception to this throws clause, or to any other, obliges each caller that invokes
     * the overload through this interface to handle it if it is checked. Removing a checked one
     * obliges each implementing method that still declares it to drop it too.
     */
    Object visit(RedefinedAssignmentNode redefinedAssignmentNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * A null held in a variable declared as AggregateAssignmentNode still compiles and selects
     * this overload by its declared type, so the implementation receives null and has to reject or
     * tolerate it.
     */
    Object visit(AggregateAssignmentNode aggregateAssignmentNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Declares no exceptions. An implementation here that visits child nodes through overloads
     * declaring the six eval exceptions has to catch whichever of them are checked, or rethrow
     * them wrapped in an unchecked exception.
     */
    Object visit(PropertyBlockContinuationNode propertyBlockContinuationNode);

    /**
     * Declares the six exceptions, while the PropertyBlockContinuationNode overload declares none.
     * Moving logic from this implementation into that one therefore changes which exceptions can
     * leave it without wrapping.
     */
    Object visit(PropertyBlockNode propertyBlockNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * No exceptions are declared. As with the other overloads the result type is Object, so what a
     * SettingsNode visit returns is fixed only by each implementation and must be agreed with its
     * callers.
     */
    Object visit(SettingsNode settingsNode);

    /**
     * ConditionalNode, ConditionalExpressionNode and ConditionalOperatorNode are three separate
     * parameter types with three separate overloads. Each node reaches the one that matches the
     * argument's declared type.
     */
    Object visit(ConditionalNode conditionalNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Unlike the ConditionalNode and ConditionalOperatorNode overloads, this one declares no
     * exceptions, so its implementation cannot pass on checked failures from nested visits.
     */
    Object visit(ConditionalExpressionNode conditionalExpressionNode);

    /**
     * The four case-related overloads for CaseNode, DefaultNode, CaseWithoutRhsNode and
     * CaseRhsNode declare the same six exceptions. An implementation can call one from another and
     * let failures propagate without extra handlers.
     */
    Object visit(CaseNode caseNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(DefaultNode defaultNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(CaseWithoutRhsNode caseWithoutRhsNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(CaseRhsNode caseRhsNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Declares no exceptions, whereas the InputNode overload that follows declares the six.
     */
    Object visit(InputParameterNode inputParameterNode);

    Object visit(InputNode inputNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(SliderOrPinNode sliderOrPinNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * SliderParameterNode declares nothing, while DiscreteSliderParameterNode and
     * MomentaryParameterNode declare the six exceptions. An exception-throwing helper shared by
     * all three implementations needs a catch in this one.
     */
    Object visit(SliderParameterNode sliderParameterNode);

    Object visit(DiscreteSliderParameterNode discreteSliderParameterNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(MomentaryParameterNode momentaryParameterNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * The parameter name routingNode does not match its type RoutingMode. Only the type takes part
     * in overload selection, and implementations may name the parameter as they like.
     */
    Object visit(RoutingMode routingNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(NumberInputNode numberInputNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(SingleMessageSourceNode singleMessageSourceNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(MultiMessageOutputNode multiMessageOutputNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * TargetNode declares the six exceptions, while its companion overloads for TargetMerge and
     * TargetSelect declare none.
     */
    Object visit(TargetNode targetNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Declares no exceptions, so implementation code here is limited to unchecked failures.
     */
    Object visit(TargetMerge targetMerge);

    /**
     * Follows the same exception rule as the TargetMerge overload: nothing is declared.
     */
    Object visit(TargetSelect targetSelect);

    Object visit(MidiNoteMessageOutputNode midiNoteMessageOutputNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(MessageValueAssignmentNode messageValueAssignmentNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * An implementing method may narrow the return type from Object to a subtype, since Java
     * permits covariant returns. Callers that go through this interface still see Object.
     */
    Object visit(OutputStatementNode outputStatementNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(PropertyAssignmentNode propertyAssignmentNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Declares only MemberAccessOnNullObjectException. If the other five are checked, the NoteNode
     * implementation may not throw them and must catch or wrap any that reach it from nested
     * visits.
     */
    Object visit(NoteNode noteNode) throws MemberAccessOnNullObjectException;

    /**
     * Declares no exceptions, unlike the ShallowCopyFunctionNode and DeepCopyFunctionNode
     * overloads, which declare the six.
     */
    Object visit(ParameterCopy2 copyNode);

    /**
     * Interface methods are implicitly public and abstract, so each implementing method, this one
     * included, must be declared public or the class will not compile.
     */
    Object visit(LambdaNode lambdaNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(TimeNode timeNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(SavedContextNode savedContextNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(DefaultContext defaultContext) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ContextNode contextNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * FieldNode and IndexedFieldAccessNode have separate overloads. Which one runs depends on the
     * declared type at the call site, not on the runtime class of the argument.
     */
    Object visit(FieldNode fieldNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(IndexedFieldAccessNode indexedFieldAccessNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(MessageNode messageNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(MidiValueAccessNode midiValueAccessNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(MidiKeyNumberNode midiKeyNumberNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(TypedValueNode typedValueNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BindableValueNode bindableValueNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(TargetValueAccessNode targetValueAccessNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ValueAccessNode valueAccessNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(NullBindingNode nullBindingNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(NoteKeyNumber noteKeyNumber) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(NoteValueBinding noteValueBinding) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(NoteVelocityBinding noteVelocityBinding) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * NoteKeyNumber, NoteValueBinding, NoteVelocityBinding and NoteBinding are four separate
     * overloads with identical throws clauses. A further binding class would need its own overload
     * and a body in each concrete implementing class.
     */
    Object visit(NoteBinding noteBinding) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(MessageDataNode messageDataNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(MessageBindingNode messageBindingNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(CcBinding ccBinding) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(PitchBendBinding pitchBendBinding) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ChannelPressureBinding channelPressureBinding) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * The parameter name bindingNode does not match the type TypedBinaryExpressionA, and overload
     * selection follows the type. To find where a node class is handled, search implementations by
     * parameter type rather than by parameter name.
     */
    Object visit(TypedBinaryExpressionA bindingNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(TypedBinaryExpressionC typedBindingNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(LiteralValueNode literalValueNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(TypedBinaryExpressionB anyTypeValueNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * The lettered binary expression overloads appear out of letter order, and their parameter
     * names are unrelated to the letters. Neither affects which overload a call selects, which
     * depends on parameter type alone.
     */
    Object visit(BinaryExpressionB addOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionG moduloOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionD subtractOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionC multiplyOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionF divisionOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionE powerOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * If any lettered binary expression class extends BinaryOperationNode, a reference declared as
     * BinaryOperationNode reaches this overload rather than the lettered one. Callers holding the
     * general type must cast to reach a more specific overload.
     */
    Object visit(BinaryOperationNode binaryOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * LogicalNotNode and NotNode, visited further down, are separate parameter types, so they are
     * separate overloads that each need an implementation.
     */
    Object visit(LogicalNotNode logicalNotNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(EqualsOperationNode equalsOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(NotEqualsOperationNode notEqualsOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(UnaryOperationNode unaryOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Shares the parameter name logicalAndNode with the BinaryExpressionWithPcB overload. The two
     * are distinct methods because their parameter types differ, and a class implementing one must
     * implement the other as well.
     */
    Object visit(BinaryExpressionH logicalAndNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(LogicalOrNode logicalOrNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionJ integerLessThanNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionI integerLessThanOrEqualsNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionL integerGreaterThanNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionK integerGreaterThanOrEqualsNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(FinallyNode finallyNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ArrayAccessNode arrayAccessNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(FailOnUsageFunctionNode failOnUsageFunctionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ShallowCopyFunctionNode shallowCopyFunctionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(DeepCopyFunctionNode deepCopyFunctionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Each strict and non-strict pair, such as IntValueFunctionNode and
     * StrictIntValueFunctionNode, is two separate overloads. Their implementations are separate
     * methods, so changing one leaves the other as it was.
     */
    Object visit(IntValueFunctionNode intValueFunctionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StrictIntValueFunctionNode strictIntValueFunctionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(LongValueFunctionNode longValueFunctionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StrictLongValueFunctionNode strictLongValueFunctionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(FloatValueFunctionNode floatValueFunctionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StrictFloatValueFunctionNode strictFloatValueFunctionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Each string function class has its own overload, so an implementation writes one body per
     * class. Shared logic has to go into a helper that those bodies call.
     */
    Object visit(StringValueFunction stringValueFunction) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StringPrefixFunction stringPrefixFunction) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StringLowerCaseFunction stringLowerCaseFunction) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StringUpperCaseFunction stringUpperCaseFunction) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StringIndexOfFunction stringIndexOfFunction) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StringBeginsWithFunction stringBeginsWithFunction) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StringSubStringFunction stringSubStringFunction) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StringPadFunction stringPadFunction) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StringLengthFunction stringLengthFunction) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * IntJoinFunction, StringJoinFunction and UdpJoinFunction each have an overload with the six
     * exceptions, so a caller visiting any of them through this interface handles the same
     * exception set.
     */
    Object visit(IntJoinFunction intJoinFunction) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(StringJoinFunction stringJoinFunction) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(UdpJoinFunction udpJoinFunction) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * This is the only overload that also declares UnknownTypeNameException. A caller that handles
     * just the common six must add a handler, if that exception is checked, where it visits an
     * ObjectStructureNode.
     */
    Object visit(ObjectStructureNode objectStructureNode) throws UnknownTypeNameException, BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * Declares no exceptions, unlike the ObjectStructureNode overload above it, so failures met
     * while visiting an ObjectPropertyNode can only leave as unchecked exceptions.
     */
    Object visit(ObjectPropertyNode objectPropertyNode);

    /**
     * The ArrayLiteralNode and MapLiteralNode overloads declare the six exceptions and return
     * Object. Whatever value an implementation builds reaches callers untyped and must be cast
     * before use.
     */
    Object visit(ArrayLiteralNode arrayLiteralNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(MapLiteralNode mapLiteralNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * This overload and the next three, for TypeHintLhsNode, UntypedLhsNode and AnyLhsNode,
     * declare no exceptions, so their implementations cannot forward checked failures.
     */
    Object visit(TypeHintFormalParameterNode typeHintFormalParameterNode);

    Object visit(TypeHintLhsNode typeHintLhsNode);

    Object visit(UntypedLhsNode untypedLhsNode);

    Object visit(AnyLhsNode anyLhsNode);

    Object visit(BlockStatementsNode blockStatementsNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(InitializerNode initializerNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ConstructorNode constructorNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(CollectionAccessNode collectionAccessNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * The interface has no type parameter, so this overload, like the rest, returns Object. A pass
     * wanting a typed result must cast or wrap it, and a mismatch shows only at runtime.
     */
    Object visit(VariableAccessExpression variableAccessExpression) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(PropertyAccessExpressionNode propertyAccessExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(FunctionAccessExpressionNode functionAccessExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ExpressionReferenceNode expressionReferenceNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * AssignmentNode, AssignExpressionNode and AssignOperationNode, together with the earlier
     * assignment-node overloads, are distinct parameter types. An implementation must supply a
     * body for each even where they share logic.
     */
    Object visit(AssignmentNode assignmentNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ParenthesedExpressionNode parenthesedExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionWithPcB logicalAndNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionWithPcA addOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionWithPcF divisionOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionWithPcE subtractOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(AssignExpressionNode assignExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(AssignOperationNode assignOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * The parameter is named conditionalExpressionNode, but its type is ConditionalOperatorNode,
     * not ConditionalExpressionNode. This overload declares the six exceptions, while the
     * ConditionalExpressionNode overload declares none.
     */
    Object visit(ConditionalOperatorNode conditionalExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(NotNode notNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(IncrementExpressionNode incrementExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(NegateExpressionNode negateExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * The parameter name prefixIncrementExpressionNode does not change the type
     * BinaryExpressionWithPcD. A call passing a reference of that type reaches this overload.
     */
    Object visit(BinaryExpressionWithPcD prefixIncrementExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(DecrementExpressionNode decrementExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * PrefixDecrementExpressionNode and PrefixDecrementOperationNode, the last overload, are
     * different parameter types. A call picks between them by declared type, so the two
     * implementations may diverge without affecting each other.
     */
    Object visit(PrefixDecrementExpressionNode prefixDecrementExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(ConditionalTernaryExpressionNode conditionalTernaryExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(BinaryExpressionWithPcC multiplyOperationNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    Object visit(IndifferentExpressionNode indifferentExpressionNode) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;

    /**
     * A new node class needs its own overload added here. No method in this interface has a
     * default body, so each concrete implementing class must then implement it, unless the new
     * method is given a default body that existing implementations inherit.
     */
    Object visit(PrefixDecrementOperationNode prefixDecrementExpressionNode2) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException;
}
