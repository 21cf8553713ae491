/*
 * Builds a DefaultLayer through createDefault, which runs preparation, initialization and finish
 * in that order before returning it.
 */
package unnamed;

import com.drarovan.flt.document.core.master.Preconditions;

public class DefaultLayer extends AbstractParameter49
        implements LayerFactory {
    public static DefaultLayer createDefault() {
        DefaultLayer localDefaultLayer = new DefaultLayer();
        localDefaultLayer.initialize3();
        localDefaultLayer.finish();
        assert (Preconditions.holds(localDefaultLayer.isValid()));
        return localDefaultLayer;
    }

    protected DefaultLayer() {
    }

    /**
     * Final, so subclasses cannot change the order of super.prepare before initialize.
     */
    protected final void initialize3() {
        super.prepare();
        initialize();
    }
}
