package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ClampedIncrementActionTest
{
    private static ParameterTarget target(final double value)
    {
        return new ParameterTarget()
        {
            public Object getValue(final Object key)
            {
                // Only the VALUE key is answered; any other key gives null.
                return key == ValueKeys.VALUE ? Double.valueOf(value) : null;
            }

            public void makeItemVisible(final Object item)
            {
            }
        };
    }

    @Test
    void incrementIsAddedToEachTargetAndClampedToTheUnitRange()
    {
        final ParameterTarget low = target(0.25);
        final ParameterTarget high = target(0.8);
        final Map<ParameterTarget, Double> written = new LinkedHashMap<>();
        final ClampedIncrementAction action = new ClampedIncrementAction(null, List.of(low, high));
        // 0.25 + 0.5 = 0.75, and 0.8 + 0.5 = 1.3, clamped to 1.0.
        action.setIncrement(0.5);
        action.perform(written::put);
        assertEquals(0.75, written.get(low));
        assertEquals(1.0, written.get(high));

        // Added to the target's value, not to what was last written: 0.25 - 2 = -1.75, clamped to
        // 0.0.
        action.setIncrement(-2.0);
        action.perform(written::put);
        assertEquals(0.0, written.get(low));
    }
}
