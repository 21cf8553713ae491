/*
 * Draws and edits the content of one clip on an arranger lane. The create factory runs
 * initialisation and realisation together. Painting runs four renderer passes over the content
 * model, and pointer handling first tries a selection interaction before falling back to the base
 * class. A note list set by setNotes is highlighted during painting and is cleared whenever an
 * interaction ends.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.interaction.ClipContentDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.SelectionInteractionFinder;
import com.drarovan.flt.widget.core.timeline.interaction.SlideArrangerClipContentDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.ClipBackgroundRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ClipContentRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ClipHitTester;
import com.drarovan.flt.widget.core.timeline.renderer.ClipOverlayRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteHighlightRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteRenderer;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.ListUtil;
import unnamed.SizedLayoutItem;
import unnamed.ActionBinder;
import unnamed.ArrangerLane;
import unnamed.Checks;
import unnamed.ClipContentView;
import unnamed.Interaction;
import unnamed.PointerEvent;
import unnamed.InteractionMode;

public class ArrangerClipWidget extends ArrangerClipWidgetBase implements ClipContentView, NoteListTarget {
   /**
    * Notes to highlight during painting; null means no highlight.
    */
   protected List notes;

   /**
    * The only public way to get a working instance: state is set up and realised before the widget
    * is returned, and the assertion checks that state.
    */
   public static ArrangerClipWidget create(boolean editable, ArrangerLane lane) {
      ArrangerClipWidget widget = new ArrangerClipWidget();
      widget.initArranger(editable, lane);
      widget.realize();

      assert Checks.isValid(widget.getState());

      return widget;
   }

   protected ArrangerClipWidget() {
   }

   protected final void initArranger(boolean editable, ArrangerLane lane) {
      super.initClip(editable, lane);
      // Layout is updated right after the base setup, so sizes are ready before create calls
      // realize.
      this.updateLayout();
   }

   @Override
   protected Interaction findInteraction(InteractionMode mode, DoublePoint point, PointerEvent event, double offsetX, double offsetY, GraphicsContext graphics, Bounds bounds) {
      // Any running interaction is cancelled first, so at most one interaction is active once a
      // new press is handled.
      if (this.activeInteraction != null) {
         this.cancelInteraction(this.activeInteraction);
      }

      if (mode == InteractionMode.SELECTION) {
         // The finder hit-tests the content model at the pointer, using the clip's start time and
         // track index to place items.
         SelectionInteractionFinder finder = new SelectionInteractionFinder(this, this.getContentModel(), graphics, bounds, mode, point, event, (int) this.getStartTime(), this.getTrackIndex());
         this.applyPass(finder, offsetX, offsetY);
         // Modifier keys of the event decide which selection interaction the finder returns. A
         // non-null result is started here and returned; otherwise the base class handles the
         // press.
         Interaction interaction = finder.find(event.getModifiers());
         if (interaction != null) {
            interaction.begin(this, mode, point.getX(), point.getY(), event);
            this.startInteraction(interaction);
            return interaction;
         }
      }

      return super.findInteraction(mode, point, event, offsetX, offsetY, graphics, bounds);
   }

   @Override
   protected boolean isDragEnabled() {
      return false;
   }

   @Override
   protected boolean isSelectable() {
      return true;
   }

   @Override
   protected void paintContent(GraphicsContext graphics, double offsetX, double offsetY, Bounds bounds, boolean selected) {
      super.paintContent(graphics, offsetX, offsetY, bounds, selected);
      ActionBinder model = this.getContentModel();
      this.updateMetrics();
      long startTime = this.getStartTime();
      int trackIndex = this.getTrackIndex();
      ClipBackgroundRenderer backgroundRenderer = new ClipBackgroundRenderer(graphics, this, this, model, bounds, this.viewRange, startTime, trackIndex, false);
      backgroundRenderer.setSelected(selected);
      backgroundRenderer.setClipped(false);
      this.applyPass(backgroundRenderer, offsetX, offsetY);
      // Receives the current notes list, which may be null when nothing is highlighted.
      NoteHighlightRenderer highlightRenderer = new NoteHighlightRenderer(graphics, this, this, model, bounds, startTime, trackIndex, this.notes, false);
      highlightRenderer.setSelected(selected);
      highlightRenderer.setClipped(false);
      this.applyPass(highlightRenderer, offsetX, offsetY);
      NoteRenderer noteRenderer = new NoteRenderer(graphics, this, this, model, bounds, this.viewRange, startTime, trackIndex, false);
      noteRenderer.setSelected(selected);
      noteRenderer.setClipped(false);
      this.applyPass(noteRenderer, offsetX, offsetY);
      ClipOverlayRenderer overlayRenderer = new ClipOverlayRenderer(graphics, this, this, model, bounds, this.viewRange, startTime, trackIndex, false);
      overlayRenderer.setSelected(selected);
      overlayRenderer.setClipped(false);
      this.applyPass(overlayRenderer, offsetX, offsetY);
   }

   @Override
   protected Interaction createDragInteraction(GraphicsContext graphics, Bounds bounds, DoublePoint point, PointerEvent event, double offsetX, double offsetY) {
      ClipContentRenderer contentRenderer = new ClipContentRenderer(graphics, this, this, this.getContentModel(), bounds, true);
      ClipHitTester hitTester = new ClipHitTester(contentRenderer, point, event);
      this.applyPass(hitTester, offsetX, offsetY);
      SizedLayoutItem clip = (SizedLayoutItem) hitTester.getHitItem();
      if (clip != null) {
         SlideArrangerClipContentDragAction action = new SlideArrangerClipContentDragAction(this, this.getContentModel(), clip);
         return new ClipContentDragInteraction(this, clip, action, point, this.getContentModel(), true, true);
      } else {
         return null;
      }
   }

   @Override
   public long getStartTime() {
      return super.getStartTime();
   }

   @Override
   public int getTrackIndex() {
      return super.getTrackIndex();
   }

   @Override
   protected void onInteractionEnded(Interaction interaction) {
      super.onInteractionEnded(interaction);
      this.clearNotes();
   }

   @Override
   public void setNotes(List notes) {
      if (this.notes == null || !ListUtil.sameElements(notes, this.notes)) {
         this.notes = notes;
         this.repaint();
      }

   }

   @Override
   public void clearNotes() {
      if (this.notes != null) {
         this.notes = null;
         this.repaint();
      }

   }
}
