/*
 * Shared project selection, created on the first getInstance call from the application's project
 * selection model and reused on every later call.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class ProjectSelection extends SingleSelection
{

  protected ProjectSelection( Host provider )
  {
    super( provider );
  }


  public static ProjectSelection getInstance()
  {
    if ( instance == null )
    {
      instance = new ProjectSelection( Application.getInstance().getSelectionModels()
        .getProjects() );

    }
    return instance;
  }

  private static ProjectSelection instance;
}
