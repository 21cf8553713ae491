/*
 * Declares no members of its own; it only extends ParameterObject.
 */
package unnamed;

public interface ParameterContract extends ParameterObject
{
	
}
