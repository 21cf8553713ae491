package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

class ModulatedParameter2Test
{
    /**
     * Every method of the proxy returns null. A method with a primitive return type would throw
     * NullPointerException, so this works only while no such method is called on it.
     */
    private static <T> T nothing(final Class<T> type)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> null));
    }

    @Test
    void createdParameterKeepsItsPlaceAtTheHost()
    {
        final ParameterHost host = nothing(ParameterHost.class);
        final ModulatedParameter2 parameter = ModulatedParameter2.create(host, 3, nothing(ParameterInfo.class), 0x10);
        assertTrue(parameter.isCreated());
        assertEquals(3, parameter.getIndex());
        assertSame(host, parameter.getHost());

        // Index 0 with a null info and zero flags is refused with AssertionError.
        assertThrows(AssertionError.class, () -> ModulatedParameter2.create(host, 0, null, 0));
    }
}
