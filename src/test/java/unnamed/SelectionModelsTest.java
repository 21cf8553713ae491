package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.flt.app.Application;
import java.util.List;
import org.junit.jupiter.api.Test;

class SelectionModelsTest
{
    @Test
    void selectionsWorkOnTheApplicationsModels()
    {
        // The selection singletons must read from the application's own models.
        final SelectionModels models = Application.getInstance().getSelectionModels();
        assertSame(models.getGrid(), GridSelection.getInstance().getSelectionSource());
        assertSame(models.getDevices(), DeviceSelection.getInstance().getSelectionSource());
        // getInstance returns the same object every time.
        assertSame(GridSelection.getInstance(), GridSelection.getInstance());
    }

    @Test
    void aClipUnderTheTimeSelectionIsFadedInByItsEditMode()
    {
        final Application application = Application.getInstance();
        final Document document = application.getActiveDocument();
        final ArrangerLane lane = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO);
        document.getRootGroup().addTrack(lane);
        // The clip starts at 1.0.
        final AudioEvent clip = new AudioEvent(1.0, 6.0);
        lane.getContent().getTimeline().addEvent(clip);

        final SelectionState selection = application.getSelectionModels().getTimeSelection();
        selection.setEditMode(ArrangerClipTimeSelection.getInstance());
        selection.setItems(List.of(lane));
        // A zero-width time selection at 3.0 marks the fade point.
        selection.setRange(3.0, 3.0);
        // The fade-in runs from the clip start to the selection: 3.0 − 1.0 = 2.0, and the fade-out
        // is untouched.
        selection.fadeInToHere();

        assertEquals(2.0, clip.getFadeInLength());
        assertEquals(0.0, clip.getFadeOutLength());
    }

    @Test
    void deviceMenuOffersHelpOnlyInTheFullMenu()
    {
        final MenuContext context = new MenuContext()
        {
        };
        final ActionMenu full = new ActionMenu();
        // false asks for the full menu, true for the smaller button menu.
        DeviceSelection.getInstance().addMenuItems(full, context, false);
        final ActionMenu button = new ActionMenu();
        DeviceSelection.getInstance().addMenuItems(button, context, true);

        assertTrue(full.getItems().stream().anyMatch(item -> item.getAction() == Commands.HELP));
        // Help appears only in the full menu; the button menu still offers loading the default
        // preset.
        assertFalse(button.getItems().stream().anyMatch(item -> item.getAction() == Commands.HELP));
        assertTrue(button.getItems().stream().anyMatch(item -> item.getAction() == DeviceSelection.LOAD_DEFAULT_PRESET));
    }
}
