package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import unnamed.Descriptors;
import unnamed.ParameterSource3;
import unnamed.RateDivision;

class WidgetKindsTest {

    @BeforeAll
    static void register() {
        // Kinds are looked up by id or name, so every kind must be registered before any test.
        Descriptors.registerAll();
    }

    @Test
    void kindFoundByIdCreatesItsWidget() {
        final Object note = ParameterSource3.forId(3184).create();
        assertTrue(note instanceof PitchedArrangementNoteSequence);
        // The created sequence keeps the shared widget instance as its parameter source.
        assertSame(PitchedNoteSequenceWidget.INSTANCE, ((PitchedArrangementNoteSequence) note).getParameterSource());
        assertTrue(ParameterSource3.forName("track_automation_editor_title_area_widget").create() instanceof TrackAutomationTitleArea);
        assertTrue(ParameterSource3.forId(2845).create() instanceof AutomationTimelineWidget);
    }

    @Test
    void chooserKindHoldsItsSelectionParameter() {
        final ParameterSource3 chooser = ParameterSource3.forId(2788);
        // The chooser's parameter under this id is the very selection parameter of the widget
        // instance.
        assertSame(ArrangerToolChooserWidget.INSTANCE.getSelectionParameter(), chooser.getParameter(8941));
        assertTrue(chooser.create() instanceof ArrangerToolChooserNode);
        assertTrue(ParameterSource3.forId(2733).create() instanceof PitchedNoteLaneControlNode);
    }

    @Test
    void sequenceKindDispatchesStringPropertiesById() {
        final NoteParameterSequenceWidget kind = (NoteParameterSequenceWidget) ParameterSource3.forId(2673);
        final NoteParameterSequence sequence = (NoteParameterSequence) kind.create();
        final List<Object> heard = new ArrayList<>();
        kind.addContainerListener(sequence, 0x229e, heard::add);
        // A live set stores the string and fires the listener on that property once.
        kind.setContainerStringLive(sequence, 0x229e, "timbre");
        assertEquals("timbre", kind.readContainerString(sequence, 0x229e));
        assertEquals(1, heard.size());
        assertSame(kind.getSelectedParameter(), kind.getParameter(0x229e));
        // An id the kind lacks is rejected, not read as an empty string.
        assertThrows(IllegalArgumentException.class, () -> kind.readContainerString(sequence, 1));
    }

    @Test
    void kindWithoutConcreteWidgetCreatesNone() {
        // This kind has no concrete widget, so create throws instead of returning null.
        assertThrows(IllegalStateException.class, () -> ParameterSource3.forId(2770).create());
    }

    @Test
    void gridChooserLabelsDivisionsAsFractions() {
        final GridResolutionChooser chooser = new GridResolutionChooser(RateDivision.SIXTEENTH);
        // Divisions are labelled as fractions of the whole: a sixteenth reads 1/16.
        assertEquals("1/16", chooser.getLabel(chooser.getResolution()));
        assertEquals("1/256", chooser.getLabel(RateDivision.TWO_HUNDRED_FIFTY_SIXTH));
    }
}
