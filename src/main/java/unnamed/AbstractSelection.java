/*
 * Abstract selection base whose constructor only forwards its track to SelectionBase.
 */
package unnamed;

public abstract class AbstractSelection extends SelectionBase
{

  public AbstractSelection( Track clip )
  {
    super( clip );
  }
}
