package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationClipPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.AudioClipContent;
import com.drarovan.flt.document.core.iface.clipboard.clip.AudioClipTakeLaneInsertionPoint;
import com.drarovan.flt.document.core.master.ParamRef;
import org.junit.jupiter.api.Test;

class TakeLaneInsertionPointFactoryTest
{
    @Test
    void audioClipsDroppedOnTheStackGoIntoTheTakeLanesFromTheStart()
    {
        // A null owner is enough here, because the factory reaches the lanes through the supplier.
        final TakeLaneSet takes = new TakeLaneSet(null);
        final EditSettings settings = new EditSettings();
        final TakeLaneInsertionPointFactory factory = new TakeLaneInsertionPointFactory(null, () -> takes, new ClipEditorModel(settings));
        // The smallest audio clip content possible; its target and end position are never used.
        final AudioClipContent clips = new AudioClipContent()
        {
            @Override
            public ParamRef getTarget()
            {
                return null;
            }

            @Override
            public void setEndPosition()
            {
            }
        };

        assertTrue(factory.accepts(clips));
        // An automation point is not audio clip content, so the factory refuses it.
        assertFalse(factory.accepts(new AutomationClipPoint(null, 0.0, 1.0, 0.5)));
        final AudioClipTakeLaneInsertionPoint point = (AudioClipTakeLaneInsertionPoint) factory.createInsertionPoint(clips, null);
        assertSame(takes, point.getTakeLanes());
        assertSame(settings, point.getSettings());
        // The insertion point starts at time 0, at the start of the take lanes.
        assertEquals(0.0, point.getTime());
    }
}
