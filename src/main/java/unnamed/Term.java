package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * An expression that the parser reads as a term of a larger expression.
 */
public interface Term extends Expression
{
}
