package unnamed;

/**
 * The mode in which a clip's curve is snapped to.
 */
public interface CurveMode {
}
