package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.graphics.Graphics;
import com.drarovan.graphics.OffsetGraphics;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EqCurveViewTest
{
    /** A drawing target that records the calls it gets; numbers answer 1. */
    private static Graphics recording(final List<String> calls, final List<Object> colors)
    {
        // Any other primitive return type, such as float or long, would fail when the proxy's null
        // is unboxed, so draw may call only Graphics methods returning these kinds, objects or
        // void.
        return (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class },
            (proxy, method, args) -> {
                calls.add(method.getName());
                // Fonts land in colors too; contains below still finds the colour among them.
                if (method.getName().equals("setFont") || method.getName().equals("setColor"))
                {
                    colors.add(args[0]);
                }
                final Class<?> type = method.getReturnType();
                return type == double.class ? 1.0 : type == int.class ? 1 : type == boolean.class ? false : null;
            });
    }

    @Test
    void registeredPanelCreatesCurveViewThatPaintsItsBandsThroughGraphics()
    {
        Descriptors.registerAll();
        final DisplayCompressorPlusGainCurveWidget panel = (DisplayCompressorPlusGainCurveWidget) ParameterSource3.forId(5184);
        final EqCurveView view = (EqCurveView) panel.create();
        // Bounds are set before drawing so the curve has an area to span.
        view.setBounds(150, 100);
        final Target4 low = Target4.create("low", new Color(1.0f, 0.0f, 0.0f));
        // The first target set here is what getFirstTarget returns below.
        panel.setParameterRefFromIndex(view, 15200, low);
        panel.setIntPropertyFromIndex(view, 15341, 1);

        final List<String> calls = new ArrayList<>();
        final List<Object> colors = new ArrayList<>();
        // A zero offset passes the view's coordinates through unchanged.
        view.draw(new OffsetGraphics(recording(calls, colors), 0, 0, false));

        assertSame(low, view.getFirstTarget());
        // band 1: its faded curve, the combined response and the band again in full colour
        assertEquals(3, calls.stream().filter("stroke"::equals).count());
        assertTrue(calls.stream().filter("lineTo"::equals).count() > 0);
        // The target's own colour reaches the graphics through setColor.
        assertTrue(colors.contains(low.getColor()));
    }

    @Test
    void settingByIdReachesListenerAndCopyIsEqualAndSeparate()
    {
        Descriptors.registerAll();
        final DisplayCompressorPlusGainCurveWidget panel = (DisplayCompressorPlusGainCurveWidget) ParameterSource3.forName("display_compressor_plus_gain_curve_widget");
        final EqCurveView view = (EqCurveView) panel.create();
        final List<Object> events = new ArrayList<>();
        view.addFifthValueListener(events::add);

        // Setting id 15181 writes the fifth value: its listener hears it and getFifthValue reads
        // it back on the copy.
        panel.setDoublePropertyFromIndex(view, 15181, 0.25);

        assertEquals(0.25, panel.getDoubleProperty(view, 15181));
        assertEquals(1, events.size());
        // toEventTarget yields a separate view with the same fifth value; changing the copy leaves
        // the view at 0.25.
        final EqCurveView copy = view.toEventTarget();
        assertNotSame(view, copy);
        assertEquals(0.25, copy.getFifthValue());
        copy.setFifthValue(0.5);
        assertEquals(0.25, view.getFifthValue());
        // an id that neither the panel nor its bases handle is an error
        assertThrows(IllegalArgumentException.class, () -> panel.getDoubleProperty(view, 1));
    }
}
