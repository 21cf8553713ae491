/*
 * Controller whose constructor only passes a ViewModel provider to BaseController.
 */
package unnamed;

public class ClipStoreView extends BaseController
{
  public ClipStoreView( final ViewModel provider )
  {
    super( provider );
  }
}
