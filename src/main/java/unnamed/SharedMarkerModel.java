/*
 * Builds a single SharedMarkerModel from the application's marker model source on the first
 * getInstance call and returns it afterwards. The private constructor blocks other instances.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class SharedMarkerModel extends SharedMarkerBase {

    private static SharedMarkerModel instance;

    public static SharedMarkerModel getInstance() {
        if (instance == null) {
            instance = new SharedMarkerModel(Application.getInstance().getModelSources().getMarkerSource());
        }
        return instance;
    }

    private SharedMarkerModel(ModelSource source) {
        super(source);
    }
}
