/*
 * Builds a single SharedTrackModel from the application's track model source on the first
 * getInstance call and returns it afterwards. The private constructor blocks other instances.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class SharedTrackModel extends SharedBaseModel {

    private static SharedTrackModel instance;
    public static SharedTrackModel getInstance() {
        if (instance == null) {
            instance = new SharedTrackModel(Application.getInstance().getModelSources().getTrackSource());
        }
        return instance;
    }

    private SharedTrackModel(ModelSource source) {
        super(source);
    }
}
