/*
 * Controller whose constructor only passes a ClipStore provider to BaseController.
 */
package unnamed;

public class ClipStoreBinding extends BaseController
{
  public ClipStoreBinding( final ClipStore provider )
  {
    super( provider );
  }
}
