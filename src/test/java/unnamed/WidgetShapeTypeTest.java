package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class WidgetShapeTypeTest
{
    @Test
    void registeringTheDescriptorBindsEachConstantToItsShape()
    {
        Descriptors.registerAll();
        // Registration must bind this name to the singleton descriptor, and the check is by
        // identity.
        assertSame(ParameterSource3.forName("widget_shape"), WidgetShapeType.INSTANCE);
        for (WidgetShape value : WidgetShape.values())
        {
            // Each constant's shape type must hold that constant and point back to the singleton.
            assertSame(value, value.getShapeType().getValue());
            assertSame(WidgetShapeType.INSTANCE, value.getShapeType().getType());
        }
    }
}
