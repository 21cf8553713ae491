package com.drarovan.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class OffsetGraphicsTest {

    @Test
    void restoreStateUndoesTranslateBy() {
        final List<String> calls = new ArrayList<>();
        final Graphics target = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(),
            new Class<?>[] {Graphics.class}, (proxy, method, args) -> {
                if (method.getName().equals("lineTo")) {
                    calls.add(args[0] + "," + args[1]);
                }
                // Methods returning double must get a double back, because a null would fail when
                // unboxed to the primitive.
                return method.getReturnType() == double.class ? 1.0 : null;
            });
        final OffsetGraphics g = new OffsetGraphics(target, 10, 20, false);
        g.lineTo(1, 2);
        g.saveState();
        g.translateBy(5, 5);
        g.lineTo(1, 2);
        g.restoreState();
        g.lineTo(1, 2);
        // The offset (10,20) moves (1,2) to (11,22). translateBy(5,5) gives (16,27). restoreState
        // drops the translation and returns to (11,22).
        assertEquals(List.of("11.0,22.0", "16.0,27.0", "11.0,22.0"), calls);
    }
}
