package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.flt.prefs.Preferences;
import com.drarovan.ramona.core.ObjectFieldView;

import org.junit.jupiter.api.Test;

class DashboardSettingsWidgetTypeTest
{
    @Test
    void registeredKindCreatesWidgetWhosePreferencesAreWrittenAndReadById() throws Exception
    {
        Descriptors.registerAll();
        // Id 3152 must map to this kind, and the kind must create a PreferencesWidget.
        final DashboardSettingsWidgetType kind = (DashboardSettingsWidgetType) ParameterSource3.forId(3152);
        final PreferencesWidget widget = (PreferencesWidget) kind.create();
        final Preferences preferences = new Preferences();

        // 9299 addresses the preferences reference; reading it back gives the same object.
        kind.storeStructReference(widget, 9299, preferences);

        assertSame(preferences, kind.getReference((StatefulElement) widget, 9299));
        // expressions evaluated for the widget see its preferences under "preferences"
        assertSame(widget, ((ObjectFieldView) widget.getScope().getVariable("preferences")).getOwner());
        // An unknown id such as 1 is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> kind.getReference((StatefulElement) widget, 1));
    }
}
