/*
 * Interface that declares no members of its own beyond those of Base.
 */
package unnamed;

public interface Selectable
  extends Base
{

}
