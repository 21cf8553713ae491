package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.flt.app.Application;
import com.drarovan.flt.app.RunningProgram;
import com.drarovan.flt.document.core.master.device.LinkedDeviceParameter;
import com.drarovan.flt.document.core.master.device.LinkedDeviceParameterType;
import com.drarovan.flt.widget.core.timeline.GridResolutionChooser;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Edits of the active document's clips from the program's start: each goes onto the document's one undo history, and
 * clips snap to the grid chosen in the arranger.
 */
class DocumentEditsStartTest
{
    /** The events of the document's lanes and the parameter's value, as text. */
    private static String state(final Document document, final LinkedDeviceParameter parameter)
    {
        // The parameter value, then " |" per lane followed by each event's state, so any edit or
        // undo shows up in the text.
        final StringBuilder text = new StringBuilder(String.valueOf(parameter.getValue()));
        for (final ArrangerLane lane : document.getRootGroup().getLanes())
        {
            text.append(" |");
            for (final TimelineEvent event : lane.getItem().getAllEvents())
                text.append(' ').append(event.getEventState());
        }
        return text.toString();
    }

    @Test
    void clipEditsAndAParameterChangeAreUndoneAndRedoneInOrderAndClipsSnapToTheArrangersGrid() throws Exception
    {
        // Starts the whole program; all document work below runs inside its loop.
        final Application application = RunningProgram.start();
        RunningProgram.onLoop(() -> {
            final Document document = application.getActiveDocument();
            final ArrangerLane audio = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO);
            final ArrangerLane instrument = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.INSTRUMENT);
            document.getRootGroup().addTrack(audio);
            document.getRootGroup().addTrack(instrument);
            final AudioEvent first = new AudioEvent(0.0, 4.0);
            final AudioEvent second = new AudioEvent(8.0, 16.0);
            final SequenceEvent notes = new SequenceEvent(4.0, 6.5);
            audio.getItem().addEvent(first);
            audio.getItem().addEvent(second);
            instrument.getItem().addEvent(notes);
            // The arranger must show the document before its lanes are read for the controller
            // below.
            application.getArrangerTimeline().showDocument(document);
            final LinkedDeviceParameter parameter = (LinkedDeviceParameter) LinkedDeviceParameterType.INSTANCE.create();
            parameter.setParent(null, document.getDeviceChain());
            // the lane's own editor host, made by the program: its selection controller runs the arranger's edit actions
            final ArrangerSelectionController controller =
                application.getArrangerTimeline().getLanes().get(0).getContentModel().getOwner().getSecondaryView();
            final SelectionState selection = application.getSelectionModels().getTimeSelection();
            selection.setItems(List.of(audio));
            final ComponentRegistry tools = application.getComponentRegistry();

            final List<String> states = new ArrayList<>();
            // states.get(i) is the text after i edits; index 0 is the state before any edit.
            states.add(state(document, parameter));
            final List<Runnable> edits = List.of(() -> {
                // Splits the selected audio lane at beat 2: the clip 0..4 becomes 0..2 and 2..4.
                selection.setRange(2.0, 2.0);
                tools.getSplitTool().split(selection);
            }, () -> {
                // A fade-in at beat 1 on the piece 0..2.
                selection.setRange(1.0, 1.0);
                tools.getFadeTool().fadeIn(selection);
            }, () -> {
                // A fade-out at beat 3 on the piece 2..4, which gives it a fade-out length of 1 up
                // to its end at 4.
                selection.setRange(3.0, 3.0);
                tools.getFadeTool().fadeOut(selection);
            }, () -> {
                // moveRight moves the second clip from 8.0 to 9.0, as asserted below.
                controller.selectItem(second, null);
                controller.getEditor().moveRight();
            }, () -> {
                controller.selectItem(notes, null);
                controller.cut();
            }, () -> {
                // The cut note clip, 2.5 beats long, is pasted at 10 and so covers 10..12.5.
                controller.setRange(10.0, 10.0);
                controller.paste();
            }, controller::duplicate, () -> parameter.setValue(5));
            // Each edit must be its own undo step, so the state is taken after every edit.
            for (final Runnable edit : edits)
            {
                edit.run();
                states.add(state(document, parameter));
            }
            // the fade-out sets the fade-out fields of the piece 2..4 and leaves its fade-in alone
            final AudioEvent faded = (AudioEvent) audio.getItem().getEventAt(3.0);
            assertEquals(List.of(1.0, 1.0, 0.0, 0.0), List.of(faded.getFadeOutLength(), faded.getFadeOutCurve(), faded.getFadeInLength(), faded.getFadeInCurve()));
            // the note clip pasted at 10 (10..12.5) is duplicated from where it ends
            assertEquals(List.of(9.0, 10.0, 12.5), List.of(second.getStart(), instrument.getItems().get(0).getTime(), instrument.getItems().get(1).getTime()));
            // Undo walks back one edit at a time; after undoing edit i, the text must equal
            // states.get(i).
            for (int i = edits.size() - 1; i >= 0; i--)
            {
                controller.undoEdit();
                assertEquals(states.get(i), state(document, parameter));
            }
            // Redo replays the edits in their original order and must reproduce each recorded
            // state.
            for (int i = 1; i <= edits.size(); i++)
            {
                controller.redoEdit();
                assertEquals(states.get(i), state(document, parameter));
            }

            // a clip moved to beat 5.8 snaps to the grid chosen in the arranger
            final GridResolutionChooser grid = application.getArrangerTimeline().getGridResolutionChooser();
            grid.setResolution(RateDivision.QUARTERS);
            // 5.8 snaps to the nearest quarter, 6.0; at sixteenths it snaps to 5.75 with a ruler
            // step of 0.25.
            second.setPosition(5.8, true, true);
            assertEquals(6.0, second.getStart());
            grid.setResolution(RateDivision.SIXTEENTH);
            second.setPosition(5.8, true, true);
            assertEquals(5.75, second.getStart());
            assertEquals(0.25, application.getArrangerTimeline().getRuler().getSnapStep());
            // Each snapped move is its own undo step: undoing the second restores the 6.0 from the
            // first.
            document.undo();
            assertEquals(6.0, second.getStart());
            return null;
        });
    }
}
