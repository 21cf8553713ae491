/*
 * Abstract control built on a ranged value proxy, which it hands straight to its superclass.
 */
package unnamed;

import com.drarovan.flt.control_surface.values.AbstractRangedValueProxy;

public abstract class RangedValueControl extends ValueProxyControl {
  protected RangedValueControl(AbstractRangedValueProxy proxy) {
    super(proxy);
  }
}
