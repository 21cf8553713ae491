package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PlotViewTest
{
    /** An owner node whose views are handled by a plot handler. */
    private static final class Owner extends Track implements ParameterOwner6
    {
        /**
         * Visible to the test so registration can be checked directly.
         */
        final PlotHandler handler = new PlotHandler();

        @Override
        public Object getHandler()
        {
            return handler;
        }

        @Override
        public double getOffset()
        {
            // Fixed answers; these tests depend only on the handler.
            return 1.0;
        }

        @Override
        public CurveShape getShape()
        {
            return CurveShape.LINEAR;
        }

        @Override
        public Object getSource()
        {
            return null;
        }
    }

    /**
     * Descriptor-created plot view: one event for a repeated value, and toCore gives an
     * independent copy.
     */
    @Test
    void descriptorCreatesPlotViewWhoseSetterNotifiesAndCopies()
    {
        Descriptors.registerAll();
        final PlotView view = (PlotView) ParameterSource3.forName("plot_value_parameter").create();
        final List<Event> events = new ArrayList<>();
        view.addValueListener(e -> events.add((Event) e));
        view.setValue(0.25);
        // An equal value must not notify again.
        view.setValue(0.25);
        assertEquals(1, events.size());
        assertEquals(0.25, events.get(0).getNewValue());
        // toCore must return a separate view carrying the current value.
        final PlotView copy = view.toCore();
        assertNotSame(view, copy);
        assertEquals(0.25, copy.getValue());
        // Writing the copy must leave the source view at 0.25.
        copy.setValue(0.5);
        assertEquals(0.25, view.getValue());
    }

    @Test
    void viewRegistersWithItsOwnersHandlerWhileAdded()
    {
        final Owner owner = new Owner();
        // Creating a view with an owner registers it with that owner's handler.
        final PlotView view = PlotView.create(owner);
        assertTrue(owner.handler.isRegistered(view));
        // Clearing the owner must unregister the view from the handler.
        view.setOwner(null);
        assertFalse(owner.handler.isRegistered(view));
    }
}
