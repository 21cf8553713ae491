package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.drarovan.flt.app.Application;
import org.junit.jupiter.api.Test;

class SelectionModelsTest
{
    @Test
    void selectionsWorkOnTheApplicationsModels()
    {
        final SelectionModels models = Application.getInstance().getSelectionModels();
        assertSame(models.getGrid(), GridSelection.getInstance().getSelectionSource());
        assertSame(models.getDevices(), DeviceSelection.getInstance().getSelectionSource());
        assertSame(GridSelection.getInstance(), GridSelection.getInstance());
    }

    @Test
    void deviceMenuOffersHelpOnlyInTheFullMenu()
    {
        final MenuContext context = new MenuContext()
        {
        };
        final ActionMenu full = new ActionMenu();
        DeviceSelection.getInstance().addMenuItems(full, context, false);
        final ActionMenu button = new ActionMenu();
        DeviceSelection.getInstance().addMenuItems(button, context, true);

        assertTrue(full.getItems().stream().anyMatch(item -> item.getAction() == Commands.HELP));
        assertFalse(button.getItems().stream().anyMatch(item -> item.getAction() == Commands.HELP));
        assertTrue(button.getItems().stream().anyMatch(item -> item.getAction() == DeviceSelection.LOAD_DEFAULT_PRESET));
    }
}
