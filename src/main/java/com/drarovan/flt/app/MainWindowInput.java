package com.drarovan.flt.app;

import com.drarovan.base.geom.Rect;
import com.drarovan.graphics.ParameterCopy2;
import com.drarovan.graphics.render_commands.DrawingContext;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.function.Consumer;

import unnamed.Interaction;
import unnamed.InteractionMode;
import unnamed.MouseButtonPressedEvent;
import unnamed.MouseButtonReleasedEvent;
import unnamed.MouseMovedEvent;
import unnamed.PointerMoveEvent;
import unnamed.PointerPressEvent;
import unnamed.WindowEvent;
import unnamed.WindowInputEvent;

/**
 * The main window's pointer input: a press goes to the widget under the pointer, in the coordinates of its area; an
 * interaction that the press begins gets the pointer's moves and ends at the release; the wheel scrolls the mixer's channels.
 * The component registry names no current tool, so presses are in selection mode. Clips selected by a press are the
 * document's selection.
 */
final class MainWindowInput implements Consumer<WindowEvent> {
    private final Application application;
    private final TopLevelWindowHandle window;
    private final MainWindowLayout layout;
    private Interaction interaction;

    MainWindowInput(final Application application, final TopLevelWindowHandle window, final MainWindowLayout layout) {
        this.application = application;
        this.window = window;
        this.layout = layout;
        WindowEvent.addListener(window, this);
    }

    @Override
    public void accept(final WindowEvent event) {
        if (event instanceof MouseButtonPressedEvent)
            press((WindowInputEvent) event);
        else if (event instanceof MouseMovedEvent)
            move((WindowInputEvent) event);
        else if (event instanceof MouseButtonReleasedEvent)
            release((WindowInputEvent) event);
        else if (event instanceof unnamed.MouseWheelEvent)
            wheel((unnamed.MouseWheelEvent) event);
    }

    /**
     * A vertical wheel over the mixer scrolls the content of the channel panels under the pointer (the panels paint from the
     * mixer's origin) by the wheel's amount.
     */
    private void wheel(final unnamed.MouseWheelEvent event) {
        final Rect mixer = layout.getArea(application.getMixer());
        if (mixer == null || !contains(mixer, event) || !event.getOrientation().isVertical())
            return;
        for (final unnamed.Component panel : application.getMixer().getChildComponents()) {
            if (panel instanceof unnamed.MixerPanelHost && event.getX() - mixer.getX() < panel.getBoundsWidth()
                && event.getY() - mixer.getY() < panel.getBoundsHeight()) {
                ((unnamed.MixerPanelHost) panel).scrollBy(event.getWheelAmount());
                application.getDisplay().requestRepaint();
            }
        }
    }

    private void press(final WindowInputEvent event) {
        if (interaction != null)
            release(event);
        final Rect arranger = layout.getArrangerArea();
        if (contains(arranger, event)) {
            final DrawingContext graphics = (DrawingContext) window.createRenderTarget(new ParameterCopy2());
            new PointerPressEvent(event.getX() - arranger.getX(), event.getY() - arranger.getY(), event.getModifiers(),
                press -> interaction = application.getArrangerTimeline().press(press, InteractionMode.SELECTION, graphics)).dispatch();
            graphics.end();
            // the clips selected in the lanes are the document's one clip selection, which the clip editor follows
            ((unnamed.DocumentTracks) application.getClipEditor().getSource()).select(application.getArrangerTimeline().getSelectedEvents());
            application.getDisplay().requestRepaint();
            return;
        }
        final Rect devicePanel = layout.getArea(application.getDevicePanel());
        if (devicePanel != null && contains(devicePanel, event)) {
            // The widget's areas have no bounds of their own, so the panel's whole area is its selection area.
            final double x = event.getX() - devicePanel.getX();
            final double y = event.getY() - devicePanel.getY();
            final unnamed.ActionBase handler = application.getDevicePanel().getHandler(unnamed.AreaType.SELECTION, x, y,
                unnamed.EventKind.CLICK, event.getModifiers().getMask());
            if (handler instanceof unnamed.ClickHandler) {
                ((unnamed.ClickHandler) handler).onClick(new unnamed.ClickEvent(x, y, event.getModifiers()));
                application.getDisplay().requestRepaint();
            }
        }
    }

    private void move(final WindowInputEvent event) {
        final Rect arranger = layout.getArrangerArea();
        final double x = event.getX() - arranger.getX();
        final double y = event.getY() - arranger.getY();
        if (interaction != null) {
            interaction.moveTo(x, y);
            application.getDisplay().requestRepaint();
        } else if (contains(arranger, event) && y < application.getArrangerTimeline().getRuler().getHeight()) {
            new PointerMoveEvent(x, y, event.getModifiers(), application.getArrangerTimeline().getRuler()::pointerMoved).dispatch();
        }
    }

    private void release(final WindowInputEvent event) {
        if (interaction != null) {
            final Interaction ended = interaction;
            interaction = null;
            ((com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase) ended.getWidget()).endInteraction(ended);
            application.getDisplay().requestRepaint();
        }
    }

    private static boolean contains(final Rect area, final WindowInputEvent event) {
        return event.getX() >= area.getX() && event.getX() < area.getX() + area.getWidth() && event.getY() >= area.getY()
            && event.getY() < area.getY() + area.getHeight();
    }
}
