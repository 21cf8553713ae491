/*
 * Serializes drawing, path, resource, window-surface and custom-resource commands into a
 * CommandBuffer's BinaryWriter. Each command is an opcode int followed by its operands in native
 * byte order, and enums are sent as ordinals. Drawing commands go through beginCommand, which
 * first emits a SET_CURRENT_GRAPHICS_OUTPUT switch whenever the target differs from the last one,
 * so the stream carries the target implicitly. Resource, mesh and surface commands skip that step
 * and name their subject by id. Every opcode write asserts that the owner is active and that this
 * writer is the owner's current one; a sink such as NativeRenderCommandExecutor then reads
 * getBuffer and getCommandCount and releases the buffer.
 */
package com.drarovan.graphics.render_commands;

import static unnamed.Asserts.checkArgument;
import static unnamed.Asserts.checkInput;
import static unnamed.Asserts.checkState;
import static unnamed.Asserts.checkWaveform;

import com.drarovan.base.geom.DamageRect;
import com.drarovan.base.io.BinaryWriter;
import com.drarovan.base.platform.CrashType;
import com.drarovan.graphics.CompositeOperator;
import com.drarovan.graphics.CustomResourceClass;
import com.drarovan.graphics.EdgeMode;
import com.drarovan.graphics.FillRule;
import com.drarovan.graphics.ImageFilter;
import com.drarovan.graphics.ImageFormat;
import com.drarovan.graphics.LineCap;
import com.drarovan.graphics.LineJoin;
import com.drarovan.graphics.RenderQuality;
import com.drarovan.graphics.render_commands.ResourceCommand;

import java.io.File;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import unnamed.Color;
import unnamed.CommandBatch;
import unnamed.CommandBuffer;
import unnamed.MathUtils;

public class RenderCommandWriter
{

    /**
     * The owner must be a RenderCommandContext because its customResultSink is read through a
     * cast, and the buffer's stream must be a BinaryWriter.
     */
    RenderCommandWriter(
        final CommandOwner owner,
        final CommandBuffer buffer,
        final int slot)
    {
        this.owner = owner;
        this.buffer = buffer;
        this.slot = slot;
        this.customResultSink = ((RenderCommandContext) owner).customResultSink;

        try {
            this.stream = (BinaryWriter) buffer.getStream();
            // The native executor receives the raw buffer address, so operands must be in the
            // host's byte order. This check runs only when assertions are enabled.
            assert checkArgument(stream.getOrder() == ByteOrder.nativeOrder());
        }
        catch (IOException e) {
            // An IOException from getStream is rethrown unchecked, as every write helper below
            // does for its own write.
            throw new IllegalStateException(e);
        }
    }

    public CommandOwner getContext() {
        return owner;
    }

    public boolean isEmpty() {
        return commandCount == 0;
    }

    public int getCommandCount() {
        return commandCount;
    }

    public CommandBuffer getBuffer() {
        return buffer;
    }

    /**
     * NativeRenderCommandExecutor calls this after handing the bytes to native code.
     */
    final void releaseBuffer() {
        buffer.release();
    }

    /**
     * Every opcode passes through here, so commandCount also counts the
     * SET_CURRENT_GRAPHICS_OUTPUT switches that ensureOutput inserts, not just the commands
     * callers asked for.
     */
    private void writeOpcode(final RenderCommandType command) {
        assert checkState(isOwnerActive());
        assert checkState(owner.getCurrentWriter() == this);
        writeInt(command.getOpcode());
        commandCount++;
    }

    private final int[] commandCounts = null;

    /**
     * The output switch, if one is needed, must come before the command's own opcode so that the
     * command is recorded after the selection of its target.
     */
    private void beginCommand(
        final GraphicsOutput target,
        final RenderCommandType command)
    {
        assert checkState(isOwnerActive());
        ensureOutput(target);
        writeOpcode(command);
        if (commandCounts != null) {
            commandCounts[command.ordinal()]++;
        }
    }

    /**
     * Enums travel as ordinals, so reordering the constants of any enum written here changes the
     * values in the stream.
     */
    private void writeEnum(final Enum value) {
        assert checkState(isOwnerActive());
        writeInt(value.ordinal());
    }

