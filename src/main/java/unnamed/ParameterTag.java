/*
 * Marker interface adding no members beyond ParameterVisitor and Parameterized3.
 */
package unnamed;

public interface ParameterTag extends ParameterVisitor {

}
