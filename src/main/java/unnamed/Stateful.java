package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * A device whose lanes and ports are its state: it gives each of them, its elements, its copies
 * and its document under the names the other levels ask by.
 */
public interface Stateful
{
    /**
     * The event that reports a change of the device as a container.
     */
    ValueChangeEvent createContainerEvent();

    Container getElement(int index);

    ElementType getElementType();

    /**
     * The duplicate methods return copies typed for the level that asks; a caller picks the one
     * matching the type it needs.
     */
    Container duplicateContainer();

    BaseElement duplicateElement();

    AbstractNode duplicateNode();

    PortRef selectRef();

    PortRef recordRef();

    PortRef triggerRef();

    ClipRef deviceRef();

    ClipRef clipRef();

    PortRef clockRef();

    PortRef tempoRef();

    PortRef pitchRef();

    PortRef levelBRef();

    PortRef levelARef();

    PortRef meterRef();

    PortRef faderARef();

    ParamRef outputLaneRef();

    PortRef midiInputRef();

    /**
     * The cue lane is given as a Modulatable, unlike the other lanes, which are ParamRefs.
     */
    Modulatable cueLaneRef();

    ParamRef armLaneRef();

    ParamRef volumeLaneRef();

    ParamRef soloLaneRef();

    ParamRef muteLaneRef();

    ParamRef panLaneRef();

    ParamRef gainLaneRef();

    ParamRef fxLaneRef();

    ParamRef auxLaneRef();

    ParamRef returnLaneRef();

    ParamRef sendLaneRef();

    ParamRef sideLaneRef();

    ParamRef mainLaneRef();

    Document getOwnerDocument();
}
