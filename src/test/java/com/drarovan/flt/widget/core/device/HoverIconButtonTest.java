package com.drarovan.flt.widget.core.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.ActionDispatcher;
import unnamed.BaseCopy;
import unnamed.BoolSetting;
import unnamed.BrowserAction;
import unnamed.BrowserTarget;
import unnamed.IconButton;
import unnamed.ParameterSnapshot6;

class HoverIconButtonTest
{
    /** The browser's open state, as the target keeps it. */
    private static final class OpenSetting implements BoolSetting
    {
        /**
         * Starts FALSE, so the button begins unselected.
         */
        Object value = Boolean.FALSE;

        @Override
        public Object getValue()
        {
            return value;
        }

        @Override
        public boolean isSettable()
        {
            // Settable, so deselecting the button can write through to this setting.
            return true;
        }

        @Override
        public void setValue(final Object value)
        {
            this.value = value;
        }
    }

    @Test
    void clickDispatchesABrowserActionAndSelectionFollowsTheTargetSetting()
    {
        final OpenSetting open = new OpenSetting();
        final BrowserTarget target = () -> open;
        // The label supplier's text appears in the second component, next to the icon button.
        final HoverIconButton widget = HoverIconButton.create(target, () -> "Presets");
        final ParameterSnapshot6 stack = (ParameterSnapshot6) ((BaseCopy) widget.getContent()).getFrameContent();
        final IconButton button = (IconButton) stack.getComponents().get(0);
        assertEquals("Presets", ((DeviceLabel) stack.getComponents().get(1)).getText());

        final List<BrowserAction> dispatched = new ArrayList<>();
        // The handler is registered globally for the action class, so the finally block removes it
        // even when click throws.
        ActionDispatcher.register(BrowserAction.class, (context, action) -> dispatched.add(action));
        try
        {
            button.click();
        }
        finally
        {
            ActionDispatcher.unregister(BrowserAction.class);
        }
        assertEquals(1, dispatched.size());
        // The dispatched action carries the same target the widget was created with.
        assertSame(target, dispatched.get(0).getTarget());

        assertFalse(button.isSelected());
        // Selection reads the setting on each call, so changing the value directly changes
        // isSelected.
        open.value = Boolean.TRUE;
        assertTrue(button.isSelected());
        // Deselecting writes FALSE back into the target's setting.
        button.setSelected(false);
        assertEquals(Boolean.FALSE, open.value);
    }
}
