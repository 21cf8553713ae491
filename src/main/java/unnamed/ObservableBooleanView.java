package unnamed;

/**
 * A boolean parameter of the timeline seen at each level of the value hierarchy: it gives the
 * descriptor of its kind and a copy of itself.
 */
public interface ObservableBooleanView extends ParameterLevelsView
{
}
