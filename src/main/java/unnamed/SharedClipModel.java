/*
 * Builds a single SharedClipModel from the application's clip model source on the first
 * getInstance call and returns it afterwards. It reports itself as enabled by default and not
 * exclusive. The private constructor blocks other instances.
 */
package unnamed;

import com.drarovan.flt.app.Application;

public class SharedClipModel extends SharedClipBase {

    private static SharedClipModel instance;
    public static SharedClipModel getInstance() {
        if (instance == null) {
            instance = new SharedClipModel(Application.getInstance().getModelSources().getClipSource());
        }
        return instance;
    }

    private SharedClipModel(ModelSource source) {
        super(source);
    }

    @Override
    protected boolean isEnabledByDefault() {
        return true;
    }

    @Override
    protected boolean isExclusive() {
        return false;
    }

}
