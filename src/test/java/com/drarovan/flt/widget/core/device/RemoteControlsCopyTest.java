package com.drarovan.flt.widget.core.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ValueChangeEvent;
import com.drarovan.ramona.expression.eval.EvalContext;
import org.junit.jupiter.api.Test;

import unnamed.RemoteControlBinding;

class RemoteControlsCopyTest
{
    @Test
    void evalContextExposesThePageUntilCleared() throws Exception
    {
        final RemoteControlsCopy device = RemoteControlsCopy.create(new RemoteControlBinding("Controller"));

        final EvalContext context = device.getEvalContext();
        // The page variable is an event owned by this device and keyed by the descriptor's value
        // type.
        final ValueChangeEvent page = (ValueChangeEvent) context.getVariable("remote_controls_page");
        assertSame(device, page.getOwner());
        assertSame(RemoteControlsDescriptor.INSTANCE.getValueType(), page.getKey());
        // The context is cached, so a second call returns the same object until it is cleared.
        assertSame(context, device.getEvalContext());

        device.clearEvalContext();
        // After clearEvalContext, the next call builds a new context.
        assertNotSame(context, device.getEvalContext());
    }

    @Test
    void pageSizeIsClampedToTheAllowedRange()
    {
        final RemoteControlsCopy device = RemoteControlsCopy.create(new RemoteControlBinding("Controller"));
        // 3 lifts to 8 and 12 drops to 9, so the page size stays within 8 to 9.
        device.setPageSize(3);
        assertEquals(8, device.getPageSize());
        device.setPageSize(12);
        assertEquals(9, device.getPageSize());
    }
}
