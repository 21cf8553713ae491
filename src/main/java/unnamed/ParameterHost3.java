package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter that gives its descriptor and copies of itself through its views.
 */
public interface ParameterHost3
{
    /**
     * Only the return types tell these views apart; the first gives the descriptor, as the type
     * comment says.
     */
    ParameterType9 getCavView();

    Container getEbcView();

    Context5 getIjEView();

    DisposableObject getXvView();

    DomainRef2 getXTKView();

    ArchiveRef getXGgView();

    ClipView getKztView();

    DeviceView getCwkView();

    ConfigFactory getApbView();

    BaseObject8 getVxaView();

    Controller getIfwView();

    HandleRef getVdpView();

    AbstractNode getNiView();

    ParameterSource3 getBzxView();
}
