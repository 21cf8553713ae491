package unnamed;

import com.drarovan.flt.prefs.TypeDescriptor;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter model that tells the descriptor of its kind and gives views of itself.
 */
public interface ParameterModel24
{
    /**
     * Descriptor and view getters pair up at each level: base, model, track, device, clip, scene
     * and panel.
     */
    ParameterType9 getBaseDescriptor();

    Container createBaseView();

    TypeInfo2 getModelDescriptor();

    BaseObject4 createModelView();

    ParameterDelegate getTrackDescriptor();

    BaseObject3 createTrackView();

    BooleanParameterDelegate getDeviceDescriptor();

    ParameterBase7 createDeviceView();

    Context2 getClipDescriptor();

    Component createClipView();

    TypeDescriptor getSceneDescriptor();

    CopyView createSceneView();

    /**
     * For the panel the view comes before its descriptor, unlike the other pairs.
     */
    AbstractNode createPanelView();

    ParameterSource3 getPanelDescriptor();
}
