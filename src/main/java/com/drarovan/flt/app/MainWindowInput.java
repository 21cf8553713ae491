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
 * interaction that the press begins gets the pointer's moves and ends at the release; a press in another panel's area reaches
 * the shown, enabled control under it; the wheel scrolls the mixer's channel under it.
 * The component registry names no current tool, so presses are in selection mode. Clips selected by a press are the
 * document's selection. The context button over the mixer or an arranger lane opens its menu as a popup; while a popup is
 * shown, a press goes to it.
 */
final class MainWindowInput implements Consumer<WindowEvent> {
    private final Application application;
    private final TopLevelWindowHandle window;
    private final MainWindowLayout layout;
    private Interaction interaction;
    /** The gesture that a press on a keyboard lane began, and where the lane lies in the window. */
    private unnamed.PointerGesture gesture;
    private double gestureX;
    private double gestureY;

    MainWindowInput(final Application application, final TopLevelWindowHandle window, final MainWindowLayout layout) {
        this.application = application;
        this.window = window;
        this.layout = layout;
        // Listens from construction. Application keeps no field for this object.
        WindowEvent.addListener(window, this);
    }

    @Override
    public void accept(final WindowEvent event) {
        // Window events of any other kind are ignored.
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
     * A vertical wheel over the mixer scrolls the content of the channel panel under the pointer by the wheel's amount.
     */
    private void wheel(final unnamed.MouseWheelEvent event) {
        final Rect mixer = layout.getArea(application.getMixer());
        // Only a vertical wheel over the mixer's area scrolls. Anything else is ignored.
        if (mixer == null || !mixer.contains(event.getX(), event.getY()) || !event.getOrientation().isVertical())
            return;
        for (final unnamed.Component panel : application.getMixer().getChildComponents()) {
            // Child locations are relative to the mixer's area, so they are offset by its origin
            // to compare with window coordinates. Every channel panel under the pointer scrolls.
            if (panel instanceof unnamed.MixerPanelHost && new Rect(mixer.getX() + panel.getLocationX(), mixer.getY() + panel.getLocationY(),
                panel.getBoundsWidth(), panel.getBoundsHeight()).contains(event.getX(), event.getY())) {
                ((unnamed.MixerPanelHost) panel).scrollBy(event.getWheelAmount());
                application.getDisplay().requestRepaint();
            }
        }
    }

    private void press(final WindowInputEvent event) {
        // A press while a drag is still open ends that drag first, so at most one interaction or
        // gesture is ever active.
        if (interaction != null || gesture != null)
            release(event);
        // An open popup takes every press, even one outside it, which only closes it.
        if (layout.getPopup() != null) {
            pressPopup(event);
            return;
        }
        final Rect mixer = layout.getArea(application.getMixer());
        // Only the context button opens the mixer's menu. Other buttons go on to the checks below.
        if (mixer != null && mixer.contains(event.getX(), event.getY()) && ((MouseButtonPressedEvent) event).getButton() == unnamed.MouseButton.CONTEXT) {
            showMenu(application.getMixer().createMenu(event.getX() - mixer.getX(), event.getY() - mixer.getY()), event);
            return;
        }
        final Rect arranger = layout.getArrangerArea();
        if (arranger.contains(event.getX(), event.getY()) && ((MouseButtonPressedEvent) event).getButton() == unnamed.MouseButton.CONTEXT) {
            showMenu(application.getArrangerTimeline().createMenu(event.getX() - arranger.getX(), event.getY() - arranger.getY()), event);
            return;
        }
        // Any other press in the arranger is a selection-mode press.
        if (arranger.contains(event.getX(), event.getY())) {
            // The press gets a render target of the window, which is ended once the press is
            // dispatched.
            final DrawingContext graphics = (DrawingContext) window.createRenderTarget(new ParameterCopy2());
            // The interaction the press returns, if any, gets the moves until the release.
            new PointerPressEvent(event.getX() - arranger.getX(), event.getY() - arranger.getY(), event.getModifiers(),
                press -> interaction = application.getArrangerTimeline().press(press, InteractionMode.SELECTION, graphics)).dispatch();
            graphics.end();
            // the clips selected in the lanes are the document's one clip selection, which the clip editor follows
            ((unnamed.DocumentTracks) application.getClipEditor().getSource()).select(application.getArrangerTimeline().getSelectedEvents());
            application.getDisplay().requestRepaint();
            return;
        }
        final Rect devicePanel = layout.getArea(application.getDevicePanel());
        if (devicePanel != null && devicePanel.contains(event.getX(), event.getY())) {
            // The widget's areas have no bounds of their own, so the panel's whole area is its selection area.
            final double x = event.getX() - devicePanel.getX();
            final double y = event.getY() - devicePanel.getY();
            final unnamed.ActionBase handler = application.getDevicePanel().getHandler(unnamed.AreaType.SELECTION, x, y,
                unnamed.EventKind.CLICK, event.getModifiers().getMask());
            // Only a click handler acts. Any other handler, or none, leaves the press unused.
            if (handler instanceof unnamed.ClickHandler) {
                ((unnamed.ClickHandler) handler).onClick(new unnamed.ClickEvent(x, y, event.getModifiers()));
                application.getDisplay().requestRepaint();
            }
            return;
        }
        final unnamed.Component panel = layout.getPanelAt(event.getX(), event.getY());
        if (panel != null) {
            final Rect area = layout.getArea(panel);
            // The point is given in the panel's coordinates, from its area's origin.
            final Hit hit = controlAt(panel, event.getX() - area.getX(), event.getY() - area.getY());
            if (hit != null) {
                pressControl(hit, event);
                application.getDisplay().requestRepaint();
            }
        }
    }

    /** A control under a point, and the point in the control's coordinates. */
    private record Hit(unnamed.Component control, double x, double y) {
    }

    /**
     * The shown, enabled control under the point of the component, in its coordinates: the last painted there outside hidden
     * and disabled components, or null.
     */
    private static Hit controlAt(final unnamed.Component component, final double x, final double y) {
        // A later child's hit replaces an earlier one, so among overlapping controls the one
        // painted last wins. A shown property of null counts as shown; only FALSE hides a child.
        Hit found = takesPress(component) && component.getRect().contains(x, y) ? new Hit(component, x, y) : null;
        for (final unnamed.Component child : component.getChildComponents()) {
            if (!Boolean.FALSE.equals(child.shownProperty().getValue()) && child.isEnabled()) {
                final Hit inChild = controlAt(child, x - child.getLocationX(), y - child.getLocationY());
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }

    /** Whether a press acts on the component: a button, a toggle, a group of tabs or a keyboard lane. */
    private static boolean takesPress(final unnamed.Component component) {
        return component instanceof unnamed.IconToggleButton || component instanceof unnamed.ToggleButton
            || component instanceof unnamed.TextButton || component instanceof unnamed.TabGroup
            || component instanceof com.drarovan.flt.widget.core.timeline.PitchedNoteLaneView;
    }

    /**
     * Presses the control: a button or a toggle is clicked, a group of tabs selects the tab whose item is under the point, a
     * keyboard lane starts its gesture, which the moves drag until the release.
     */
    private void pressControl(final Hit hit, final WindowInputEvent event) {
        if (hit.control() instanceof unnamed.IconToggleButton button)
            button.click();
        else if (hit.control() instanceof unnamed.ToggleButton toggle)
            toggle.click();
        else if (hit.control() instanceof unnamed.TextButton button)
            button.click();
        else if (hit.control() instanceof unnamed.TabGroup tabs)
            tabs.selectAt(hit.x(), hit.y());
        else if (hit.control() instanceof com.drarovan.flt.widget.core.timeline.PitchedNoteLaneView lane) {
            // The gesture works in the lane's own coordinates, with the lane's full bounds as its
            // area.
            gesture = lane.createGesture(hit.x(), hit.y(), new unnamed.PointerModifiers(event.getModifiers()),
                new com.drarovan.base.geom.DoubleRectangle(0, 0, lane.getBoundsWidth(), lane.getBoundsHeight()), 1);
            // The window position of the lane's origin, used to turn later moves into lane
            // coordinates. For example, a press at window 300,200 on lane point 20,5 stores
            // 280,195.
            gestureX = event.getX() - hit.x();
            gestureY = event.getY() - hit.y();
            gesture.start();
        }
    }

    /**
     * Opens the menu at the pointer, unless it has no items, as a popup, an item a row, in as many columns a menu item wide as
     * the window's height needs.
     */
    private void showMenu(final unnamed.MenuBuilder menu, final WindowInputEvent event) {
        final unnamed.GridLayout items = unnamed.GridLayout.create();
        // Rows per column is how many menu bars fit in the window's height.
        final int rows = (int) (window.getHeight() / MainWindowLayout.MENU_BAR_HEIGHT);
        int index = 0;
        for (final unnamed.MenuBuilder.Entry entry : menu.getEntries()) {
            // Entries without a name are skipped and take no cell.
            if (entry.getName() != null) {
                final unnamed.PushButton item = unnamed.PushButton.create(entry.getName());
                item.setAction(entry::run);
                // Items fill a column top to bottom, then the next column. For example, with 4
                // rows, index 5 goes to column 1, row 1.
                items.add(item, index / rows, index++ % rows);
            }
        }
        // A menu with no named entries shows nothing.
        if (index > 0)
            showPopup(items, event.getX(), event.getY(), items.getColumnCount() * MainWindowLayout.MENU_ITEM_WIDTH);
    }

    /** Shows the grid at the point, inside the window: as wide as given, a menu bar high for each of its rows. */
    private void showPopup(final unnamed.GridLayout grid, final double x, final double y, final int width) {
        final int height = grid.getRowCount() * MainWindowLayout.MENU_BAR_HEIGHT;
        // Moved left and up to stay inside the window. For example, width 200 at x 1200 in a
        // 1280-wide window starts at 1080. A popup larger than the window starts at a negative
        // coordinate.
        layout.showPopup(grid, new Rect(Math.min((long) x, window.getWidth() - width),
            Math.min((long) y, window.getHeight() - height), width, height));
        application.getDisplay().requestRepaint();
    }

    /**
     * A press while a popup is shown closes it; on the popup, it clicks the button in the cell under the pointer (the cells
     * share the popup evenly). A popup that the click opens in the mixer is shown in the closed one's place.
     */
    private void pressPopup(final WindowInputEvent event) {
        final unnamed.GridLayout grid = (unnamed.GridLayout) layout.getPopup();
        final Rect area = layout.getPopupArea();
        // Closed before the click, so a popup the click opens in the mixer is not wiped out by
        // this close.
        layout.showPopup(null, null);
        application.getDisplay().requestRepaint();
        if (!area.contains(event.getX(), event.getY()))
            return;
        // The cell follows the press's share of the popup. For example, with 2 columns over 400
        // pixels, a press 250 in falls in column 1.
        final unnamed.Component cell = grid.getComponentAt((int) ((event.getX() - area.getX()) * grid.getColumnCount() / area.getWidth()),
            (int) ((event.getY() - area.getY()) * grid.getRowCount() / area.getHeight()));
        // Kept from before the click, so a popup the click opens shows up as a change.
        final unnamed.PopupMenuModel shown = application.getMixer().getPopup();
        if (cell instanceof unnamed.PushButton)
            ((unnamed.PushButton) cell).click();
        // The new popup keeps the closed one's corner and is one menu item wide.
        if (application.getMixer().getPopup() != shown)
            showPopup((unnamed.GridLayout) application.getMixer().getPopup().getBuilder().getContent(), area.getX(), area.getY(),
                MainWindowLayout.MENU_ITEM_WIDTH);
    }

    private void move(final WindowInputEvent event) {
        final Rect arranger = layout.getArrangerArea();
        // The arranger coordinates serve both the interaction and the ruler.
        final double x = event.getX() - arranger.getX();
        final double y = event.getY() - arranger.getY();
        if (interaction != null) {
            interaction.moveTo(x, y);
            application.getDisplay().requestRepaint();
        } else if (gesture != null) {
            // The window position minus the lane origin saved at the press gives lane coordinates.
            gesture.moveTo(event.getX() - gestureX, event.getY() - gestureY);
            application.getDisplay().requestRepaint();
        } else if (arranger.contains(event.getX(), event.getY()) && y < application.getArrangerTimeline().getRuler().getHeight()) {
            new PointerMoveEvent(x, y, event.getModifiers(), application.getArrangerTimeline().getRuler()::pointerMoved).dispatch();
        }
    }

    private void release(final WindowInputEvent event) {
        if (interaction != null) {
            // Cleared before the widget ends the interaction, so a release that reaches here
            // during that call finds none.
            final Interaction ended = interaction;
            interaction = null;
            ((com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase) ended.getWidget()).endInteraction(ended);
            application.getDisplay().requestRepaint();
        }
        if (gesture != null) {
            // The gesture finishes before the field is cleared, and a later press finds no gesture
            // open.
            gesture.finish();
            gesture = null;
            application.getDisplay().requestRepaint();
        }
    }
}