    private void writeByte(final byte value) {
        assert checkState(isOwnerActive());
        try {
            stream.writeByte(value);
        }
        catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each write helper wraps one BinaryWriter call and turns its IOException into
     * IllegalStateException, so callers never handle checked exceptions.
     */
    private void writeInt(final int value) {
        assert checkState(isOwnerActive());
        try {
            stream.writeInt(value);
        }
        catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void writeLong(final long value) {
        assert checkState(isOwnerActive());
        try {
            stream.writeLong(value);
        }
        catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void writeFloat(final float value) {
        assert checkState(isOwnerActive());
        try {
            stream.writeFloat(value);
        }
        catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void writeDouble(final double value) {
        assert checkState(isOwnerActive());
        try {
            stream.writeDouble(value);
        }
        catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void writeDoubleArray(final double[] value) {
        assert checkState(isOwnerActive());
        try {
            stream.writeDoubleArray(value);
        }
        catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }


    private void writeString(final String value) {
        assert checkState(isOwnerActive());
        try {
            stream.writeString(value);
        }
        catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * toRgba packs a Color into a single int, and that int is written instead of four separate
     * components.
     */
    private void writeVector(final Color value) {
        writeFlags(value.toRgba());
    }

    private void writeBoolean(final boolean value) {
        assert checkState(isOwnerActive());
        try {
            stream.writeBoolean(value);
        }
        catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each constant sets the bit 1 << ordinal: ordinals 0 and 2 give mask 5, and an empty set
     * gives 0. Distinct bits exist only for ordinals 0 to 31, because Java masks an int shift
     * count to five bits.
     */
    private void writeEnumSet(final Set<? extends Enum> value) {
        int mask = 0;
        for (Enum e : value) {
            mask |= 1 << e.ordinal();
        }
        writeInt(mask);
    }

    private void writeFlags(final int value) {
        writeInt(value);
    }

    void setDisplayColorCurve(
        final GraphicsOutput target,
        final float srgbExponent,
        final float linearMultiplier)
    {
        beginCommand(target, RenderCommandType.SET_DISPLAY_COLOR_CURVE);
        writeFloat(srgbExponent);
        writeFloat(linearMultiplier);
    }

    /**
     * The check compares by reference, and currentOutput starts null, so the first targeted
     * command always emits a switch. For example, fill(A), stroke(A), fill(B) writes
     * SET_CURRENT(A), FILL, STROKE, SET_CURRENT(B), FILL and raises commandCount by 5.
     */
    private void ensureOutput(final GraphicsOutput target) {
        if (currentOutput != target) {
            writeOpcode(RenderCommandType.SET_CURRENT_GRAPHICS_OUTPUT);
            writeInt(target.getId());
            currentOutput = target;
        }
    }

    void save(final GraphicsOutput target) {
        beginCommand(target, RenderCommandType.SAVE);
    }

    void restore(final GraphicsOutput target) {
        beginCommand(target, RenderCommandType.RESTORE);
    }

    void stroke(final GraphicsOutput target) {
        beginCommand(target, RenderCommandType.STROKE);
    }

    void strokePreserve(final GraphicsOutput target) {
        beginCommand(target, RenderCommandType.STROKE_PRESERVE);
    }

    void clip(final GraphicsOutput target) {
        beginCommand(target, RenderCommandType.CLIP);
    }

    void translate(
        final GraphicsOutput target,
        final double tx,
        final double ty)
    {
        beginCommand(target, RenderCommandType.TRANSLATE);
        writeDouble(tx);
        writeDouble(ty);
    }

    void rotate(
        final GraphicsOutput target,
        final double a)
    {
        beginCommand(target, RenderCommandType.ROTATE);
        writeDouble(a);
    }

    void scale(
        final GraphicsOutput target,
        final double sx,
        final double sy)
    {
        beginCommand(target, RenderCommandType.SCALE);
        writeDouble(sx);
        writeDouble(sy);
    }


    void setColor(
        final GraphicsOutput target,
        final float red,
        final float green,
        final float blue,
        final float alpha)
    {
        beginCommand(target, RenderCommandType.SET_COLOR);
        writeVector(new Color(red, green, blue, alpha));
    }

    void setColorUntransformed(
        final GraphicsOutput target,
        final double red,
        final double green,
        final double blue,
        final double alpha)
    {
        beginCommand(target, RenderCommandType.SET_COLOR_UNTRANSFORMED);
        // Uses the same operand layout as setColor (one packed int); only the opcode differs, even
        // though the inputs here are doubles.
        writeVector(new Color(red, green, blue, alpha));
    }

    void setColorPattern(
        final GraphicsOutput target,
        final AbstractRenderCommand pattern)
    {
        beginCommand(target, RenderCommandType.SET_COLOR_PATTERN);
        writeInt(pattern.getId());
    }

    void setLineWidth(
        final GraphicsOutput target,
        final double width)
    {
        // The width must be positive, but this is checked only with assertions enabled; otherwise
        // a zero width is written as it is.
        assert checkArgument(width > 0);
        beginCommand(target, RenderCommandType.SET_LINE_WIDTH);
        writeDouble(width);
    }

    void setDash(
        final GraphicsOutput target,
        final double[] dashes,
        final double offset)
    {
        beginCommand(target, RenderCommandType.SET_DASH);
        // The array encoding, including how its length is stored, is defined by
        // BinaryWriter.writeDoubleArray.
        writeDoubleArray(dashes);
        writeDouble(offset);
    }

    void setFillRule(
        final GraphicsOutput target,
        final FillRule rule)
    {
        beginCommand(target, RenderCommandType.SET_FILL_RULE);
        // Written as an ordinal, like the line cap, line join, operator and antialias mode below.
        writeInt(rule.ordinal());
    }

    void setLineCap(
        final GraphicsOutput target,
        final LineCap cap)
    {
        beginCommand(target, RenderCommandType.SET_LINE_CAP);
        writeInt(cap.ordinal());
    }

    void setLineJoin(
        final GraphicsOutput target,
        final LineJoin join)
    {
        beginCommand(target, RenderCommandType.SET_LINE_JOIN);
        writeInt(join.ordinal());
    }

    void setOperator(
        final GraphicsOutput target,
        final CompositeOperator op)
    {
        beginCommand(target, RenderCommandType.SET_OPERATOR);
        writeInt(op.ordinal());
    }

    void setAntialiasMode(
        final GraphicsOutput target,
        final RenderQuality antialias)
    {
        beginCommand(target, RenderCommandType.SET_ANTIALIAS_MODE);
        writeInt(antialias.ordinal());
    }

    void setTolerance(
        final GraphicsOutput target,
        final double tolerance)
    {
        beginCommand(target, RenderCommandType.SET_TOLERANCE);
        writeDouble(tolerance);
    }

    void newPath(final GraphicsOutput target) {
        beginCommand(target, RenderCommandType.NEW_PATH);
    }

    void closePath(final GraphicsOutput target) {
        beginCommand(target, RenderCommandType.CLOSE_PATH);
    }

    void moveTo(
        final GraphicsOutput target,
        final double x,
        final double y)
    {
        beginCommand(target, RenderCommandType.MOVE_TO);
        writeDouble(x);
        writeDouble(y);
    }

    void lineTo(
        final GraphicsOutput target,
        final double x,
        final double y)
    {
        beginCommand(target, RenderCommandType.LINE_TO);
        writeDouble(x);
        writeDouble(y);
    }

    void arc(
        final GraphicsOutput target,
        final double xc,
        final double yc,
        final double radius,
        final double angle1,
        final double angle2)
    {
        beginCommand(target, RenderCommandType.ARC);
        writeDouble(xc);
        writeDouble(yc);
        writeDouble(radius);
        writeDouble(angle1);
        writeDouble(angle2);
    }

    void arcNegative(
        final GraphicsOutput target,
        final double xc,
        final double yc,
        final double radius,
        final double angle1,
        final double angle2)
    {
        beginCommand(target, RenderCommandType.ARC_NEGATIVE);
        writeDouble(xc);
        writeDouble(yc);
        writeDouble(radius);
        writeDouble(angle1);
        writeDouble(angle2);
    }

    void curveTo(
        final GraphicsOutput target,
        final double x1,
        final double y1,
        final double x2,
        final double y2,
        final double x3,
        final double y3)
    {
        beginCommand(target, RenderCommandType.CURVE_TO);
        writeDouble(x1);
        writeDouble(y1);
        writeDouble(x2);
        writeDouble(y2);
        writeDouble(x3);
        writeDouble(y3);
    }

    void rectangle(
        final GraphicsOutput target,
        final double x,
        final double y,
        final double w,
        final double h)
    {
        beginCommand(target, RenderCommandType.RECTANGLE);
        writeDouble(x);
        writeDouble(y);
        writeDouble(w);
        writeDouble(h);
    }

    void fill(final GraphicsOutput target) {
        beginCommand(target, RenderCommandType.FILL);
    }

    void fillPreserve(final GraphicsOutput target) {
        beginCommand(target, RenderCommandType.FILL_PRESERVE);
    }

    void roundedRectangle(
        final GraphicsOutput target,
        final double x,
        final double y,
        final double width,
        final double height,
        final double radius,
        final EnumSet directions)
    {
        beginCommand(target, RenderCommandType.ROUNDED_RECTANGLE);
        writeDouble(x);
        writeDouble(y);
        writeDouble(width);
        writeDouble(height);
        writeDouble(radius);
        writeEnumSet(directions);
    }

    void createOffscreenImage(
        final int resourceId,
        final int width,
        final int height,
        final ImageFormat format)
    {
        // Resource creation is not tied to a graphics output, so it calls writeOpcode directly and
        // leaves currentOutput unchanged.
        assert checkArgument(getContext().getCurrentWriter() == this);
        assert checkArgument(width > 0);
        assert checkArgument(height > 0);
        assert checkArgument(format != null);
        writeOpcode(RenderCommandType.CREATE_OFFSCREEN_IMAGE);
        writeInt(resourceId);
        writeInt(width);
        writeInt(height);
        writeInt(format.ordinal());
    }

    public void createOffscreenImageWithPixelData(
        final int resourceId,
        final long pixelDataPtr,
        final int width,
        final int height,
        final int rowStride,
        final ImageFormat format)
    {
        assert checkArgument(getContext().getCurrentWriter() == this);
        assert checkArgument(pixelDataPtr != 0);
        assert checkArgument(width > 0);
        assert checkArgument(height > 0);
        assert checkArgument(rowStride > 0);
        assert checkArgument(format != null);
        writeOpcode(RenderCommandType.CREATE_OFFSCREEN_IMAGE_WITH_PIXEL_DATA);
        writeInt(resourceId);
        // Only the 64-bit address is written; the pixel memory itself is not copied into the
        // buffer.
        writeLong(pixelDataPtr);
        writeInt(width);
        writeInt(height);
        writeInt(rowStride);
        writeInt(format.ordinal());
    }

    void disposeResource(final int id) {
        // No output switch is emitted; the opcode and id are the whole command.
        writeOpcode(RenderCommandType.DISPOSE_RESOURCE);
        writeInt(id);
    }

    void paintOffscreenImage(
        final GraphicsOutput target,
        final int imageResourceId,
        final double x,
        final double y,
        final ImageFilter filter)
    {
        beginCommand(target, RenderCommandType.PAINT_OFFSCREEN_IMAGE);
        writeInt(imageResourceId);
        writeDouble(x);
        writeDouble(y);
        // A null filter is sent as 0, the same value as the first ImageFilter constant.
        writeInt(filter != null ? filter.ordinal() : 0);
    }

    void paintOffscreenImageWithAlpha(
        final GraphicsOutput target,
        final int imageResourceId,
        final double x,
        final double y,
        final double globalAlpha)
    {
        beginCommand(target, RenderCommandType.PAINT_OFFSCREEN_IMAGE_WITH_ALPHA);
        writeInt(imageResourceId);
        writeDouble(x);
        writeDouble(y);
        writeDouble(globalAlpha);
    }

    void shiftOffscreenImageArea(
        final int imageResourceId,
        final int shiftX,
        final int shiftY,
        final int x,
        final int y)
    {
        // A zero shift writes nothing and leaves commandCount unchanged. Otherwise the shift
        // amounts are written first, followed by x and y.
        if (shiftX == 0 && shiftY == 0) {
            return;
        }
        writeOpcode(RenderCommandType.SHIFT_OFFSCREEN_IMAGE_AREA);
        writeInt(imageResourceId);
        writeInt(shiftX);
        writeInt(shiftY);
        writeInt(x);
        writeInt(y);
    }

    /**
     * Closes the BinaryWriter under the same owner-active assertion as the writes.
     */
    void close() {
        assert checkState(isOwnerActive());
        try {
            stream.close();
        }
        catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void createSurfaceGraphicsOutput(
        final int resourceId,
        final int surfaceId)
    {
        writeOpcode(RenderCommandType.CREATE_SURFACE_GRAPHICS_OUTPUT);
        writeInt(resourceId);
        writeInt(surfaceId);
    }

    void setFontFace(
        final GraphicsOutput target,
        final FontFace fontFace)
    {
        beginCommand(target, RenderCommandType.SET_FONT_FACE);
        writeInt(fontFace.getId());
    }

    void setFontSize(
        final GraphicsOutput target,
        final double size)
    {
        beginCommand(target, RenderCommandType.SET_FONT_SIZE);
        writeDouble(size);
    }

    void setScaledFont(
        final GraphicsOutput target,
        final ScaledFontFace scaledFontFace)
    {
        beginCommand(target, RenderCommandType.SET_SCALED_FONT);
        writeInt(scaledFontFace.getId());
    }

    void createLinearGradient(
        final GraphicsOutput target,
        final int patternId,
        final double x1,
        final double y1,
        final double x2,
        final double y2)
    {
        beginCommand(target, RenderCommandType.CREATE_LINEAR_GRADIENT);
        writeInt(patternId);
        writeDouble(x1);
        writeDouble(y1);
        writeDouble(x2);
        writeDouble(y2);
    }

    void createRadialGradient(
        final GraphicsOutput target,
        final int patternId,
        final double cx0,
        final double cy0,
        final double radius0,
        final double cx1,
        final double cy1,
        final double radius1)
    {
        beginCommand(target, RenderCommandType.CREATE_RADIAL_GRADIENT);
        writeInt(patternId);
        writeDouble(cx0);
        writeDouble(cy0);
        writeDouble(radius0);
        writeDouble(cx1);
        writeDouble(cy1);
        writeDouble(radius1);
    }

    void addGradientPatternColorStop(
        final PaintCommand target,
        final double offset,
        final Color value)
    {
        // The pattern is addressed by its id rather than by the current output, so no output
        // switch is emitted.
        writeOpcode(RenderCommandType.ADD_GRADIENT_PATTERN_COLOR_STOP);
        writeInt(target.getId());
        writeDouble(offset);
        writeVector(value);
    }

    void createMeshPattern(
        final GraphicsOutput target,
        final int meshId)
    {
        beginCommand(target, RenderCommandType.CREATE_MESH_PATTERN);
        writeInt(meshId);
    }

    /**
     * Mesh patch commands name the mesh by id and bypass ensureOutput; only createMeshPattern
     * selects an output.
     */
    void meshPatternBeginPatch(final int meshId) {
        writeOpcode(RenderCommandType.MESH_PATTERN_BEGIN_PATCH);
        writeInt(meshId);
    }

    void meshPatternEndPatch(final int meshId) {
        writeOpcode(RenderCommandType.MESH_PATTERN_END_PATCH);
        writeInt(meshId);
    }

    void meshPatternMoveTo(
        final int meshId,
        final double x,
        final double y)
    {
        writeOpcode(RenderCommandType.MESH_PATTERN_MOVE_TO);
        writeInt(meshId);
        writeDouble(x);
        writeDouble(y);
    }

    void meshPatternLineTo(
        final int meshId,
        final double x,
        final double y)
    {
        writeOpcode(RenderCommandType.MESH_PATTERN_LINE_TO);
        writeInt(meshId);
        writeDouble(x);
        writeDouble(y);
    }

    void meshPatternCurveTo(
        final int meshId,
        final double x1,
        final double y1,
        final double x2,
        final double y2,
        final double x3,
        final double y3)
    {
        writeOpcode(RenderCommandType.MESH_PATTERN_CURVE_TO);
        writeInt(meshId);
        writeDouble(x1);
        writeDouble(y1);
        writeDouble(x2);
        writeDouble(y2);
        writeDouble(x3);
        writeDouble(y3);
    }

    void meshPatternSetCornerColor(
        final int meshId,
        final int corner,
        final Color color)
    {
        writeOpcode(RenderCommandType.MESH_PATTERN_SET_CORNER_COLOR);
        writeInt(meshId);
        writeInt(corner);
        writeVector(color);
    }

    void mask(
        final GraphicsOutput target,
        final int sourceTargetId,
        final double alpha,
        final double maskTargetId)
    {
        beginCommand(target, RenderCommandType.MASK);
        writeInt(sourceTargetId);
        writeDouble(alpha);
        writeDouble(maskTargetId);
    }

    void convolute(
        final int sourceTargetId,
        final int targetTargetId,
        final float[][] kernels,
        final EdgeMode edgeMode,
        final int edgeOffsetX,
        final int edgeOffsetY,
        final float divisor)
    {
        writeOpcode(RenderCommandType.CONVOLUTE);
        writeInt(sourceTargetId);
        writeInt(targetTargetId);
        // Kernels are row-major: height is the row count and width is taken from row 0. An empty
        // array throws, and every row needs at least width entries. A 3x3 kernel writes width 3,
        // then height 3, then 9 floats.
        final int height = kernels.length;
        final int width = kernels[0].length;
        writeInt(width);
        writeInt(height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                writeFloat(kernels[y][x]);
            }
        }
        // The edge mode goes out as its ordinal through writeEnum, after the kernel values and
        // before the offsets and divisor.
        writeEnum(edgeMode);
        writeInt(edgeOffsetX);
        writeInt(edgeOffsetY);
        writeFloat(divisor);
    }

    void batchedCommands(
        final GraphicsOutput target,
        final CommandBatch batch)
    {
        beginCommand(target, RenderCommandType.BATCHED_COMMANDS);
        // The batch writes itself straight into the stream. Only when it reports commands does the
        // context's forEachPending also receive batch.writeTo as its callback.
        batch.writeTo(stream);
        if (batch.hasCommands()) {
            getContext().forEachPending(batch::writeTo);
        }
    }

    void drawText(
        final GraphicsOutput target,
        final double x,
        final double y,
        final String text,
        final Color color)
    {
        beginCommand(target, RenderCommandType.DRAW_TEXT);
        writeDouble(x);
        writeDouble(y);
        // The string uses BinaryWriter.writeString's encoding, and the color follows as one packed
        // int.
        writeString(text);
        writeVector(color);
    }

    void drawVerticalText(
        final GraphicsOutput target,
        final double x,
        final double y,
        final String text,
        final Color color,
        final boolean shrinkToFit)
    {
        beginCommand(target, RenderCommandType.DRAW_VERTICAL_TEXT);
        writeDouble(x);
        writeDouble(y);
        writeString(text);
        writeVector(color);
        writeBoolean(shrinkToFit);
    }

    void fillRectangle(
        final GraphicsOutput target,
        final float x,
        final float y,
        final float width,
        final float height,
        final int colorRgba)
    {
        beginCommand(target, RenderCommandType.FILL_RECTANGLE);
        writeFloat(x);
        writeFloat(y);
        writeFloat(width);
        writeFloat(height);
        writeInt(colorRgba);
    }

    void paintStripedRect(
        final GraphicsOutput target,
        final long startTime,
        final long endTime,
        final int viewportStartX,
        final int viewportEndX,
        final Color evenStripeColor,
        final Color oddStripeColor,
        final long firstStripeIndex,
        final int stripeCount)
    {
        // The operands are two longs, two ints, two packed colors, a long and an int, in exactly
        // this order.
        beginCommand(target, RenderCommandType.PAINT_STRIPED_RECT);
        writeLong(startTime);
        writeLong(endTime);
        writeInt(viewportStartX);
        writeInt(viewportEndX);
        writeVector(evenStripeColor);
        writeVector(oddStripeColor);
        writeLong(firstStripeIndex);
        writeInt(stripeCount);
    }


    void paintWaveform(
        final GraphicsOutput target,
        final long startTime,
        final long endTime,
        final int numRows,
        final int y,
        final boolean[] enabledRows,
        final float[] waveformSamples,
        final int[] rowColors,
        final int numSamplesPerRow,
        final boolean xy)
    {
        // Samples hold 2 floats per slot and numSamplesPerRow slots per row. These five checks run
        // only with assertions enabled, while the limit of 6 below is always enforced before
        // anything is written.
        assert checkWaveform((waveformSamples.length / (numSamplesPerRow * 2) >= numRows));
        assert checkWaveform(numRows > 0);
        assert checkWaveform(waveformSamples.length % (numSamplesPerRow * 2) == 0);
        assert checkWaveform(enabledRows == null || enabledRows.length == numRows);
        assert checkWaveform(rowColors == null || rowColors.length == numRows);
        if (numSamplesPerRow > 6) {
            throw new IllegalArgumentException("Must be <= MAX_OVERSAMPLING");
        }

        beginCommand(target, RenderCommandType.PAINT_WAVEFORM);
        writeLong(startTime);
        writeLong(endTime);
        writeInt(numRows);
        writeInt(y);
        writeInt(numSamplesPerRow);
        writeBoolean(xy);

        for (int row = 0; row < numRows; row++) {
            // A null enabledRows means every row is enabled. A disabled row writes only false,
            // with no color or samples, so rowColors must be non-null whenever any row is enabled.
            final boolean rowEnabled = enabledRows == null || enabledRows[row];
            writeBoolean(rowEnabled);
            if (rowEnabled) {
                writeInt(rowColors[row]);

                for (int i = 0; i < numSamplesPerRow; i++) {
                    // convert floats from -1 to +1 to unsigned byte.
                    final float s1 = waveformSamples[(((row * numSamplesPerRow) + i) * 2)];
                    final float s2 = waveformSamples[(((row * numSamplesPerRow) + i) * 2) + 1];
                    if (xy) {
                        // In xy mode the first value maps -1 to 255 and anything at or above 0 to
                        // 0, while the second maps 0 to 0 and +1 to 255, with negative values
                        // clamped to 0.
                        writeByte((byte)MathUtils.clamp(-255 * s1, 0, 255));
                        writeByte((byte)MathUtils.clamp(255 * s2, 0, 255));
                    }
                    else {
                        // Otherwise -1 maps to 1, 0 to 128 and +1 to 255. The byte cast keeps the
                        // low 8 bits, so 200 is stored as the bit pattern 0xC8.
                        writeByte((byte)MathUtils.clamp(128 + (127 * s1), 0, 255));
                        writeByte((byte)MathUtils.clamp(128 + (127 * s2), 0, 255));
                    }
                }
            }
        }
    }

    void saveOffscreenImageToPng(
        final int imageId,
        final File filePath,
        final int jpegQuality)
    {
        writeOpcode(RenderCommandType.SAVE_OFFSCREEN_IMAGE_TO_PNG);
        writeInt(imageId);
        // The absolute path is written, so a relative File is resolved against this process's
        // working directory at the moment the command is recorded.
        writeString(filePath.getAbsolutePath());
        writeInt(jpegQuality);
    }

    void windowSurfaceCreateMetal(
        final int resourceId,
        final long metalLayer,
        final int width,
        final int height)
    {
        // A zero id, a zero layer pointer and non-positive sizes are rejected, but only when
        // assertions are enabled.
        assert checkInput(resourceId != 0);
        assert checkInput(metalLayer != 0);
        assert checkInput(width > 0);
        assert checkInput(height > 0);
        writeOpcode(RenderCommandType.WINDOW_SURFACE_CREATE_METAL);
        writeInt(resourceId);
        writeLong(metalLayer);
        writeInt(width);
        writeInt(height);
    }

    void windowSurfaceResize(
        final int surfaceId,
        final int width,
        final int height)
    {
        assert checkArgument(surfaceId != 0);
        assert checkArgument(width > 0);
        assert checkArgument(height > 0);
        writeOpcode(RenderCommandType.WINDOW_SURFACE_RESIZE);
        writeInt(surfaceId);
        writeInt(width);
        writeInt(height);
    }

    void windowSurfaceSetDamagedAreas(
        final int surfaceId,
        final List<DamageRect> rects)
    {
        // An empty list is rejected when assertions are on. Each rectangle follows the count as x,
        // y, width and height doubles, so 2 rectangles write one count int and 8 doubles.
        assert checkArgument(!rects.isEmpty());
        writeOpcode(RenderCommandType.WINDOW_SURFACE_SET_DAMAGED_AREAS);
        writeInt(surfaceId);
        writeInt(rects.size());
        for (final DamageRect rect : rects) {
            writeDouble(rect.getX());
            writeDouble(rect.getY());
            writeDouble(rect.getWidth());
            writeDouble(rect.getHeight());
        }
    }

    void windowSurfaceSetDamagedAreasForMetalDrawable(
        final int surfaceId,
        final List<DamageRect> damagedAreas,
        final long metalDrawable,
        final double dpiFactor)
    {
        // Uses the same rectangle layout as windowSurfaceSetDamagedAreas, but an empty list is
        // allowed and writes a count of 0. The drawable pointer and DPI factor follow the
        // rectangles.
        writeOpcode(RenderCommandType.WINDOW_SURFACE_SET_DAMAGED_AREAS_FOR_METAL_DRAWABLE);
        writeInt(surfaceId);
        writeInt(damagedAreas.size());
        for (DamageRect rect : damagedAreas) {
            writeDouble(rect.getX());
            writeDouble(rect.getY());
            writeDouble(rect.getWidth());
            writeDouble(rect.getHeight());
        }
        writeLong(metalDrawable);
        writeDouble(dpiFactor);
    }

    void registerCustomResourceClass(final CustomResourceClass resourceClass) {
        writeOpcode(RenderCommandType.REGISTER_CUSTOM_RESOURCE_CLASS);
        // Writes the class id and name; instantiateCustomResource later refers to the class only
        // by this id.
        writeInt(resourceClass.getClassId());
        writeString(resourceClass.getName());
    }

    void instantiateCustomResource(final com.drarovan.graphics.CustomResource resource) {
        writeOpcode(RenderCommandType.INSTANTIATE_CUSTOM_RESOURCE);
        writeInt(resource.getResourceClass().getClassId());
        writeInt(resource.getInstanceId());
        // The resource is bound to the context's result sink after its instantiation command has
        // been written.
        resource.bindTo(customResultSink);
    }


    ResourceCommand invokeCustomResourceMethod(
        final com.drarovan.graphics.CustomResource resource,
        final int codeMethodId)
    {
        writeOpcode(RenderCommandType.INVOKE_CUSTOM_RESOURCE_METHOD);
        writeInt(resource.getInstanceId());
        writeInt(codeMethodId);
        // Every call returns the same sink captured from the context at construction, not a new
        // result for each call.
        return customResultSink;
    }

    /**
     * Writes only the crash type's ordinal; no graphics output is involved.
     */
    void simulateCrash(final CrashType crashType) {
        writeOpcode(RenderCommandType.SIMULATE_CRASH);
        writeInt(crashType.ordinal());
    }

    /**
     * Every write helper asserts this, so writing through an inactive owner fails when assertions
     * are enabled.
     */
    private boolean isOwnerActive() {
        return owner.isActive();
    }

    /**
     * Captured once from the owning context in the constructor.
     */
    private final ResourceCommand customResultSink;

    private final CommandOwner owner;
    private final BinaryWriter stream;
    private final CommandBuffer buffer;
    /**
     * The output most recently selected by SET_CURRENT_GRAPHICS_OUTPUT in this buffer. It is kept
     * per writer, so a new writer starts with no output selected.
     */
    private GraphicsOutput currentOutput;
    /**
     * The number of opcodes written, including output switches; the native executor receives it
     * together with the buffer.
     */
    private int commandCount;
    private final int slot;

}
