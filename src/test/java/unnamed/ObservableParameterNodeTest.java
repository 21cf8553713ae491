package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObservableParameterNodeTest
{
    @Test
    void registeredKindCreatesParameterWhoseNameChangeIsRecordedAndHeard()
    {
        Descriptors.registerAll();
        final ObservableParameterNode parameter =
            (ObservableParameterNode) ParameterSource3.forName("observable_parameter_node").create();
        final List<Event> events = new ArrayList<>();
        parameter.addNameListener(e -> events.add((Event) e));
        ChangeGuard.begin(parameter);
        // Only the first rename counts: one recorded change, keyed by the name property, and one
        // event.
        parameter.setName("Cutoff");
        parameter.setName("Cutoff");
        ChangeGuard.end(parameter);
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(ObservableParameterNodeType.INSTANCE.nameProperty(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals("Cutoff", events.get(0).getNewValue());
        assertEquals("", events.get(0).getOldValue());

        // clone yields a peer with the same name. Peers share the parameter's uuid, yet each
        // createPeer call returns a new object.
        final CopyableParameter peer = (CopyableParameter) parameter.clone();
        assertEquals("Cutoff", peer.getName());
        assertEquals(peer.getUuid(), parameter.createPeer().getUuid());
        assertNotSame(peer, parameter.createPeer());
    }
}
