/*
 * Measures and draws text in a font family at one size. Text is split into runs of consecutive
 * code points that map to the same face, and each run is handled by that face's scaled version.
 * Scaled faces are created lazily per family index and cached until release. drawText advances
 * each run along x, while drawTextOriented moves each run toward smaller y. Both methods finish by
 * setting the primary face on the context.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.FontFamilyDescriptor;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.TextExtents;

import java.util.PrimitiveIterator;
import java.util.function.BiConsumer;

import unnamed.Color;
import unnamed.Checks;

class ScaledFont implements TextDrawable {
    private final FontFamily family;
    private final double size;
    private final FontOptions fontSource;

    /**
     * One slot per family face, filled by getFace on demand and cleared by release.
     */
    private final ScaledFontFace[] faces;

    public ScaledFont(FontFamily family, double size, FontOptions fontSource) {
        this.family = family;
        this.size = size;
        this.fontSource = fontSource;
        faces = new ScaledFontFace[family.getDescriptor().getCache()];
    }

    public ScaledFontFace getPrimaryFace() {
        return getFace(0);
    }

    @Override
    public FontExtents getFontExtents() {
        return getFace(0).getFontExtents();
    }

    @Override
    public TextExtents getTextExtents(String text) {
        final int singleFont = family.getDescriptor().indexOf(text);
        // A non-negative index from the descriptor means one face handles the whole string, so no
        // run splitting is needed.
        if (singleFont >= 0) {
            return getFace(singleFont).getTextExtents(text);
        }
        // Otherwise the primary face supplies the remaining extent fields, and only x advance and
        // width are replaced by the sum of the runs' advances. Runs advancing 12.5 and 7.5 give 20
        // for both, and a sum of zero keeps the primary face's values.
        final TextExtents baseExtents = getFace(0).getTextExtents(text);
        // A one-element array lets the lambda add to the total, since it cannot assign a local
        // variable.
        final double[] xAdvance = {0};
        forEachFaceRun(text, (str, sub) -> {
            final TextExtents subExtents = str.getTextExtents(sub);
            xAdvance[0] += subExtents.getXAdvance();
        });
        if (xAdvance[0] > 0) {
            baseExtents.setXAdvance(xAdvance[0]);
            baseExtents.setWidth(xAdvance[0]);
        }
        return baseExtents;
    }

    public void forEachFaceRun(String str, BiConsumer<ScaledFontFace, String> consumer) {
        // For null or empty text the consumer is never called, so drawing draws nothing and the
        // extents keep the primary face's values.
        if (str == null || str.isEmpty()) {
            return;
        }
        final FontFamilyDescriptor descriptor = family.getDescriptor();
        int fontIndex = descriptor.indexOf(str);
        if (fontIndex >= 0) {
            consumer.accept(getFace(fontIndex), str);
            return;
        }
        final StringBuilder buffer = new StringBuilder(str.length());
        final PrimitiveIterator.OfInt iterator = str.codePoints().iterator();
        ScaledFontFace font = null;
        while (iterator.hasNext()) {
            final int codePoint = iterator.nextInt();
            final ScaledFontFace current = getFace(descriptor.faceIndexFor(codePoint));
            assert Checks.holds(current != null);
            // A run ends whenever the face changes. For code points mapped to faces 0, 0, 1, 0,
            // the consumer receives three runs: two code points for face 0, then one for face 1,
            // then one for face 0.
            if (current != font) {
                if (buffer.length() > 0) {
                    assert Checks.isSet(font != null);
                    consumer.accept(font, buffer.toString());
                    buffer.setLength(0);
                }
                font = current;
            }
            // Code points are appended whole, so a surrogate pair is never split between two runs.
            buffer.appendCodePoint(codePoint);
        }
        if (buffer.length() > 0) {
            consumer.accept(font, buffer.toString());
        }
    }

    public ScaledFontFace getFace(int fontIndex) {
        ScaledFontFace current = faces[fontIndex];
        if (current == null) {
            final FontFace fontFace = family.getFace(fontIndex);
            final double fontScale = family.getDescriptor().getEntry(fontIndex).getScale();
            // The face is scaled by its entry's factor, so size 12 with entry scale 1.5 creates
            // metrics at 18.
            current = fontFace.createScaled(size * fontScale, fontSource);
            faces[fontIndex] = current;
        }
        assert Checks.holds(current != null);
        return current;
    }


    @Override
    public void release() {
        for (int i = 0; i < faces.length; i++) {
            final ScaledFontFace oldValue = faces[i];
            // The slot is cleared before release, so a later getFace creates a new scaled face
            // rather than reusing the released one.
            faces[i] = null;
            if (oldValue != null) {
                oldValue.release();
            }
        }

    }

    @Override
    public void drawText(DrawingContext cxt, double x, double y, String text, Color color) {
        final double[] xOffset = new double[]{x};
        forEachFaceRun(text, (str, sub) -> {
            // The run's face is set on the context before showText, because showText draws with
            // whatever font the context currently holds.
            cxt.setScaledFont(str);
            cxt.showText(xOffset[0], y, sub, color);
            final TextExtents subExtents = str.getTextExtents(sub);
            // The next run starts where this one ends. With x=10 and a first run advancing 30, the
            // second run is drawn at x=40.
            xOffset[0] += subExtents.getXAdvance();
        });
        // The context is left on the primary face, not on whatever font it had before the call.
        cxt.setScaledFont(getPrimaryFace());
    }

    @Override
    public void drawTextOriented(
        DrawingContext cxt, double x, double y, String text, Color color,
        boolean rotateCw
    ) {
        final double[] yOffset = new double[]{y};
        forEachFaceRun(text, (str, sub) -> {
            cxt.setScaledFont(str);
            cxt.showTextOriented(x, yOffset[0], sub, color, rotateCw);
            final TextExtents subExtents = str.getTextExtents(sub);
            // The run's x advance is subtracted from y, whatever rotateCw is, so successive runs
            // move toward smaller y.
            yOffset[0] -= subExtents.getXAdvance();
        });
        cxt.setScaledFont(getPrimaryFace());
    }
}
