package unnamed;

import com.drarovan.flt.widget.core.device.NavMode;

/**
 * A device panel widget: it can be copied as the navigation mode it stands for.
 */
public interface WidgetApi
{
    /**
     * The copy is given as a NavMode rather than a widget.
     */
    NavMode copy();
}
