/*
 * ANTLR parse-tree context for rule index 7, with a TermContext left child, Term condition and
 * right fields, and an Expression slot.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

import com.drarovan.ramona.expression.Expression;

public class TermContext extends ParserRuleContext {
    public TermContext left; 
    public Term condition, right;
    public Expression expression;

    public TermContext(ParserRuleContext parent, int invokingStateNumber) {
        super(parent, invokingStateNumber);
    }
    
    @Override public int getRuleIndex() { return 7; }
}
