/*
 * Builds a single SharedArrangerModel from the application's arranger model source on the first
 * getInstance call and returns it afterwards. The private constructor blocks other instances.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class SharedArrangerModel extends SharedModelBase {

    private static SharedArrangerModel instance;
    public static SharedArrangerModel getInstance() {
        if (instance == null) {
            instance = new SharedArrangerModel(Application.getInstance().getModelSources().getArrangerSource());
        }
        return instance;
    }

    private SharedArrangerModel(ModelSource source) {
        super(source);
    }
}
