/*
 * Checks StackDeviceWidget.create on a document's device chain. The content is a two-part column:
 * a right-aligned name label with full horizontal weight, above an unfocusable view of that
 * device. No key is bound for the widget's key target. With a theme and 200 by 100 bounds, the
 * column is 186 wide, keeps all 100 of the height and gives the view half of it.
 */
package com.drarovan.flt.widget.core.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import unnamed.Alignment;
import unnamed.Document;
import unnamed.ParameterSnapshot6;
import unnamed.TextLabel;
import unnamed.TrackNode;

class StackDeviceWidgetTest
{
    @Test
    void createBuildsTheNameLabelAboveTheDeviceView()
    {
        final Document document = new Document();
        // The device chain is passed straight from a fresh document, so both the label text and
        // the view's device can be checked against it.
        final StackDeviceWidget widget = StackDeviceWidget.create(document.getDeviceChain());

        final ParameterSnapshot6 layout = (ParameterSnapshot6) widget.getContent();
        assertEquals(2, layout.getComponents().size());
        final TextLabel name = (TextLabel) layout.getComponents().get(0);
        assertEquals(document.getDeviceChain().getName(), name.getText());
        assertEquals(Alignment.RIGHT, name.getAlignment());
        // paint places the text by the horizontal weight: all the spare width to its left
        assertEquals(1f, name.getHorizontalWeight());
        final DeviceView view = (DeviceView) layout.getComponents().get(1);
        assertSame(document.getDeviceChain(), view.getDevice());
        // The view is not focusable.
        assertEquals(false, view.isFocusable());
        // A device chain is no stack: no key is bound.
        assertNull(widget.getKeyBinding(widget.getKeyTarget()));
    }

    @Test
    void layoutGivesTheContentTheBoundsLessThePadding()
    {
        final StackDeviceWidget widget = StackDeviceWidget.create(new Document().getDeviceChain());
        // The theme is set before setBounds, so the layout done at 200 by 100 uses it.
        widget.setTheme(TrackNode.create());
        widget.setBounds(200, 100);

        final ParameterSnapshot6 layout = (ParameterSnapshot6) widget.getContent();
        // 200 less 186 leaves 14 px of horizontal padding taken from the width.
        assertEquals(186, layout.getBoundsWidth());
        // The height keeps the full 100, so no vertical padding is taken.
        assertEquals(100, layout.getBoundsHeight());
        // The column shares its height between the label and the view.
        assertEquals(50, layout.getComponents().get(1).getBoundsHeight());
    }
}
