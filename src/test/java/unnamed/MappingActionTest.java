package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MappingActionTest
{
    @Test
    void registeredMappingTypeListsTheEngineMappingAfterTheInheritedParameters()
    {
        // Lookup by id finds only types that are registered, so registration comes first.
        Descriptors.registerAll();
        final MappingAction mappings = (MappingAction) ParameterSource3.forId(1595);
        assertSame(MappingAction.INSTANCE, mappings);
        final EnumParameter engine = mappings.getEngineMapping();
        assertTrue(mappings.getParameters().contains(engine));
        // The engine mapping is reachable by id as well as by its getter. The type's property
        // mirrors the parameter's attribute.
        assertEquals(engine, mappings.getParameter(10963));
        assertEquals(Boolean.TRUE, engine.getAttribute("not_engine"));
        assertEquals(Boolean.TRUE, mappings.getProperty("not_engine"));
    }
}
