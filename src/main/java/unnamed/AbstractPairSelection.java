/*
 * Abstract selection base whose constructor only forwards its track to PairBase.
 */
package unnamed;

public abstract class AbstractPairSelection extends PairBase
{

  protected AbstractPairSelection( Track clip )
  {
    super( clip );
  }
}
