/*
 * Draws a vertical keyboard column beside a note lane and turns key presses into note-on and
 * note-off messages. Presses land in the lane model's pressed-key property, and the view listens
 * to that property. onSelectionChanged then starts or stops notes through the current note
 * target's output, keeping at most one sounding note in activeNote. Per-note levels in noteLevels
 * decide which keys paintKeys highlights; they are cleared on every target change and on release.
 * The note monitor's usage is acquired while the view is both shown and attached to a target, and
 * released when either condition ends.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LayerSet;
import com.drarovan.graphics.Gradient;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color;
import unnamed.InvariantChecks;
import unnamed.LaneHost;
import unnamed.LaneModel;
import unnamed.LaneStyle;
import unnamed.NoteLane;
import unnamed.NoteOutput;
import unnamed.NoteTarget;
import unnamed.PointerGesture;
import unnamed.PointerInteraction;
import unnamed.PointerModifiers;
import unnamed.PressGesture;
import unnamed.PressedKey;
import unnamed.TimeSource;
import unnamed.TimeSources;
import unnamed.ToolKind;
import unnamed.ValueChange;
import unnamed.ValueChangeListener;
import unnamed.ValueListener;

public class PitchedNoteLaneView extends VerticalLaneView implements NoteLane {
   static final boolean assertionsDisabled = !PitchedNoteLaneView.class.desiredAssertionStatus();

   /**
    * Note number now sounding from this view, or -1 when none.
    */
   private int activeNote = -1;
   /**
    * Added to each attached target's note monitor and removed on detach with the same instance, so
    * the removal matches.
    */
   private ValueListener listener = new NoteLevelsListener(this);
   /**
    * Kept in a field so detachModel removes the exact lambda instance that attachModel added; a
    * new lambda would not match.
    */
   private ValueChangeListener noteListener = handle -> this.onSelectionChanged((ValueChange)handle);
   /**
    * Channel captured at the last sent note-on and reused for its note-off, even if the target's
    * channel setting changes in between.
    */
   private int noteChannel;
   /**
    * Output that received the last note-on; note-off goes here rather than to the current target,
    * so a note is stopped where it started.
    */
   private NoteOutput noteSessionHandle;
   /**
    * One level per note number 0..127; a level above zero paints that key as held.
    */
   float[] noteLevels = new float[128];


   public static PitchedNoteLaneView create(LaneModel model, LaneHost host, LaneStyle style) {
      PitchedNoteLaneView view = new PitchedNoteLaneView();
      view.initWith(model, host, style);
      view.completeCreation();
      if (!assertionsDisabled && !InvariantChecks.check(view.isCreationComplete())) {
         throw new AssertionError();
      }
       return view;
   }

   protected PitchedNoteLaneView() {
   }

   protected final void initWith(LaneModel model, LaneHost host, LaneStyle style) {
      // Rejects a null model before any setup, since model.getZoom() below dereferences it.
      if (!assertionsDisabled && !InvariantChecks.check(model != null)) {
         throw new AssertionError();
      }
      super.initLane(host, style, model, false);
      this.setModel(model);
      this.bindZoom(this.getZoomModel(), model.getZoom());
      this.setPreferredWidth(this.getLaneTheme().getKeyboardWidth());
   }

   @Override
   protected void attachModel(LaneModel model) {
      // Base attach runs before the listener is added; detachModel reverses this, removing the
      // listener before the base detach.
      super.attachModel(model);
      model.getPressedKeyProperty().addListener(this.noteListener);
   }

   @Override
   protected void detachModel(LaneModel model) {
      model.getPressedKeyProperty().removeListener(this.noteListener);
      super.detachModel(model);
   }

   @Override
   protected void attachNoteTarget(NoteTarget target) {
      super.attachNoteTarget(target);
      // Levels left over from a previous target are cleared so its held keys are not painted for
      // the new one.
      this.clearNoteLevels();
      target.getNoteMonitor().addLevelListener(this.listener);
       // Acquire here only if already visible; otherwise onShown acquires later, so the usage is
       // taken once per shown-and-attached period.
       if(isShown()) {
         target.getNoteMonitor().getUsage().acquire();
      }

   }

   @Override
   protected void detachNoteTarget(NoteTarget target) {
      // Releases only when shown, matching the acquire made in attachNoteTarget or in onShown.
      if(isShown()) {
         target.getNoteMonitor().getUsage().release();
      }

      target.getNoteMonitor().removeLevelListener(this.listener);
      this.clearNoteLevels();
      super.detachNoteTarget(target);
   }

   @Override
   protected void onShown() {
      super.onShown();
       // With no target there is nothing to acquire; attachNoteTarget acquires when a target
       // arrives while the view is shown.
       if(this.noteTarget != null) {
         this.noteTarget.getNoteMonitor().getUsage().acquire();
      }

   }

   @Override
   protected void onHidden() {
      super.onHidden();
       // Mirrors onShown and releases the usage taken while the view was shown, if a target is
       // attached.
       if(this.noteTarget != null) {
         this.noteTarget.getNoteMonitor().getUsage().release();
      }

   }

   /**
    * Zeroes all 128 levels and repaints, so no key stays highlighted.
    */
   private void clearNoteLevels() {
       for(int note = 0; note <= 127; ++note) {
                  this.noteLevels[note] = 0.0f;
      }

      this.repaint();
   }

   @Override
   protected void paint(GraphicsContext g) {
      this.paintKeys(g);
   }

   @Override
   protected LayerSet getLayers() {
      LayerSet layers = super.getLayers();
      // Adds this view's own layer mask to the layers the base class reports.
      layers.add(this.getLayerMask());
       return layers;
   }

   @Override
   protected long getLayerMask() {
      return 39L;
   }

   @Override
   public TimeSource getTimeSource() {
      return TimeSources.getDefault();
   }

   @Override
   protected PointerInteraction createInteraction(ToolKind kind, double x, double y, PointerModifiers modifiers, int clickCount) {
      // The selection tool presses keys; other tools keep the base behaviour.
      return (PointerInteraction)(kind == ToolKind.SELECTION?new KeyPressInteraction(this): super.createInteraction(kind, x, y, modifiers, clickCount));
   }

   @Override
   public PointerGesture createGesture(double x, double y, PointerModifiers modifiers, DoubleRectangle bounds, int clickCount) {
      // Ignores the tool: every gesture made here is a key press at the pointer position.
      return new PressGesture(this, new KeyPressInteraction(this), x, y, modifiers);
   }

   @Override
   public boolean isInteractive() {
      return true;
   }

   @Override
   protected void paintOverlay(GraphicsContext g) {
   }

   @Override
   protected void paintKeys(GraphicsContext g) {
      // Fills and edge colours for released and held keys, handed down to the per-row drawing.
      Color defaultFill = new Color(0.7f, 0.7f, 0.7f);
      Color selectedFill = new Color(0.9f, 0.9f, 0.9f);
      Color outlineColor = new Color(0.1f, 0.1f, 0.1f);
      Color defaultEdge = defaultFill;
      Color selectedEdge = new Color(1.0f, 1.0f, 1.0f);
      Color altColor = defaultFill;
      Color borderRight = new Color(0.8f, 0.8f, 0.8f);
       Color mutedBg = new Color(0.3f, 0.3f, 0.3f);
       Color mutedBr = new Color(0.2f, 0.2f, 0.2f);
      int width = (int)this.getWidth();
      float blackKeyWidth = this.getBlackKeyWidth();
      DoubleRectangle clip = g.getClipBounds();
      // Screen y grows downward while keys rise upward, so the clip's bottom gives the low key;
      // highKey adds one so the partly visible top row is included.
      double lowKey = this.keyAtY((float)clip.getBottom());
      double highKey = this.keyAtY((float)clip.getTop()) + 1.0;
      int lowRow = (int)Math.floor(lowKey);
      int highRow = (int)Math.floor(highKey) + 1;
      // Snapped pixel edges of the visible key range; the clip strips above and below them are
      // filled with the theme background.
      float topY = (float)PixelMath.snap(this.yForKey((double) highRow));
      float bottomY = (float)PixelMath.snap(this.yForKey((double) lowRow));
      g.setColor(this.getLaneTheme().getBackground().resolve(this));

       if(topY > clip.getTop()) {
          double clipTop = clip.getTop();
         g.rectangle(0.0, clipTop, width, (double)(topY - clipTop));
         g.fill();
      }

       if(bottomY < clip.getBottom()) {
         clip.getTop();
         g.rectangle(0.0, bottomY, width, (double)(clip.getBottom() - bottomY));
         g.fill();
      }

      // Pixel height of one key row, rounded by adding 0.5 before truncating; for example, 11.6
      // becomes 12.
      int rowHeight = (int)(this.yForKey(0.0) - this.yForKey(1.0) + 0.5);

       // Example: lowKey 59.3 and highKey 72.6 step through 59.3, 60.3 … 72.3, so rows 59 to 72
       // are drawn.
       for(double key = lowKey; key <= highKey; key += 1.0) {
         int row = (int)Math.floor(key);
         // Arguments bind by position: blackKeyWidth becomes drawGridCell's noteCellHeight and
         // rowHeight becomes its grayPos.
         this.drawGridCell(g, row, (float)width, blackKeyWidth, rowHeight, defaultFill, selectedFill, defaultEdge, selectedEdge, altColor, borderRight, outlineColor, mutedBg, mutedBr);
      }

   }

   float getBlackKeyWidth() {
      // 70% of the whole-pixel width, floored; for example, width 60 gives 42.
      return (float)Math.floor((int)this.getWidth() * 0.7f);
   }

    private void drawGridCell(GraphicsContext g, int colCounter, float cellWidth, float noteCellHeight, int grayPos, Color cellFill, Color cellHighlight, Color cellOutline, Color cellSquare, Color hilightOutline, Color outlineColor, Color alt, Color borderHilite, Color borderShadow) {
        // nextColStartY is the row's top edge, because key+1 sits higher on screen, and colStartY
        // is its bottom; rows that snap to zero height are skipped.
        float nextColStartY = (float) PixelMath.snap(this.yForKey((double) (colCounter + 1)));
        float colStartY = (float) PixelMath.snap(this.yForKey((double) colCounter));
        if (colStartY > nextColStartY) {
            // noteAt gives the note for this row, and that note decides whether a black or a white
            // key is drawn.
            int rowIndex = this.noteAt((double) colCounter);
            boolean isHighlighted = this.isNoteHeld(colCounter);
            Color fillColor = isHighlighted ? cellHighlight : cellFill;
            Color outlineColor1 = isHighlighted ? cellSquare : cellOutline;
            // A black-key row is split at middlePos. The body fills the black-key width, and the
            // strip to its right shows the halves of the white keys above and below, each coloured
            // by its own held state.
            if (this.isBlackKey(rowIndex)) {
                this.drawNoteBody(g, rowIndex, isHighlighted, noteCellHeight, colStartY, nextColStartY, grayPos, alt, borderHilite, borderShadow);
                // key above
                boolean isTopRowHighlighted = this.isNoteHeld(colCounter + 1);
                // key below
                boolean noteTrigger = this.isNoteHeld(colCounter - 1);
                // Midpoint between the row edges, floored and offset by 0.5 so that one-pixel
                // lines fall on pixel centres; for example, edges 100 and 112 give
                // floor(105.5)+0.5 = 105.5.
                final float middlePos = (float) Math.floor(0.5f * (nextColStartY + colStartY) - 0.5f) + 0.5f;
                g.setColor(isTopRowHighlighted ? cellHighlight : cellFill);
                g.rectangle(noteCellHeight, nextColStartY - 0.5f, cellWidth - 1.0f, middlePos - nextColStartY - 1.0f);
                g.fill();
                g.setColor(noteTrigger ? cellHighlight : cellFill);
                g.rectangle(noteCellHeight, middlePos + 1.5f, cellWidth - 1.0f, colStartY - middlePos);
                g.fill();
                // right edge, upper half
                g.moveTo(cellWidth - 0.5f, nextColStartY - 0.5f);
                g.lineTo(cellWidth - 0.5f, middlePos);
                g.setColor(isTopRowHighlighted ? cellSquare : cellOutline);
                g.stroke();
                // right edge, lower half
                g.moveTo(cellWidth - 0.5f, middlePos);
                g.lineTo(cellWidth - 0.5f, colStartY + 1.5f);
                g.setColor(noteTrigger ? cellSquare : cellOutline);
                g.stroke();
                // divider lines between the two halves
                g.moveTo(noteCellHeight, middlePos);
                g.lineTo(cellWidth, middlePos);
                g.setColor(alt);
                g.stroke();
                g.moveTo(noteCellHeight, middlePos - 1.0f);
                g.lineTo(cellWidth, middlePos - 1.0f);
                g.setColor(hilightOutline);
                g.stroke();
                g.moveTo(noteCellHeight, middlePos + 1.0f);
                g.lineTo(cellWidth, middlePos + 1.0f);
                g.setColor(noteTrigger ? cellSquare : cellOutline);
                g.stroke();
            } else {
                // White keys fill the full width and draw their own top seam.
                this.drawNoteEdge(g, rowIndex, isHighlighted, cellWidth, noteCellHeight, colStartY, nextColStartY, grayPos, outlineColor1, hilightOutline, alt, fillColor);
            }
        }
    }

    private void drawNoteEdge(final GraphicsContext g, final int note, boolean noteHighlighted, final float cellWidth, final float noteCellHeight, final float colStartY, final float nextColStartY, final int grayPos, final Color outline, final Color edgeOrBg, final Color darkEdge, final Color cellFill) {
         // Row height in whole pixels, truncated; the fill is one pixel shorter so the seam lines
         // fit.
         final int noteWidth = (int) (colStartY - nextColStartY);
         // draw fill color
         g.setColor(cellFill);
         g.rectangle(0, nextColStartY + 0.5f, cellWidth - 1.0f, noteWidth - 1);
         g.fill();
         g.moveTo(cellWidth - 0.5f, nextColStartY - 0.5f);
         g.lineTo(cellWidth - 0.5f, colStartY - 0.5f);
        g.setColor(outline);
        g.stroke();
        // Three lines around the top edge form the seam with the key above, matching the middle
        // seam in black-key rows.
        g.moveTo(0.0, nextColStartY);
        g.lineTo(cellWidth, nextColStartY);
        g.setColor(darkEdge);
        g.setLineWidth(1.0);
        g.stroke();
        g.moveTo(0.0, nextColStartY - 1.0f);
        g.lineTo(cellWidth, nextColStartY - 1.0f);
        g.setColor(edgeOrBg);
        g.stroke();
        g.moveTo(0.0, nextColStartY + 1.0f);
        g.lineTo(cellWidth, nextColStartY + 1.0f);
        g.setColor(outline);
        g.stroke();
    }

    private void drawNoteBody(GraphicsContext g, final int note, boolean noteHighlighted, final float noteCellHeight, final float colStartY, final float nextColStartY, final int grayPos, final Color glowFill, final Color glowBorder, final Color defaultEdge) {
       // A held black key has its fill mixed with the highlight colour at 0.65 and uses the
       // highlight as its edge.
       Color glowColor = noteHighlighted?glowFill.mix(Color.HIGHLIGHT, 0.65f):glowFill;
       Color glowEdge = noteHighlighted?Color.HIGHLIGHT:glowBorder;
       g.setLineWidth(1.0);
       g.rectangle(0.0, nextColStartY + 0.5f, noteCellHeight, colStartY - nextColStartY - 1.0f);
       // Shades the body vertically from the fill colour at mid-height to the border colour at the
       // bottom.
       Gradient verticalGradient = g.createLinearGradient(noteCellHeight, nextColStartY, noteCellHeight, colStartY);
        verticalGradient.addColorStop(0.5, glowFill);
        verticalGradient.addColorStop(1.0, glowBorder);
        g.setGradient(verticalGradient);
        g.fill();
        // Each gradient is disposed right after the fill that uses it.
        verticalGradient.dispose();
        g.setColor(defaultEdge);
        g.rectangle(0.0, nextColStartY, noteCellHeight - 2.5f, colStartY - nextColStartY - 1.0f);
        g.stroke();
        // Horizontal gradient across the body gives the bevel and carries the held-state colours
        // chosen above.
        Gradient horizontalGradient = g.createLinearGradient(0.0, nextColStartY, noteCellHeight, nextColStartY);
        horizontalGradient.addColorStop(0.1, glowColor);
        horizontalGradient.addColorStop(0.15, glowEdge);
        horizontalGradient.addColorStop(0.9, glowColor);
        g.setGradient(horizontalGradient);
        g.rectangle(0.0, nextColStartY + 0.5f, noteCellHeight - 1.0f, colStartY - nextColStartY - 2.0f);
        g.fill();
        horizontalGradient.dispose();
    }

    private void setActiveNote(int note) {
       // Asserts a valid note number before any message goes out.
       if(!assertionsDisabled && !InvariantChecks.check(note >= 0 && note <= 127)) {
         throw new AssertionError();
      } else {
          // Re-selecting the sounding note does nothing, so repeated events for one key do not
          // retrigger it; a different key first stops the old note with velocity 0.8.
          if(this.activeNote != note) {
              if(this.activeNote != -1) {
                this.sendNoteOff(this.activeNote, 0.8f);
            }

            // activeNote is updated even when sendNoteOn sends nothing because preview is off or
            // there is no output.
            this.activeNote = note;
            this.sendNoteOn(note, 0.78740156f);
         }

      }
   }

    final void releaseActiveNote() {
       // Callers must check activeNote first; onSelectionChanged does.
       if(!assertionsDisabled && !InvariantChecks.check(this.activeNote != -1)) {
         throw new AssertionError();
      } else {
         this.sendNoteOff(this.activeNote, 0.0f);
         this.activeNote = -1;
         // Clearing the levels also repaints, so the key stops showing as held at once.
         this.clearNoteLevels();
      }
   }

    private boolean isNoteHeld(int note) {
       // The range check lets drawGridCell ask about rows -1 and 128, the neighbours of edge rows,
       // without indexing outside the array.
       return note >= 0 && note <= 127 && this.noteLevels[note] > 0.0f;
   }

    private void sendNoteOn(int note, float velocity) {
       NoteOutput output = this.getNoteSession();
       // Nothing is sent when there is no output or note preview is off in the preferences; the
       // stored channel and handle then keep their old values.
       if(output != null && this.canSendNotes()) {
          this.noteChannel = this.getNoteChannel();
         output.noteOn(this.noteChannel, note, velocity);
          // Remembered so that the matching note-off reaches this same output.
          this.noteSessionHandle = output;
      }

   }

    private void sendNoteOff(int note, float velocity) {
       // Null until a note-on has actually gone out, so note-offs before that are dropped.
       if(this.noteSessionHandle != null) {
          this.noteSessionHandle.noteOff(this.noteChannel, note, velocity);
      }

   }

    private boolean canSendNotes() {
       return this.getApplication().getPreferences().isNotePreviewEnabled();
   }

    NoteOutput getNoteSession() {
      NoteTarget target = this.getNoteTarget();
      return target != null?target.getNoteOutput():null;
   }

    int getNoteChannel() {
      NoteTarget target = this.getNoteTarget();
      // Falls back to channel 0 when no target is attached.
      return target != null?target.getChannelSettings().getChannel():0;
   }

    private void onSelectionChanged(ValueChange change) {
      // The new value is cast directly; null is allowed, but any value that is not a PressedKey
      // would throw.
      PressedKey key = (PressedKey)change.getNewValue();
      // A null pressed key stops the active note, if any.
      if(key != null) {
         this.setActiveNote(key.getNote());
      } else if(this.activeNote != -1) {
         this.releaseActiveNote();
      }

   }
}
