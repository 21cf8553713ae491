/*
 * Abstract selection over a host that is shown as "Item" and owns the generic item context key.
 */
package unnamed;

public abstract class ItemSelection extends BaseSelection
{

  public ItemSelection( Host host )
  {
    super( host );
  }


  public String getDisplayName() { return "Item"; }


  public static final ContextKey ITEM_SELECTION = new ContextKey( "item_selection" );
}
