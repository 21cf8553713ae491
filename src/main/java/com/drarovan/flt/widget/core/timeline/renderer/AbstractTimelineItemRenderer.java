/*
 * Paints timeline items as coloured blocks with header strips, repeat marks, labels and marker
 * glyphs, and computes their rectangles for painting and hit testing. paintItem and paintBlocks
 * first compute a span with computeSpan and stop on a null span, an empty span or one outside the
 * clip. Otherwise they hand off to the drawNoteBlock and paintSegment hooks, which do nothing in
 * this class. drawBlocks fills the block on the base layer, the header on layer 1 and the repeat
 * marks and labels on layer 2. updateLayout must run before paintItemOverlay, because the overlay
 * paints through renderCache and skips all work while it is null.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Shape;
import com.drarovan.flt.app.Application;
import com.drarovan.flt.document.core.iface.ContentSource;
import com.drarovan.flt.prefs.ColorSpace;
import com.drarovan.flt.widget.core.timeline.Snap;
import com.drarovan.flt.widget.core.timeline.TimelineContext;
import com.drarovan.flt.widget.core.timeline.TimelineView;
import com.drarovan.graphics.FillRule;
import com.drarovan.graphics.Font;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.TextExtents;

import java.util.function.Consumer;

import unnamed.ActionBinder;
import unnamed.Canvas;
import unnamed.Checks;
import unnamed.ClipContainer;
import unnamed.ClipItemController;
import unnamed.ClipLayer;
import unnamed.Color;
import unnamed.ColorSettings;
import unnamed.Component;
import unnamed.DocumentPainter;
import unnamed.Doubles;
import unnamed.ItemRenderer;
import unnamed.MathUtils;
import unnamed.Note;
import unnamed.NoteContainer;
import unnamed.NoteSource;
import unnamed.ObjectValueSource;
import unnamed.PaintOptions;
import unnamed.PayloadHolder;
import unnamed.PayloadInfo;
import unnamed.Reference;
import unnamed.Segment;
import unnamed.SettingsContext;
import unnamed.ShortcutKey;
import unnamed.SizedLayoutItem;
import unnamed.TimeBase;
import unnamed.TimeConversion;
import unnamed.TimeMapping;
import unnamed.TimelineItem;
import unnamed.TimingInfo;
import unnamed.TriState;

public abstract class AbstractTimelineItemRenderer extends TimelineRendererBase implements ItemRenderer {
    /**
     * Set through setHighlighted and read by drawBlocks and labelColor to choose alpha and colour
     * rules.
     */
    protected boolean highlighted;
    /**
     * Starts from the constructor's height test, can be changed by setCompact, and is passed to
     * SegmentRenderCache.create in updateLayout.
     */
    private boolean compact;
    /**
     * Stays null until updateLayout sees a clamped width above zero; paintItemOverlay returns
     * early while it is null.
     */
    protected SegmentRenderCache renderCache;

    protected AbstractTimelineItemRenderer(GraphicsContext n, Component component, TimelineContext context, ActionBinder actionBinder, Bounds bounds) {
        super(n, component, context, actionBinder, bounds);
        // Compact when the component's bounds height is below computeBoundsWidth(100).
        this.compact = component.getBoundsHeight() < this.computeBoundsWidth(100L);
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public void onLayout(double d, double d2, int n, int n2) {
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void paintItem(NoteContainer noteContainer, Note note, DocumentPainter painter, PaintOptions options, double d, double d2, double d3, double d4, double d5, double d6, double d7, double d8, int n, boolean bl, boolean bl2, boolean bl3, boolean bl4, boolean bl5, boolean bl6) {
        // The caller's second and third doubles are passed to computeSpan swapped, so d3 becomes
        // its span offset d2 and d2 becomes its length d3.
        DoubleRectangle doubleRectangle = this.computeSpan(this.toPayload(note), painter, n, d, d3, d2, d4, d5);
        if (doubleRectangle == null) {
            return;
        }
        assert Checks.check(doubleRectangle.getWidth() >= 0.0);
        assert Checks.check(doubleRectangle.getHeight() >= 0.0);
        // A zero-area span has nothing to draw, so it stops before any graphics work.
        if (doubleRectangle.isEmpty()) {
            return;
        }
        // Spans that do not overlap the current clip are skipped, so off-screen notes cost no
        // drawing.
        if (doubleRectangle.intersect(this.getGraphics().getClipBounds()).isEmpty()) {
            return;
        }
        // The painter is cast to NoteSource, so a painter that is not one throws
        // ClassCastException here. The boolean flags are reordered as they are passed on.
        this.drawNoteBlock(this.getGraphics(), note, (NoteSource)painter, options, n, d, d2, d3, d4, d5, bl3, bl4, bl2, bl, bl5, doubleRectangle);
    }

    /**
     * Does nothing in this class. paintItem calls it only after the span is known to be non-empty
     * and to overlap the clip.
     */
    protected void drawNoteBlock(GraphicsContext n, Note note, NoteSource noteSource, PaintOptions options, int n2, double d, double d2, double d3, double d4, double d5, boolean bl, boolean bl2, boolean bl3, boolean bl4, boolean bl5, DoubleRectangle doubleRectangle) {
    }

    @Override
    public void paintBlocks(ClipContainer container, ObjectValueSource cursor, TimelineItem item, PaintOptions options, double d, double d2, double d3, double d4, double d5, double d6, double d7, double d8, int n, boolean bl, boolean bl2, boolean bl3, boolean bl4, boolean bl5, boolean bl6) {
        // The cursor becomes a payload through toPayload, and the item must also be a
        // DocumentPainter, or the cast throws.
        DoubleRectangle doubleRectangle = this.computeSpan(this.toPayload(cursor), (DocumentPainter)item, n, d, d3, d2, d4, d5);
        if (doubleRectangle == null) {
            return;
        }
        assert Checks.check(doubleRectangle.getWidth() >= 0.0);
        assert Checks.check(doubleRectangle.getHeight() >= 0.0);
        if (doubleRectangle.isEmpty()) {
            return;
        }
        GraphicsContext n2 = this.getGraphics();
        if (doubleRectangle.intersect(n2.getClipBounds()).isEmpty()) {
            return;
        }
        this.paintSegment(n2, container, cursor, item, options, n, d, d3, d2, d4, d5, d6, bl3, bl4, bl2, bl, bl5, doubleRectangle);
    }

    /**
     * Does nothing in this class. paintBlocks calls it with the clip-checked span rectangle.
     */
    protected void paintSegment(GraphicsContext n, ClipContainer container, ObjectValueSource source, TimelineItem item, PaintOptions options, int n2, double d, double d2, double d3, double d4, double d5, double d6, boolean bl, boolean bl2, boolean bl3, boolean bl4, boolean bl5, DoubleRectangle doubleRectangle) {

    }

    /**
     * Outside compact mode, a detached item in lane -1 is hidden. In all other cases it is visible
     * only when getLength is non-zero, for example fixed length 0 and natural length 5 gives 5, so
     * it is visible.
     */
    protected boolean hasVisibleContent(SizedLayoutItem sizedLayoutItem) {
        if (!this.isCompact()) {
            if (sizedLayoutItem.getLaneIndex() == -1 && sizedLayoutItem.isDetached()) {
                return false;
            }
        }
        return this.getLength(sizedLayoutItem) != 0;
    }

    /**
     * A fixed length of zero means none is set, so the natural length is used: fixed 0 with
     * natural 8 gives 8, and fixed 3 gives 3.
     */
    protected int getLength(SizedLayoutItem sizedLayoutItem) {
        if (sizedLayoutItem.getFixedLength() != 0) {
            return sizedLayoutItem.getFixedLength();
        }
        return sizedLayoutItem.getNaturalLength();
    }

    /**
     * Compact mode keeps the caller's index; otherwise the item's own key index replaces it.
     */
    protected int pickValue(SizedLayoutItem sizedLayoutItem, int n) {
        return this.isCompact() ? n : sizedLayoutItem.getKeyIndex();
    }

    /**
     * The painter is used as a SizedLayoutItem to pick the index. An index of -1 counts as always
     * visible. Any of the three bound checks answering TriState.No hides the range, and every
     * other TriState value lets it pass.
     */
    protected boolean isRangeVisible(PayloadInfo payloadInfo, DocumentPainter painter, int n) {
        n = this.pickValue(painter, n);
        if (n == -1) {
            return true;
        }
        if (payloadInfo.getMinBound(n) == TriState.No) {
            return false;
        }
        if (payloadInfo.getBound(n, true, false) == TriState.No) {
            return false;
        }
        if (payloadInfo.getMaxBound(n) == TriState.No) {
            return false;
        }
        return true;
    }

    protected void drawBlocks(GraphicsContext n, Note note, NoteSource noteSource, double d, double d2, double d3, double d4, double d5, int n2, long l, long l2, boolean bl, boolean bl2, boolean bl3) {
        // d6 is the screen origin of the item, and d7 and d8 are the visible start and end. For
        // example, d=100, d3=40, d4=5 and d5=30 give d6=60, d7=65 and d8=90 before snapping.
        double d6 = d - d3;
        double d7 = d6 + d4;
        double d8 = d6 + d5;
        // A positive start offset means the left edge is cut off, which later adds a fading stripe
        // on the left. bl5 adds the same stripe on the right.
        boolean bl4 = d4 > 0.0;
        boolean bl5 = Doubles.comparePitch(d5, note.getOffset()) < 0;
        // Flooring the start and ceiling the end let partly covered pixels belong to the block.
        double d9 = Math.floor(this.snapValue(d7));
        double d10 = Math.ceil(this.snapValue(d8));
        DoubleRectangle doubleRectangle = new DoubleRectangle(n.getClipBounds());
        doubleRectangle.inset(this.getPadding());
        // The block spans x d9..d10 and rows l to l+l2. doubleRectangle3 is that block limited to
        // the padded clip.
        DoubleRectangle doubleRectangle2 = new DoubleRectangle(d9, l, d10 - d9, l2);
        DoubleRectangle doubleRectangle3 = doubleRectangle2.intersect(doubleRectangle);
        // Later rules override earlier ones. bl2 starts the alphas at 0.666 and 0.333, highlighted
        // with bl sets 0.3, and bl3 with bl2 forces 0.15. An out-of-range note without bl scales
        // the second alpha by 0.2, for example 0.333 becomes about 0.067.
        float alphaAdjust = bl2 ? 0.666f : 1.0f;
        float alphaAdjust2 = bl2 ? 0.333f : 1.0f;
        if (this.highlighted && bl) {
            alphaAdjust = 0.3f;
        }
        if (bl3 && bl2) {
            alphaAdjust = 0.15f;
        }
        if (!this.isRangeVisible(this.toPayload(note), noteSource, n2) && !bl) {
            alphaAdjust2 *= 0.2f;
        }
        // The view context must be a SettingsContext whose settings value is a ColorSettings, or a
        // cast throws.
        ColorSettings colorSettings = (ColorSettings)((SettingsContext)this.getItemView().getViewContext()).getSettings().getValue();
        Color color = this.noteColor(note, noteSource, bl3, alphaAdjust, colorSettings, note.getPitch());
        // The second blend factor is 1 - alphaAdjust2, so it is 0 when alphaAdjust2 is 1 and 0.8
        // when it is 0.2.
        Color color2 = color.blend(Color.SHADOW, bl3 ? 0.2f : 0.7f).blend(color, 1.0f - alphaAdjust2);
        // A block 3 or fewer units wide or tall gets one flat fill and returns before the header,
        // marks and labels are drawn.
        if (doubleRectangle2.getWidth() <= 3.0 || doubleRectangle2.getHeight() <= 3.0) {
            n.baseLayer().fillRect(doubleRectangle2.getX(), doubleRectangle2.getY(), (float)doubleRectangle2.getWidth(), (float)doubleRectangle2.getHeight(), color2);
            return;
        }
        // The copy is first filled as the block body and then reused as the header strip, so
        // doubleRectangle3 keeps its full height.
        DoubleRectangle doubleRectangle4 = doubleRectangle3.copy();
        if (!doubleRectangle4.isEmpty()) {
            n.baseLayer().fillRectangle(doubleRectangle4, color2.withAlpha(alphaAdjust));
        }
        // The header strip is one device pixel high after rounding, for example 2 at pixel scale
        // 2.0.
        double d11 = Math.round(n.getPixelScale());
        doubleRectangle4.setHeight(d11);
        Color color3 = color.tint(0.0f, -0.1f, 0.1f);
        // With bl, the header is also filled in color3 on the base layer, but only if the block is
        // at least 5 wide and its rows at least 5 high.
        if (bl && doubleRectangle2.getWidth() >= 5.0) {
            if (l2 >= 5L) {
                n.baseLayer().fillRectangle(doubleRectangle4, color3);
                doubleRectangle4.setHeight(d11);
            }
        }
        // A repeating note with non-zero probability gets a stripe from the note colour to the
        // colour at the probability-adjusted pitch; other notes get a flat header.
        if (this.highlighted || !bl) {
            boolean bl6 = isRepeating(note);
            if (!bl6 || note.getProbability() == 0.0) {
                n.layer(1).fillRectangle(doubleRectangle4, color);
            } else {
                double d12 = PayloadInfo.applyProbability(note.getPitch(), note.getProbability());
                n.layer(1).drawStripe(doubleRectangle4.getX(), doubleRectangle4.getY(), (float)doubleRectangle4.getWidth(), (float)doubleRectangle4.getHeight(), color, noteColor(note, noteSource, bl3, alphaAdjust, colorSettings, d12));
            }
        } else {
            // This branch runs only when highlighted is false and bl is true, so f2 starts at 0.5
            // and drops to 0.25 when emphasized.
            float f2 = bl ? 0.5f : 0.3f;
            if (this.isEmphasized()) {
                f2 = (float)((double)f2 * 0.5);
            }
            n.layer(1).fillRectangle(doubleRectangle4, color.blend(color2, f2));
        }
        // The shadow fades over at most 12 device units, or the whole header if it is narrower, on
        // each edge that is cut off.
        if (bl4) {
            n.layer(1).drawStripe(doubleRectangle4.getX(), doubleRectangle4.getY(), (float)Math.min(doubleRectangle4.getWidth(), n.toPixels(12L)), (float)doubleRectangle4.getHeight(), Color.SHADOW.withAlpha(0.2f), Color.TRANSPARENT);
        }
        if (bl5) {
            double d13 = Math.min(doubleRectangle4.getWidth(), n.toPixels(12L));
            n.layer(1).drawStripe(doubleRectangle4.getX() + doubleRectangle4.getWidth() - d13, doubleRectangle4.getY(), (float)d13, (float)doubleRectangle4.getHeight(), Color.TRANSPARENT, Color.SHADOW.withAlpha(0.2f));
        }
        // Repeat marks are one rounded device pixel wide, and they use a lighter variant of the
        // header or body colour.
        final Color rootColor = bl ? color3.blend(color2, 0.25f) : color2.withAlpha(0.25f);
        long pixelBits = Math.round(n.getPixelScale());
        // One mark per repeat that starts inside the visible span
        note.forEachRepeat((Consumer<Double>) d14 -> {
            // Repeat offsets are relative to the visible start d7. With d7=65, a repeat at 10
            // lands at 75 and is drawn only if MathUtils.inRange accepts it between d7 and d8.
            double d15 = d14 + d7;
            if (!MathUtils.inRange(d15, d7, d8)) {
                return;
            }
            double d16 = AbstractTimelineItemRenderer.this.snapValue(d15);
            n.layer(2).fillRect(d16, doubleRectangle4.getY(), pixelBits, (float)doubleRectangle4.getHeight(), rootColor);
        });
        // Labels use the unclipped block rectangle, and the note's repeat index is passed as the
        // label text.
        this.drawLabels(n.layer(2), this.toPayload(note), note.getRepeatIndex(), l2, bl, bl4, bl5, doubleRectangle2, alphaAdjust, color);
    }

    protected void drawLabels(Canvas canvas, PayloadInfo payloadInfo, String string, long l, boolean bl, boolean bl2, boolean bl3, DoubleRectangle doubleRectangle, float f2, Color color) {
        // The margin is three device units rounded, for example 6 at scale 2. Each edge cut off by
        // a fade stripe adds one more margin.
        long l2 = Math.round(3.0 * canvas.getScale());
        double d = doubleRectangle.getX() + l2;
        double d2 = doubleRectangle.getRight() - l2;
        if (bl2) {
            d += (double)l2;
        }
        if (bl3) {
            d2 -= (double)l2;
        }
        Color color2 = this.labelColor(bl, f2, color);
        long l3 = Math.round(doubleRectangle.getY() + (double)l2);
        long l4 = Math.round(doubleRectangle.getBottom() - (double)l2);
        boolean bl4 = this.showsLabel();
        // Each drawer returns the next free x. A drawer runs only while more than
        // computeBoundsWidth(9) remains between the left cursor and the right limit.
        if (d2 - d > this.computeBoundsWidth(9L)) {
            d = this.drawStartMarker(canvas, payloadInfo, d, l3, l4, color2);
        }
        if (d2 - d > this.computeBoundsWidth(9L)) {
            d = this.drawRepeatMarks(canvas, payloadInfo, d, l3, l4, color2, bl4);
        }
        // Here the cursor is compared with an absolute x, so text never starts left of three
        // margins, for example 18 at scale 2.
        d = Math.max(d, (double)l2 * 3.0);
        if (bl4) {
            d = this.drawTextLabel(canvas, string, doubleRectangle, d, doubleRectangle.getY(), d2, color2);
        }
        // Pattern steps are laid out from the right limit toward the left cursor.
        this.drawPatternRows(canvas, payloadInfo, d, d2, l3, l4, color2);
    }

    /**
     * Returning false here stops the text label and makes drawRepeatMarks draw one square instead
     * of dots.
     */
    protected boolean showsLabel() {
        return true;
    }

    private boolean isRepeating(Note note) {
        return note.hasRepeat() && note.getRepeatCount() != 0;
    }

    /**
     * The palette colour comes from the source colour key, the note key, the voice, the pitch d
     * and the alpha f2. With bl it is blended halfway toward neutral.
     */
    protected Color noteColor(Note note, NoteSource noteSource, boolean bl, float f2, ColorSettings colorSettings, double d) {
        Color color = TimelineColors.pitchClassPalette(noteSource.getColorKey(), note.getKey(), note.getVoice(), d, f2, colorSettings);
        if (bl) {
            color = color.blend(Color.NEUTRAL, 0.5f);
        }
        return color;
    }

    protected Color labelColor(boolean bl, float f2, Color color) {
        // Unhighlighted blocks with bl get a tinted label colour; all other cases get a
        // shadow-blended colour at alpha f2.
        if (bl && !this.highlighted) {
            return color.tint(0.0f, -0.1f, 0.2f);
        }
        return color.blend(Color.SHADOW, 0.6f).withAlpha(f2);
    }

    protected double drawTextLabel(Canvas canvas, String string, DoubleRectangle doubleRectangle, double d, double d2, double d3, Color color) {
        long l = this.computeBoundsWidth(7L);
        long l2 = this.computeBoundsWidth(20L);
        // Width is first estimated at computeBoundsWidth(7) per character. The label is skipped
        // when it would start within one character of the right edge, when its estimate ends
        // before the block, or when the free width is at most computeBoundsWidth(20).
        double d4 = ((double)string.length() * (double)l);
        double d5 = d3 - d;
        if (d >= doubleRectangle.getRight() - (double)l || d + d4 <= doubleRectangle.getX() || d5 <= (double)l2) {
            return d;
        }
        Bounds bounds = canvas.getClip();
        Component component = this.getComponent();
        Reference fontRef = component.getContext().getTheme().getFontRef();
        Font font = component.getFontProvider().getFont(fontRef, this.getComponent());
        FontExtents fontExtents = font.getExtents();
        TextExtents textExtents = font.measureText(string);
        // The returned end x uses the measured width, even when the text is not drawn because it
        // falls outside the canvas clip horizontally.
        double d6 = d + textExtents.getWidth();
        if (d < bounds.getRight() && d6 >= bounds.getLeft()) {
            canvas.draw(n -> {
                n.save();
                // The clip stops the text at the free width d5, so long labels are cut off rather
                // than running past the right limit.
                n.addRect(d, doubleRectangle.getY(), Math.min(d5, textExtents.getWidth()), doubleRectangle.getHeight());
                n.clip();
                n.setFont(font);
                // The baseline sits at d2 + descent + (height - ascent)/2 - 1. For height 20,
                // ascent 12, descent 3 and d2=100, that is 106.
                double d7 = doubleRectangle.getHeight() - fontExtents.getAscent();
                n.drawText(d, d2 + fontExtents.getDescent() + d7 * 0.5 - 1.0, string, color);
                n.restore();
            });
        }
        return d6;
    }

    protected double drawRepeatMarks(Canvas canvas, PayloadInfo payloadInfo, double d, double d2, double d3, Color color, boolean bl) {
        // f2 is one rounded device unit. f3 is the marker box size, at most 9 units and at most
        // the row height minus two units.
        double d4 = d3 - d2;
        float f2 = Math.round(1.0 * canvas.getScale());
        float f3 = Math.round(Math.min(9.0 * canvas.getScale(), d3 - d2 - 2.0f * f2));
        // Chance markers appear only when chance is enabled and below 1; otherwise the cursor is
        // returned unchanged.
        if (!payloadInfo.isChanceEnabled() || payloadInfo.getChance() >= 1.0) {
            return d;
        }
        // Without a text label, one square the size of the box stands in for the dots.
        if (!bl) {
            canvas.fillRect(d + (double)f2, d2 + (d3 - d2) * 0.5 - (double)(f3 / 2.0f), f3, f3, color);
            return d + (double)f3 + (double)f2 * 3.0;
        }
        // Dot layouts, given as x/y pairs inside the marker box
        Double[] dotPositions = null;
        // The dot count is 1 plus the chance times 5, truncated and clamped to 1..5. Chance 0
        // gives 1, chance 0.5 gives 3 and chance 0.99 gives 5.
        int n = 1 + (int)(payloadInfo.getChance() * 5.0);
        n = MathUtils.clampInt(n, 1, 5);
        double d5 = 0.25;
        if (n == 1) {
            dotPositions = new Double[]{0.5, 0.5};
        } else if (n == 2) {
            dotPositions = new Double[]{0.2, 0.2, 0.8, 0.8};
        } else if (n == 3) {
            dotPositions = new Double[]{d5, d5, 0.5, 0.5, 1.0 - d5, 1.0 - d5};
        } else if (n == 4) {
            dotPositions = new Double[]{0.2, 0.2, 0.8, 0.2, 0.8, 0.8, 0.2, 0.8};
        } else if (n == 5) {
            dotPositions = new Double[]{d5, d5, 1.0 - d5, d5, 1.0 - d5, 1.0 - d5, d5, 1.0 - d5, 0.5, 0.5};
        } else if (n == 6) {
            dotPositions = new Double[]{d5, d5, d5, 0.5, d5, 1.0 - d5, 1.0 - d5, d5, 1.0 - d5, 0.5, 1.0 - d5, 1.0 - d5};
        }
        // Each dot is two units square, at fractional x/y pairs scaled by the box size f3 and
        // centred vertically on the row.
        for (int i = 0; i < n; ++i) {
            canvas.fillRect(d + (double)f3 * dotPositions[i * 2] - (double)f2 + (double)f2, d2 + d4 * 0.5 + (double)f3 * (dotPositions[i * 2 + 1] - 0.5) - (double)f2, 2.0f * f2, 2.0f * f2, color);
        }
        // The cursor moves past the box plus three units, the same advance as the square-only
        // form.
        return d + (double)f3 + (double)f2 * 3.0;
    }

    protected double drawPatternRows(Canvas canvas, PayloadInfo payloadInfo, double d, double d2, double d3, double d4, Color color) {
        // Returns the right limit unchanged when patterns are hidden or there are one or fewer
        // steps.
        if (!payloadInfo.isPatternVisible()) {
            return d2;
        }
        int n = payloadInfo.getPatternCount();
        int n2 = PayloadInfo.getStepCount(n);
        if (n2 <= 1) {
            return d2;
        }
        double d5 = d4 - d3;
        double d6 = Math.round(1.0 * canvas.getScale());
        // Each step is three units wide with a one-unit gap. At scale 1 with 4 steps, the total is
        // 4*4-1=15, so the bars start at d2-15, d2-11, d2-7 and d2-3.
        double d7 = 3.0 * d6;
        double d8 = d7 + d6;
        double d9 = (double)n2 * d8 - d6;
        // Steps are drawn only if the whole run fits in the free width; otherwise nothing is
        // drawn.
        if (!(d2 - d > d9)) {
            return d2;
        }
        for (int i = 0; i < n2; ++i) {
            // Inactive steps use the label colour at alpha 0.4.
            canvas.fillRect(d2 - d9 + d8 * (double)i, d3, (float)d7, (float)d5, PayloadInfo.isStepActive(n, i) ? color : color.withAlpha(0.4f));
        }
        // The return value is one step left of the first bar. drawLabels does not use it.
        return d2 - d9 - d8;
    }

    protected double drawStartMarker(Canvas canvas, PayloadInfo payloadInfo, double d, double d2, double d3, Color color) {
        MarkerKind markerKind = payloadInfo.getMarkerKind();
        double d4 = Math.round(1.0 * canvas.getScale());
        float f2 = Math.round(Math.min(9.0 * canvas.getScale(), d3 - d2 - 2.0 * d4));
        // Returns the cursor unchanged when the payload has no marker or its kind is ALWAYS.
        if (!payloadInfo.hasMarker() || markerKind == MarkerKind.ALWAYS) {
            return d;
        }
        double d5 = d2 + (d3 - d2) * 0.5;
        // A box under five scale units is too small for a glyph, so a half-alpha square is drawn
        // instead.
        if ((double)f2 < canvas.getScale() * 5.0) {
            canvas.fillRect(d + d4, d5 - (double)(f2 / 2.0f), f2, f2, color.withAlpha(0.5f));
        } else {
            AbstractTimelineItemRenderer.drawMarkerShape(canvas, color, markerKind, d + d4, d5 - (double)(f2 / 2.0f), f2);
        }
        // Advances past the box plus three units, the same as drawRepeatMarks.
        return d + (double)f2 + d4 * 3.0;
    }

    /**
     * Builds one path for the marker kind and fills it with the even-odd rule. The frame square
     * from addRect is therefore filled, and any shape inside it becomes a hole. For example, FILL
     * leaves a plus sign cut out of a filled square.
     */
    public static void drawMarkerShape(Canvas canvas, Color color, MarkerKind markerKind, double d, double d2, double d3) {
        canvas.draw(n -> {
            n.setColor(color);
            // Framed variants are drawn inside a saved state
            boolean bl = false;
            switch (markerKind) {
                case NOT_FIRST:
                case NOT_PREV:
                case NOT_PREV_KEY:
                case NOT_FILL:
                case FILL:
                    bl = true;
                    break;
                default:
                    break;
            }
            if (bl) {
                n.save();
            }
            // d5 and d8 are the left and right edges and d6 and d7 are one unit inside them. d9 to
            // d12 do the same for top and bottom, and d4 is the centre x.
            double unit = Math.round(1.0 * n.getPixelScale());
            double midY = d2 + d3 * 0.5;
            double d4 = d + d3 * 0.5;
            double d5 = d;
            double d6 = d + unit;
            double d7 = d + d3 - unit;
            double d8 = d + d3;
            double d9 = d2;
            double d10 = d2 + unit;
            double d11 = d2 + d3 - unit;
            double d12 = d2 + d3;
            switch (markerKind) {
                case NOT_PREV: {
                    n.addRect(d5, d9, d3, d3);
                    n.moveTo(d5 + unit * 0.5, midY);
                    n.lineTo(d7, d11);
                    n.lineTo(d7, d10);
                    break;
                }
                case NOT_PREV_KEY: {
                    n.addRect(d5, d9, d3, d3);
                    n.moveTo(d5 + unit * 0.5, midY);
                    n.lineTo(d7, d10);
                    n.lineTo(d7, d10 + unit);
                    n.lineTo(d6 + unit * 1.5, midY);
                    n.lineTo(d7, d11 - unit);
                    n.lineTo(d7, d11);
                    break;
                }
                case NOT_FIRST: {
                    n.addRect(d5, d9, d3, d3);
                    n.moveTo(d7, midY);
                    n.lineTo(d6, d10);
                    n.lineTo(d6, d11);
                    break;
                }
                // A triangle with its tip at the inner right edge, pointing right.
                case FIRST: {
                    n.moveTo(d7, midY);
                    n.lineTo(d6, d10);
                    n.lineTo(d6, d11);
                    break;
                }
                // A triangle with its tip at the left edge, pointing left.
                case PREV: {
                    n.moveTo(d5 + unit * 0.5, midY);
                    n.lineTo(d7, d10);
                    n.lineTo(d7, d11);
                    break;
                }
                case NOT_PREV_CHANNEL: {
                    n.addRect(d5, d9, d3, d3);
                    n.moveTo(d5 + unit * 0.5, midY);
                    n.lineTo(d7, d11);
                    n.lineTo(d7, d10);
                    n.moveTo(d7 - unit, d11 - unit * 1.5);
                    n.lineTo(d7 - unit, d10 + unit * 1.5);
                    n.lineTo(d5 + unit * 2.5, midY);
                    break;
                }
                case PREV_CHANNEL: {
                    n.moveTo(d5 + unit * 0.5, midY);
                    n.lineTo(d7, d10);
                    n.lineTo(d7, d11);
                    n.moveTo(d7 - unit, d11 - unit * 1.5);
                    n.lineTo(d7 - unit, d10 + unit * 1.5);
                    n.lineTo(d5 + unit * 2.5, midY);
                    break;
                }
                // A left-pointing chevron one unit thick, traced as a closed outline.
                case PREV_KEY: {
                    n.moveTo(d5 + unit * 0.5, midY);
                    n.lineTo(d7, d10);
                    n.lineTo(d7, d10 + unit);
                    n.lineTo(d6 + unit * 1.5, midY);
                    n.lineTo(d7, d11 - unit);
                    n.lineTo(d7, d11);
                    break;
                }
                case NOT_FILL: {
                    n.addRect(d5, d9, d3, d3);
                    n.addRect(d6, midY - unit * 0.5, d7 - d6, unit);
                    break;
                }
                case FILL: {
                    n.addRect(d5, d9, d3, d3);
                    n.addRect(d6, midY - unit * 0.5, d7 - d6, unit);
                    // The vertical bars stop half a unit short of the horizontal bar. This keeps
                    // them from overlapping, so the even-odd fill does not refill the crossing.
                    n.addRect(d4 - unit * 0.5, d10, unit, midY - d10 - unit * 0.5);
                    n.addRect(d4 - unit * 0.5, midY + unit * 0.5, unit, midY - d10 - unit * 0.5);
                    break;
                }
                default:
                    break;
            }
            n.setFillRule(FillRule.EVEN_ODD);
            n.fill();
            if (bl) {
                n.restore();
            }
        });
    }

    @Override
    protected boolean isEmphasized() {
        // The component must be a TimelineView. The result is true if the base class says so, the
        // target is not a ShortcutKey, or the view settings are disabled.
        TimelineView view = (TimelineView)this.getComponent();
        return super.isEmphasized() || !(this.getTarget() instanceof ShortcutKey) || !view.getSettings().isEnabled();
    }

    public boolean hitTest(Shape shape, ClipItemController clipItemController, PayloadInfo payloadInfo, DocumentPainter painter, double d, double d2, double d3, double d4, double d5, int n, boolean bl, boolean bl2, boolean bl3, boolean bl4, boolean bl5, boolean bl6) {
        // The caller's second and third doubles are swapped into computeBounds. A hit is any
        // non-null intersection with the computed rectangle.
        return Shape.intersect(shape, this.computeBounds(payloadInfo, painter, n, d, d3, d2)) != null;
    }

    protected DoubleRectangle computeBounds(PayloadInfo payloadInfo, DocumentPainter painter, long l, double d, double d2, double d3) {
        // The x and width come from the snapped start d and the snapped end d+d3. A width that
        // snaps to zero is raised to 1, so items stay hittable.
        double d4 = Snap.snap(this.snapValue(d));
        double d5 = Snap.snap(this.snapValue(d + d3));
        d5 -= d4;
        d5 = Snap.snap(d5);
        d5 = Math.max(d5, 1.0);
        // The painter is passed as the layout item. In this class the edge is 0 and the lane
        // height is 10, so bounds start at y 0 and are 10 high.
        double d6 = this.computeEdgeY(payloadInfo, d, payloadInfo, painter);
        double d7 = this.getLaneHeight(payloadInfo, d);
        return new DoubleRectangle(d4, d6, d5, d7);
    }

    protected DoubleRectangle computeSpan(PayloadInfo payloadInfo, DocumentPainter painter, int n, double d, double d2, double d3, double d4, double d5) {
        double d6;
        double d7;
        // In full-span mode the span is d..d+d3. Otherwise, with d=100, d2=40, d4=5 and d5=30, the
        // origin is 60, the end is 90 and the start is min(65, 100)=65.
        if (this.usesFullSpan()) {
            d7 = d;
            d6 = d + d3;
        } else {
            d7 = d - d2;
            d6 = d7 + d5;
            d7 = Math.min(d7 + d4, d);
        }
        double d8 = Snap.snap(this.snapValue(d7));
        double d9 = Snap.snap(this.snapValue(d6));
        // The end is kept at least getRefreshHeight() past the start, then both ends are clamped
        // to the layout bounds widened by the padding on each side.
        d9 = Math.max(d9, d8 + (double)this.getRefreshHeight());
        int n2 = this.getPadding();
        d8 = Math.max(d8, this.layoutBounds.getLeft() - n2);
        d9 = Math.min(d9, this.layoutBounds.getRight() + n2);
        double d10 = this.computeEdgeY(payloadInfo, d, payloadInfo, painter);
        double d11 = this.getLaneHeight(payloadInfo, d);
        // The width is clamped at zero, so a span clamped past its own start becomes empty rather
        // than negative.
        return new DoubleRectangle(d8, d10, Math.max(d9 - d8, 0.0), d11);
    }

    protected boolean usesFullSpan() {
        return false;
    }

    protected int getPadding() {
        // Truncated to an int after computeBoundsWidth(12).
        return (int)this.computeBoundsWidth(12L);
    }

    public DoubleRectangle computePayloadBounds(PayloadInfo payloadInfo, PayloadInfo payloadInfo2, DocumentPainter painter, double d, double d2, double d3, long l) {
        return this.computeBounds(payloadInfo, painter, l, d, d2, d3);
    }

    @Override
    protected double computeEdgeY(Object o, double d, PayloadInfo payloadInfo, SizedLayoutItem layoutItem) {
        return 0.0;
    }

    @Override
    protected double getLaneHeight(Object o, double d) {
        return 10.0;
    }

    protected double computeEdge(ObjectValueSource cursor, double d, double d2, double d3, boolean bl) {
        // Base position is d3 when bl is set, otherwise the cursor offset, plus d-d2. For example,
        // offset 4, d=10 and d2=3 give 11.
        double d4 = bl ? d3 : cursor.getOffset();
        return d4 + this.difference(d, d2);
    }

    protected double difference(double d, double d2) {
        return d - d2;
    }

    protected void updateLayout(double d, double d2, long l, int n) {
        GraphicsContext n2 = this.getGraphics();
        double d3 = this.snapValue(d);
        double d4 = this.snapValue(d2);
        Bounds bounds = n2.getClipBounds().getBounds();
        // Both ends are clamped to the clip bounds and truncated. With clip 0..500, a start of -20
        // becomes 0 and an end of 600 becomes 500, giving a width of 500.
        long l3 = (long)MathUtils.clamp(d3, bounds.getLeft(), bounds.getRight());
        long l4 = (long)MathUtils.clamp(d4, bounds.getLeft(), bounds.getRight());
        // The perceptual colour space preference is read on each layout and passed to the cache.
        boolean bl = Application.getInstance().getPreferences().getDisplaySettings().getColorSpace() == ColorSpace.PERCEPTUAL;
        int n3 = (int)(l4 - l3);
        // A zero or negative width leaves the previous cache in place instead of replacing it.
        if (n3 > 0) {
            this.renderCache = SegmentRenderCache.create(this.getComponent(), n2, this.getItemView(), this.compact, l3, l, n3, n, this.isCompact(), bl);
        }
    }

    protected void flushCache() {
        // Safe to call before updateLayout has ever created a cache, because a null cache is
        // skipped.
        if (this.renderCache != null) {
            this.renderCache.flush();
        }
    }

    protected void paintItemOverlay(GraphicsContext n, ClipContainer container, ObjectValueSource cursor, TimelineItem item, int n2, double d, double d2, double d3, double d4, DoubleRectangle doubleRectangle, Color color, Color color2, boolean bl, Color color3, Color color4, double d5) {
        if (this.renderCache == null) {
            return;
        }
        // The item's ContentSource adapter is looked up once and shared by every segment of the
        // cursor.
        ContentSource contentSource = (ContentSource)item.getAdapter(ContentSource.class);
        cursor.forEachSegment((Consumer<Segment>) segment -> this.paintSegmentOverlay(segment, item, contentSource, n, container, d, d2, d3, doubleRectangle, color, color2, bl, color3, color4, n2, d5));
    }

    // Paints the pre-roll part of a segment, then its body, split at the mapped position when the source is mapped
    private void paintSegmentOverlay(Segment segment, TimelineItem item, ContentSource contentSource, GraphicsContext n, ClipContainer container, double d, double d2, double d3, DoubleRectangle doubleRectangle, Color color, Color color2, boolean bl, Color color3, Color color4, int n2, double d4) {
        ObjectValueSource source = (ObjectValueSource) segment.getSource();
        // Segment times are made relative to the source start. Source start 100, segment 120..180
        // and pre-roll 10 give start 20, end 80 and preRollStart 10.
        double origin = source.getStart();
        double end = segment.getEnd() - origin;
        double start = segment.getStart() - origin;
        double preRoll = segment.getPreRoll();
        double preRollStart = start - preRoll;
        // d7 is the screen origin and d8 is the screen x where the visible body begins. d10 is the
        // visible end, and d11 is how far the visible window sits into the body. With d=500, d2=30
        // and d3=100, these give d7=470, d8=500, d10=550 and d11=10.
        double d7 = d - d2;
        double d8 = d7 + Math.max(d2, start);
        double d9 = d8 - preRoll;
        double d10 = d7 + Math.min(d2 + d3, end);
        double d11 = Math.max(0.0, d2 - start);
        // Starts are floored and the end is ceiled and capped at the rectangle's right edge, so
        // the ranges cover partial pixels without passing the block.
        double d12 = Math.floor(this.snapValue(d9));
        double d13 = Math.floor(this.snapValue(d8));
        double d14 = Math.ceil(Math.min(this.snapValue(d10), doubleRectangle.getRight()));
        double d15 = this.toContentX(d13);
        this.toContentX(d14);
        double d17 = this.toContentX(d12);
        // The pre-roll is painted only if the window starts before the body and ends after the
        // pre-roll start. Its width runs from d12 to d13 and its offset is d11 minus the pre-roll.
        if (preRoll > 0.0 && d2 < start && d2 + d3 > preRollStart) {
            this.renderCache.paintRange(contentSource, this.getClipLayer(), n, container, source, item, d17, d11 - preRoll, segment, (long)d12, (int)(d13 - d12), color, color2, n2, d4);
        }
        if (d2 < end && d2 + d3 > start) {
            if (source.hasMapping()) {
                TimeMapping mapping = (TimeMapping) source.getMapping();
                TimeBase timeBase = mapping.getTimeBase();
                TimingInfo timing = item.getTiming();
                // Outside compact mode with the ORIGINAL time base, the local offset is first
                // converted through the item's timing before mapping. d18 is the mapped position
                // relative to the source.
                double d18 = start + mapping.map(source,
                        !this.isCompact() && timeBase == TimeBase.ORIGINAL
                        ? TimeConversion.convert(item.getPosition(), item.getDuration(), timing.getStart(), timing.getEnd(), timing.getRate(), n2, d8 - d11) : d8 - d11, timeBase);
                double d19 = this.snapValue(d7 + d18);
                double d20 = Math.min(d19, d14);
                double d21 = this.toContentX(d19);
                // The first range runs from the body start to the mapped x or the range end,
                // whichever comes first, in the primary colours.
                if (d2 < d18 && d20 > d13) {
                    this.renderCache.paintRange(contentSource, this.getClipLayer(), n, container, source, item, d15, d11, segment, (long)d13, (int)(d20 - d13), color, color2, n2, d4);
                }
                // With bl set, the part after the mapped x gets the second colour pair, which must
                // then be non-null.
                if (bl && d14 > d20) {
                    assert Checks.check(color3 != null);
                    assert Checks.check(color4 != null);
                    this.renderCache.paintRange(contentSource, this.getClipLayer(), n, container, source, item, d21, d18 - start, segment, (long)d19, (int)(d14 - d19), color3, color4, n2, d4);
                }
            } else if ((int)(d14 - d13) > 0) {
                this.renderCache.paintRange(contentSource, this.getClipLayer(), n, container, source, item, d15, d11, segment, (long)d13, (int)(d14 - d13), color, color2, n2, d4);
            }
        }
    }

    protected ClipLayer getClipLayer() {
        // Returns null in this class, and that value is passed into each paintRange call.
        return null;
    }

    public void setHighlighted(boolean bl) {
        this.highlighted = bl;
    }

    protected PayloadInfo toPayload(Object o) {
        // Anything that is not a PayloadInfo must be a PayloadHolder, or the cast throws
        // ClassCastException.
        if (o instanceof PayloadInfo) {
            return (PayloadInfo)o;
        }
        return ((PayloadHolder)o).getPayload();
    }

    @Override
    public DoubleRectangle computeBoundsFor(Object o, PayloadInfo payloadInfo, DocumentPainter painter, double d, double d2, double d3, long l) {
        // Unlike toPayload, o is cast straight to PayloadInfo, so a PayloadHolder passed here
        // throws ClassCastException.
        return this.computePayloadBounds((PayloadInfo)o, payloadInfo, painter, d, d2, d3, l);
    }
}
