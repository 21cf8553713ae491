package unnamed;

import com.drarovan.flt.app.Application;
import com.drarovan.flt.widget.theme.WidgetTheme;

/**
 * An item shown with a header; it takes the header's text styles from the program's theme.
 */
public interface Headered
{
    /**
     * Looked up on every call rather than cached, so it always follows the application's current
     * theme.
     */
    default WidgetTheme getTheme()
    {
        return Application.getInstance().getTheme();
    }
}
