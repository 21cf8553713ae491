package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.graphics.Graphics;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class WaveHistoryViewTest {

    /** Records each filled rectangle as "y+height@alpha". */
    private static Graphics recorder(final List<String> fills) {
        // The last rectangle and colour are kept between calls, so each fill reports whatever was
        // set before it.
        final double[] rect = new double[4];
        final Color[] color = new Color[1];
        // Every call returns null, so only methods returning void or an object may be invoked on
        // it. A primitive return would fail on unboxing.
        return (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] {Graphics.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "rectangle":
                        for (int i = 0; i < 4; i++) {
                            rect[i] = (Double) args[i];
                        }
                        break;
                    case "setColor":
                    case "setFont":
                        color[0] = (Color) args[0];
                        break;
                    case "fill":
                        // Alpha is rounded to three decimals so that float noise cannot break the
                        // string comparison.
                        fills.add(rect[1] + "+" + rect[3] + "@" + Math.round(color[0].getAlpha() * 1000) / 1000.0);
                        break;
                    default:
                        break;
                }
                return null;
            });
    }

    @Test
    void eachDrawRecordsTheRangeAndRepaintsEveryEarlierSpanBeforeTheNewest() {
        final WaveHistoryView view = WaveHistoryView.create(new HistoryContext() { });
        view.setSize(100, 200);
        final List<String> fills = new ArrayList<>();
        final Graphics graphics = recorder(fills);

        // -0.5 to 0.5 shows as 0.25 to 0.75 of the height
        view.setValues(-0.5, 0.5);
        view.draw(graphics);
        assertEquals(List.of("50.0+100.0@0.05"), fills);

        fills.clear();
        // 0.0 to 1.0 maps to 0.5 to 1.0 of the 200 height, which is a fill at y 100 with height
        // 100.
        view.setValues(0.0, 1.0);
        view.draw(graphics);
        // the earlier span comes first and faintest, the newest last with the full 0.05
        assertEquals(List.of("50.0+100.0@0.001", "100.0+100.0@0.05"), fills);
    }
}
