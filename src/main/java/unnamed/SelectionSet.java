/*
 * Interface that adds no members to SelectionSetBase.
 */
package unnamed;

public interface SelectionSet
  extends SelectionSetBase
{
}
