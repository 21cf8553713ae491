/*
 * Lists the four widget shapes. Each has a numeric code that matches its declaration order and a
 * schema label, and all report type id 2240 under widget_theme.widget_shape. Each constant can be
 * linked once to a Shape.
 */
package unnamed;

import com.drarovan.ramona.core.SchemaEnum;

public enum WidgetShape implements SchemaEnum
{
    RECTANGULAR(0, "rectangular"),
    RECTANGULAR_WITH_ROUNDED_CORNERS(1, "rectangular_with_rounded_corners"),
    CIRCULAR(2, "circular"),
    CUSTOM(3, "custom");

    private final int code;
    private final String label;
    private Shape shapeType;

    private WidgetShape(final int code, final String label) {
        assert label != null;
        assert !label.isEmpty();
        this.code = code;
        this.label = label;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public int getTypeId() {
        return 2240;
    }

    @Override
    public String getSchemaName() {
        return "widget_theme.widget_shape";
    }

    @Override
    public Shape getShapeType() {
        return this.shapeType;
    }

    /**
     * Accepts one non-null Shape per constant; getShapeType returns null until this runs.
     */
    public void setShapeType(final Shape shapeType) {
        assert shapeType != null;
        assert this.shapeType == null;
        this.shapeType = shapeType;
    }
}
