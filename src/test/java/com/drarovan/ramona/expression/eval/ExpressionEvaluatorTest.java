package com.drarovan.ramona.expression.eval;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.expression.UntypedLhsNode;

import unnamed.ArrayAccessNode;
import unnamed.ArrayLiteralNode;
import unnamed.AssignmentNode;
import unnamed.BinaryExpressionB;
import unnamed.BinaryExpressionC;
import unnamed.BinaryExpressionD;
import unnamed.BinaryExpressionH;
import unnamed.BinaryExpressionI;
import unnamed.BinaryExpressionL;
import unnamed.EqualsOperationNode;
import unnamed.FunctionAccessExpressionNode;
import unnamed.LambdaNode;
import unnamed.LiteralValueNode;
import unnamed.NegateExpressionNode;
import unnamed.PropertyAccessExpressionNode;
import unnamed.StrictIntValueFunctionNode;
import unnamed.VariableAccessExpression;

class ExpressionEvaluatorTest
{
    private static LiteralValueNode lit(final Object value)
    {
        return new LiteralValueNode(value);
    }

    private static VariableAccessExpression var(final String name)
    {
        return new VariableAccessExpression(name);
    }

    @Test
    void evaluatesArithmeticComparisonLogicAndMemberAccess() throws Exception
    {
        final EvaluationContext context = new EvaluationContext();
        context.setVariable("a", 4);
        // Member access on a Map value reads the entry under the member's name.
        context.setVariable("device", Map.of("name", "Poly"));

        // a + 2 * 3 - 1, with precedence given by the tree
        assertEquals(9, context.evaluate(new BinaryExpressionD(new BinaryExpressionB(var("a"), new BinaryExpressionC(lit(2), lit(3))), lit(1))));
        // (a + 2 * 3 <= 10) && device.name == "Poly"
        assertEquals(true, context.evaluate(new BinaryExpressionH(
            new BinaryExpressionI(new BinaryExpressionB(var("a"), new BinaryExpressionC(lit(2), lit(3))), lit(10)),
            new EqualsOperationNode(new PropertyAccessExpressionNode("name", var("device")), lit("Poly")))));
        // With a equal to 4, this comparison evaluates to false.
        assertEquals(false, context.evaluate(new BinaryExpressionL(var("a"), lit(4))));
    }

    @Test
    void memberAccessOnNullAndBadCastFail()
    {
        final EvaluationContext context = new EvaluationContext();
        context.setVariable("device", null);
        // Member access on a null value throws a dedicated exception, not NullPointerException.
        assertThrows(MemberAccessOnNullObjectException.class, () -> context.evaluate(new PropertyAccessExpressionNode("name", var("device"))));
        // The strict int conversion refuses the string "12" instead of parsing it.
        assertThrows(BadTypeCastException.class, () -> context.evaluate(new StrictIntValueFunctionNode(lit("12"))));
        assertThrows(ExpectedNumericValueInUnarayMinusException.class, () -> context.evaluate(new NegateExpressionNode(lit("x"))));
        // Index 2 is past the end of a two-element array, whose valid indexes are 0 and 1.
        assertThrows(IndexedMemberAccessOutOfRangeException.class, () -> context.evaluate(new ArrayAccessNode(new ArrayLiteralNode(lit(1), lit(2)), lit(2))));
    }

    @Test
    void definedNamesCannotBeAssignedButVariablesCan() throws Exception
    {
        final EvaluationContext context = new EvaluationContext();
        // define makes a name read-only, while setVariable makes one that can be assigned.
        context.define("grid", "view");
        context.setVariable("device", "ref");
        assertThrows(ValueCannotBeChangedException.class, () -> context.evaluate(new AssignmentNode("grid", lit(1))));
        // An assignment evaluates to the value it assigns.
        assertEquals(1, context.evaluate(new AssignmentNode("device", lit(1))));
        assertEquals(1, context.getVariable("device"));
    }

    @Test
    void callsFunctionValuesInANestedContext() throws Exception
    {
        final EvaluationContext context = new EvaluationContext();
        // The lambda is stored as a function value under "inc".
        context.evaluate(new AssignmentNode("inc", new LambdaNode(new UntypedLhsNode("x"), new BinaryExpressionB(var("x"), lit(1)))));
        assertEquals(42, context.evaluate(new FunctionAccessExpressionNode("inc", lit(41))));
        // The parameter x is bound only in the call's nested context, so it is gone afterwards.
        assertEquals(false, context.isDefined("x"));
    }
}
