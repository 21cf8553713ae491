/*
 * ANTLR parse-tree context for rule index 6, carrying left and right operand children, a
 * TermContext condition and an Expression slot.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

import com.drarovan.ramona.expression.Expression;

public class OperandContext extends ParserRuleContext {
    public OperandContext left,right;
    public TermContext condition;
    public Expression expression;

    public OperandContext(ParserRuleContext parent, int invokingStateNumber) {
        super(parent, invokingStateNumber);
    }
    
    @Override public int getRuleIndex() { return 6; }
}
