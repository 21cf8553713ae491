/*
 * Lists the render command kinds and maps each to a 32-bit opcode built from its ordinal, so the
 * declaration order of the constants fixes every opcode value.
 */
package com.drarovan.graphics.render_commands;

import unnamed.Checks;

/**
 * Inserting or reordering a constant changes the ordinal, and so the opcode, of every constant
 * after it. Only adding at the end keeps existing opcodes stable.
 */
public enum RenderCommandType {
    SAVE,
    RESTORE,
    CLIP,
    TRANSLATE,
    ROTATE,
    SCALE,
    SET_FONT_FACE,
    SET_COLOR,
    SET_COLOR_UNTRANSFORMED,
    SET_COLOR_PATTERN,
    SET_LINE_WIDTH,
    SET_DASH,
    SET_FILL_RULE,
    SET_LINE_CAP,
    SET_LINE_JOIN,
    SET_MITER_LIMIT,
    SET_OPERATOR,
    SET_ANTIALIAS_MODE,
    SET_TOLERANCE,
    NEW_PATH,
    NEW_SUB_PATH,
    COPY_PATH,
    CLOSE_PATH,
    MOVE_TO,
    REL_MOVE_TO,
    LINE_TO,
    REL_LINE_TO,
    SET_DISPLAY_COLOR_CURVE,
    ARC,
    ARC_NEGATIVE,
    CURVE_TO,
    REL_CURVE_TO,
    RECTANGLE,
    FILL,
    FILL_PRESERVE,
    PAINT,
    PAINT_WITH_ALPHA,
    ROUNDED_RECTANGLE,
    EMBOSS_ROUNDED_RECTANGLE,
    CREATE_OFFSCREEN_IMAGE,
    APPEND_PATH,
    DISPOSE_RESOURCE,
    PAINT_OFFSCREEN_IMAGE,
    PAINT_OFFSCREEN_IMAGE_WITH_ALPHA,
    MASK_OFFSCREEN_IMAGE,
    SHIFT_OFFSCREEN_IMAGE_AREA,
    SET_CURRENT_GRAPHICS_OUTPUT,
    CREATE_SURFACE_GRAPHICS_OUTPUT,
    STROKE,
    STROKE_PRESERVE,
    SET_SCALED_FONT,
    CREATE_LINEAR_GRADIENT,
    ADD_GRADIENT_PATTERN_COLOR_STOP,
    MASK,
    CONVOLUTE,
    DRAW_TEXT,
    CREATE_RADIAL_GRADIENT,
    CREATE_MESH_PATTERN,
    MESH_PATTERN_BEGIN_PATCH,
    SET_FONT_SIZE,
    SHOW_TEXT,
    DRAW_VERTICAL_TEXT,
    FILL_RECTANGLE,
    PAINT_STRIPED_RECT,
    BLUR_RECT,
    PAINT_WAVEFORM,
    SAVE_OFFSCREEN_IMAGE_TO_PNG,
    MESH_PATTERN_END_PATCH,
    MESH_PATTERN_MOVE_TO,
    MESH_PATTERN_LINE_TO,
    MESH_PATTERN_CURVE_TO,
    MESH_PATTERN_SET_CORNER_COLOR,
    CREATE_DAMAGED_AREA_SURFACE_GRAPHICS_OUTPUT,
    CREATE_OFFSCREEN_IMAGE_WITH_PIXEL_DATA,
    WINDOW_SURFACE_CREATE_XCB,
    WINDOW_SURFACE_CREATE_WIN32,
    WINDOW_SURFACE_CREATE_METAL,
    WINDOW_SURFACE_RESIZE,
    WINDOW_SURFACE_SET_DAMAGED_AREAS,
    WINDOW_SURFACE_SET_DAMAGED_AREAS_FOR_METAL_DRAWABLE,
    WINDOW_SURFACE_SET_EXPOSED_AREA,
    REGISTER_CUSTOM_RESOURCE_CLASS,
    INSTANTIATE_CUSTOM_RESOURCE,
    INVOKE_CUSTOM_RESOURCE_METHOD,
    BATCHED_COMMANDS,
    SIMULATE_CRASH;

    // The ordinal sits in the low byte, tagged with a fixed marker in the upper bits
    private final int opcode = ordinal() | 0xe63ee900;

    public int getOpcode() {
        // The ordinal fills only the low byte, so at most 256 constants fit, and a higher ordinal
        // would spill into the marker bits. For example, RESTORE with ordinal 1 yields 0xe63ee901.
        // With assertions enabled, this check rejects an ordinal above 255.
        assert Checks.inRange(ordinal() <= 0xFF);
        return opcode;
    }
}
