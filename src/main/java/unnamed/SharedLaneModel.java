/*
 * Builds a single SharedLaneModel from the application's lane model source on the first
 * getInstance call and returns it afterwards. Lanes are enabled by default and not exclusive. The
 * constructor is protected, so subclasses can also create instances.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class SharedLaneModel extends SharedLaneBase {

    private static SharedLaneModel instance;
    public static SharedLaneModel getInstance() {
        if (instance == null) {
            instance = new SharedLaneModel(Application.getInstance().getModelSources().getLaneSource());
        }
        return instance;
    }

    protected SharedLaneModel(ModelSource source) {
        super(source);
    }

    @Override
    protected boolean isLaneEnabledByDefault() {
        return true;
    }

    @Override
    protected boolean isLaneExclusive() {
        return false;
    }

}
