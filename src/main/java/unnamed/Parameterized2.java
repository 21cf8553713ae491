/*
 * Declares no members of its own and adds nothing beyond what Named requires.
 */
package unnamed;

public interface Parameterized2 extends Named
{
}
