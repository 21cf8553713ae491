package unnamed;

import com.drarovan.flt.control_surface.values.AbstractRangedValueProxy;

/**
 * A control that works on a value through its proxy.
 */
public abstract class ValueProxyControl {
    private final AbstractRangedValueProxy proxy;

    /**
     * The proxy is stored as given, null included, and never replaced.
     */
    protected ValueProxyControl(final AbstractRangedValueProxy proxy) {
        this.proxy = proxy;
    }

    public AbstractRangedValueProxy getProxy() {
        return proxy;
    }
}
