package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class ObservableSetting2Test
{
    @Test
    void curveIsRecordedNotifiedAndCopied()
    {
        Descriptors.registerAll();
        final AbstractObservableSetting2 setting = (AbstractObservableSetting2) ParameterSource3.forName("device_preset_settings").create();
        final List<Event> events = new ArrayList<>();
        setting.addCurveListener(e -> events.add((Event) e));
        ChangeGuard.begin();
        try
        {
            // The repeated DECIBEL set is no change. The single event's old value shows that the
            // curve starts as NORMAL.
            setting.setCurve(CurveType.DECIBEL);
            setting.setCurve(CurveType.DECIBEL);
        }
        finally
        {
            ChangeGuard.end();
        }
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(PropertyKey.INSTANCE.curveKey(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertSame(CurveType.NORMAL, events.get(0).getOldValue());

        final AbstractObservableSetting2 copy = (AbstractObservableSetting2) setting.copy();
        assertNotSame(setting, copy);
        assertSame(CurveType.DECIBEL, copy.getCurve());
        // Changing the copy's curve leaves the original at DECIBEL.
        copy.setCurve(CurveType.LINEAR);
        assertSame(CurveType.DECIBEL, setting.getCurve());
    }
}
