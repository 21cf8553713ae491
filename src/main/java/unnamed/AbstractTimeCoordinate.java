/*
 * Gives a time coordinate two readings: the raw value held by the inherited coordinate, and a
 * computed position. The computed position comes from TimeConversion.convert, which takes the
 * structure service's value, the session modulation's origin, scale and dimensions, the index and
 * the base value. getEffectiveValue uses the inherited computed flag to choose between the two.
 * Equality and hashing combine the same four inherited fields.
 */
package unnamed;

public abstract class AbstractTimeCoordinate extends TimeCoordinateBase implements TimeValue {

    protected AbstractTimeCoordinate() {
    }

    protected final void applyUpdate(final ScalarItem param, final int value, final boolean fromHost,
        final StructureService structureService) {
        this.update(param, value, fromHost, structureService);
    }

    public double getComputedPosition() {
        final StructureService statefulStructureService = this.getStructureService();
        final ModulationContext modulation = statefulStructureService.getSession().getModulation();
        final Dimensions dimensions = modulation.getDimensions();
        return TimeConversion.convert(statefulStructureService.getValue(), modulation.getOrigin().getValue(), modulation.getScale(),
            dimensions.getValue(), dimensions.getLength(), this.index, this.getBaseValue());
    }

    /**
     * Here the base value is the raw value; getComputedPosition passes it to the conversion as its
     * last argument.
     */
    public double getBaseValue() {
        return this.getRawValue();
    }

    @Override
    public double getRawValue() {
        return this.coordinate.getValue();
    }

    @Override
    public double getEffectiveValue() {
        return this.computed ? this.getComputedPosition() : this.getBaseValue();
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof AbstractTimeCoordinate) {
            final AbstractTimeCoordinate sp = (AbstractTimeCoordinate) obj;
            // Equal only when the coordinate, index, structure service and computed flag all
            // match; any other kind of object is left to the superclass.
            return sp.getCoordinate().equals(this.coordinate) && sp.getIndex() == this.index
                && sp.getStructureService().equals(this.structureService) && sp.isComputed() == this.computed;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Sums the hashes of the four values equals compares, so equal instances give equal
        // hashes.
        return this.coordinate.hashCode() + Integer.hashCode(this.index) + this.structureService.hashCode() + Boolean.hashCode(this.computed);
    }

}
