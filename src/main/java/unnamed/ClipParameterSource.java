package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;

/**
 * A source of parameters with a clip, a colour, a placement, volume, pan, tempo and enabled and hidden
 * flags, seen through its model and its copies at each level of the node line.
 */
public interface ClipParameterSource extends ParameterSource
{
    PaletteColor getColor();

    Placement getPlacement();

    DoubleParameterView volumeEvent();

    DoubleParameterView panEvent();

    DoubleParameterView tempoEvent();

    boolean isEnabled();

    boolean isHidden();

    /**
     * The getters from here to getHiddenContext give the context of each property above, in the
     * same order: colour, placement, volume, pan, tempo, enabled, hidden.
     */
    ParameterType9 getColorContext();

    Container getPlacementContext();

    IntParameterHandle getVolumeContext();

    AbstractDocumentObject getPanContext();

    IndexTag getTempoContext();

    Handle getEnabledContext();

    AbstractNode getHiddenContext();

    Context2 getContext();

    SourceRef getClipRef();
}
