package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import unnamed.ActionBinder;
import unnamed.ArrangerEditorHost;
import unnamed.ClipLauncher;
import unnamed.Document;
import unnamed.DocumentClipModel;
import unnamed.ParameterSnapshot;

class StretchToTempoWidgetTest
{
    @Test
    void theArrangerPopupProposesTheProjectTempoForTheClip()
    {
        final Document document = new Document();
        document.getProject().getTransport().setTempo(93.5);
        final ActionBinder binder = new ArrangerEditorHost(document).getPrimaryView();

        // Showing the popup binds the clip's launcher and fills in the project tempo.
        binder.showPopup(ParameterSnapshot.createSized(0));

        final ClipLauncher launcher = binder.getModel().getLauncher();
        assertTrue(launcher.isBound());
        assertEquals(93.5, launcher.getTempo());
        assertEquals(0.5, launcher.getSensitivity());
    }

    @Test
    void aTempoOutsideTheRangeIsHeldAt20BpmAndClosingUnbindsTheClip()
    {
        final DocumentClipModel clip = new DocumentClipModel(0.0, 0.0, 1.0);
        // 5 bpm is below the range, so showing the widget sets the tempo to 20.
        final StretchToTempoWidget widget = StretchToTempoWidget.create(clip, 5.0, null);
        widget.show(ParameterSnapshot.createSized(0));
        assertEquals(20.0, clip.getLauncher().getTempo());

        widget.setZoom(140.0);
        assertEquals(140.0, clip.getLauncher().getTempo());

        // Hiding unbinds the launcher, so the later zoom leaves its tempo at 140.
        widget.hide();
        widget.setZoom(100.0);
        assertFalse(clip.getLauncher().isBound());
        assertEquals(140.0, clip.getLauncher().getTempo());
    }
}
