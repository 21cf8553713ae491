/*
 * Singleton for the widget_shape type with id 2240, matching WidgetShape.getTypeId; it exposes the
 * enum constants as schema values and binds each Shape back to its constant.
 */
package unnamed;

import com.drarovan.ramona.core.SchemaEnum;

public class WidgetShapeType extends ShapeTypeBase
{
    public static final WidgetShapeType INSTANCE;

    private WidgetShapeType() {
        super("widget_shape", 2240);
    }

    public WidgetShape[] getShapes() {
        return WidgetShape.values();
    }

    /**
     * Casts the shape's value to WidgetShape; binding a second shape to the same constant trips
     * the assert in setShapeType.
     */
    @Override
    protected void bindShape(final Shape shapeType) {
        ((WidgetShape)shapeType.getValue()).setShapeType(shapeType);
    }

    @Override
    public SchemaEnum[] getShapeValues() {
        return this.getShapes();
    }

    static {
        INSTANCE = new WidgetShapeType();
    }
}
