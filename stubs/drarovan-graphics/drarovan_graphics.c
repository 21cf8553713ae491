/*
 * Stand-in for the native renderer library "drarovan-graphics" (a Skia-based renderer that these
 * machines lack). It implements the 19 native methods that the Java classes in
 * com.drarovan.graphics.skia and com.drarovan.graphics.render_commands declare, so that the Java
 * code runs: the executor keeps the resources registered by id and consumes the command buffers
 * that RenderCommandWriter fills (checking each starts with a render command opcode), fonts and
 * images are plain native objects, and text is measured from the font size alone. Nothing is drawn.
 * One more function lets the start tests (RunningProgram) read how many resources an executor keeps.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define OPCODE_MARKER 0xe63ee900u
#define OPCODE_MASK 0xffffff00u

/* Every object carries a tag, so a handle of the wrong kind is refused instead of misread. */
enum { TAG_EXECUTOR = 0x45584543, TAG_FACE = 0x46414345, TAG_FONT = 0x464f4e54, TAG_IMAGE = 0x494d4147 };

typedef struct { int id; jlong handle; } Resource;
typedef struct { int id; jobject callback; } Listener;

typedef struct {
    int tag;
    Resource *resources;
    int resourceCount, resourceCapacity;
    Listener *listeners;
    int listenerCount, listenerCapacity;
    long long frames, commands, bytes;
} Executor;

typedef struct { int tag; int refs; char *name; size_t dataSize; } Face;
typedef struct { int tag; Face *face; double size; } Font;
typedef struct { int tag; jlong pixels; int width, height, rowBytes, format; } Image;

static char backendName[64];

static void throwState(JNIEnv *env, const char *message)
{
    jclass cls = (*env)->FindClass(env, "java/lang/IllegalStateException");
    if (cls != NULL) {
        (*env)->ThrowNew(env, cls, message);
    }
}

static void *object(JNIEnv *env, jlong handle, int tag)
{
    int *p = (int *) (intptr_t) handle;
    if (p == NULL || *p != tag) {
        throwState(env, "drarovan-graphics: invalid native handle");
        return NULL;
    }
    return p;
}

/* ---- com.drarovan.graphics.skia.SkiaLibrary ---- */

JNIEXPORT void JNICALL Java_com_drarovan_graphics_skia_SkiaLibrary_initSkia(JNIEnv *env, jclass cls, jstring name)
{
    const char *s = (*env)->GetStringUTFChars(env, name, NULL);
    snprintf(backendName, sizeof backendName, "%s", s);
    (*env)->ReleaseStringUTFChars(env, name, s);
}

/* ---- com.drarovan.graphics.skia.SkiaGraphicsSystem ---- */

JNIEXPORT jlong JNICALL Java_com_drarovan_graphics_skia_SkiaGraphicsSystem_createNativeRenderCommandExecutor(JNIEnv *env, jobject self)
{
    Executor *e = calloc(1, sizeof *e);
    e->tag = TAG_EXECUTOR;
    return (jlong) (intptr_t) e;
}

/* ---- com.drarovan.graphics.render_commands.NativeRenderCommandExecutor ---- */

JNIEXPORT void JNICALL Java_com_drarovan_graphics_render_1commands_NativeRenderCommandExecutor_deleteNativeRenderCommandExecutor(JNIEnv *env, jclass cls, jlong handle)
{
    Executor *e = object(env, handle, TAG_EXECUTOR);
    if (e == NULL) return;
    for (int i = 0; i < e->listenerCount; i++) {
        (*env)->DeleteGlobalRef(env, e->listeners[i].callback);
    }
    free(e->listeners);
    free(e->resources);
    e->tag = 0;
    free(e);
}

/* A second registration under the same id replaces the first. */
JNIEXPORT void JNICALL Java_com_drarovan_graphics_render_1commands_NativeRenderCommandExecutor_registerResource(JNIEnv *env, jclass cls, jlong handle, jint id, jlong resource)
{
    Executor *e = object(env, handle, TAG_EXECUTOR);
    if (e == NULL) return;
    for (int i = 0; i < e->resourceCount; i++) {
        if (e->resources[i].id == id) {
            e->resources[i].handle = resource;
            return;
        }
    }
    if (e->resourceCount == e->resourceCapacity) {
        e->resourceCapacity = e->resourceCapacity ? e->resourceCapacity * 2 : 64;
        e->resources = realloc(e->resources, e->resourceCapacity * sizeof *e->resources);
    }
    e->resources[e->resourceCount].id = id;
    e->resources[e->resourceCount].handle = resource;
    e->resourceCount++;
}

/* For the start tests: the number of resources that the executor (a NativeRenderCommandExecutor) keeps. */
JNIEXPORT jint JNICALL Java_com_drarovan_flt_app_RunningProgram_resourceCount(JNIEnv *env, jclass cls, jobject executor)
{
    jfieldID handle = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, executor), "nativeHandle", "J");
    if (handle == NULL) return -1;
    Executor *e = object(env, (*env)->GetLongField(env, executor, handle), TAG_EXECUTOR);
    return e == NULL ? -1 : e->resourceCount;
}

JNIEXPORT void JNICALL Java_com_drarovan_graphics_render_1commands_NativeRenderCommandExecutor_registerAsyncListener(JNIEnv *env, jclass cls, jlong handle, jint id, jobject callback)
{
    Executor *e = object(env, handle, TAG_EXECUTOR);
    if (e == NULL) return;
    if (e->listenerCount == e->listenerCapacity) {
        e->listenerCapacity = e->listenerCapacity ? e->listenerCapacity * 2 : 16;
        e->listeners = realloc(e->listeners, e->listenerCapacity * sizeof *e->listeners);
    }
    e->listeners[e->listenerCount].id = id;
    e->listeners[e->listenerCount].callback = (*env)->NewGlobalRef(env, callback);
    e->listenerCount++;
}

/* Consumes a command buffer: it must hold commandCount commands, the first starting with an opcode. */
JNIEXPORT void JNICALL Java_com_drarovan_graphics_render_1commands_NativeRenderCommandExecutor_executeRenderCommands(JNIEnv *env, jclass cls, jlong handle, jlong address, jlong size, jint commandCount)
{
    Executor *e = object(env, handle, TAG_EXECUTOR);
    if (e == NULL) return;
    if (commandCount < 0 || size < 0 || (commandCount > 0 && (address == 0 || size < 4 * (jlong) commandCount))) {
        throwState(env, "drarovan-graphics: malformed command buffer");
        return;
    }
    if (commandCount > 0) {
        uint32_t first;
        memcpy(&first, (const void *) (intptr_t) address, sizeof first);
        if ((first & OPCODE_MASK) != OPCODE_MARKER) {
            throwState(env, "drarovan-graphics: command buffer does not start with an opcode");
            return;
        }
    }
    e->commands += commandCount;
    e->bytes += size;
}

/* Ends the frame; the asynchronous work registered for it counts as done, so its listeners are told. */
JNIEXPORT void JNICALL Java_com_drarovan_graphics_render_1commands_NativeRenderCommandExecutor_endFrame(JNIEnv *env, jclass cls, jlong handle)
{
    Executor *e = object(env, handle, TAG_EXECUTOR);
    if (e == NULL) return;
    e->frames++;
    int count = e->listenerCount;
    e->listenerCount = 0;
    for (int i = 0; i < count; i++) {
        jobject callback = e->listeners[i].callback;
        jclass cbClass = (*env)->GetObjectClass(env, callback);
        jmethodID done = (*env)->GetMethodID(env, cbClass, "taskCompleted", "()V");
        if (done != NULL) {
            (*env)->CallVoidMethod(env, callback, done);
        }
        (*env)->DeleteGlobalRef(env, callback);
        if ((*env)->ExceptionCheck(env)) {
            for (int j = i + 1; j < count; j++) {
                (*env)->DeleteGlobalRef(env, e->listeners[j].callback);
            }
            return;
        }
    }
}

/* ---- com.drarovan.graphics.skia.SkiaFontSystem ---- */

static jlong newFace(const char *name, size_t dataSize)
{
    Face *f = calloc(1, sizeof *f);
    f->tag = TAG_FACE;
    f->refs = 1;
    f->name = strdup(name);
    f->dataSize = dataSize;
    return (jlong) (intptr_t) f;
}

/* Any readable, non-empty file is taken as a font; 0 when it cannot be read. */
JNIEXPORT jlong JNICALL Java_com_drarovan_graphics_skia_SkiaFontSystem_loadFontFaceWithPath(JNIEnv *env, jclass cls, jstring path)
{
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    jlong result = 0;
    FILE *file = fopen(p, "rb");
    if (file != NULL) {
        fseek(file, 0, SEEK_END);
        long size = ftell(file);
        fclose(file);
        if (size > 0) {
            result = newFace(p, (size_t) size);
        }
    }
    (*env)->ReleaseStringUTFChars(env, path, p);
    return result;
}

JNIEXPORT jlong JNICALL Java_com_drarovan_graphics_skia_SkiaFontSystem_loadFontFaceWithData(JNIEnv *env, jclass cls, jbyteArray data)
{
    jsize length = (*env)->GetArrayLength(env, data);
    return length > 0 ? newFace("(memory)", (size_t) length) : 0;
}

/* ---- com.drarovan.graphics.skia.SkiaFontFace ---- */

static void releaseFace(Face *f)
{
    if (--f->refs == 0) {
        f->tag = 0;
        free(f->name);
        free(f);
    }
}

JNIEXPORT void JNICALL Java_com_drarovan_graphics_skia_SkiaFontFace_destroyFont(JNIEnv *env, jclass cls, jlong ptr)
{
    Face *f = object(env, ptr, TAG_FACE);
    if (f != NULL) releaseFace(f);
}

/* The renderer's handle of a face is the face itself. */
JNIEXPORT jlong JNICALL Java_com_drarovan_graphics_skia_SkiaFontFace_createNativeFontFace(JNIEnv *env, jclass cls, jlong ptr)
{
    return object(env, ptr, TAG_FACE) != NULL ? ptr : 0;
}

/* ---- com.drarovan.graphics.skia.SkiaScaledFont ---- */

JNIEXPORT jlong JNICALL Java_com_drarovan_graphics_skia_SkiaScaledFont_create(JNIEnv *env, jclass cls, jlong facePtr, jdouble size)
{
    Face *f = object(env, facePtr, TAG_FACE);
    if (f == NULL || size <= 0) return 0;
    Font *font = calloc(1, sizeof *font);
    font->tag = TAG_FONT;
    font->face = f;
    font->size = size;
    f->refs++;
    return (jlong) (intptr_t) font;
}

JNIEXPORT void JNICALL Java_com_drarovan_graphics_skia_SkiaScaledFont_destroy(JNIEnv *env, jclass cls, jlong ptr)
{
    Font *font = object(env, ptr, TAG_FONT);
    if (font == NULL) return;
    releaseFace(font->face);
    font->tag = 0;
    free(font);
}

JNIEXPORT jlong JNICALL Java_com_drarovan_graphics_skia_SkiaScaledFont_createNativeScaledFont(JNIEnv *env, jclass cls, jlong ptr)
{
    return object(env, ptr, TAG_FONT) != NULL ? ptr : 0;
}

/* Ascent is 0.8 and descent 0.2 of the size; every glyph advances by half the size. */
JNIEXPORT jobject JNICALL Java_com_drarovan_graphics_skia_SkiaScaledFont_getFontExtents(JNIEnv *env, jclass cls, jlong ptr)
{
    Font *font = object(env, ptr, TAG_FONT);
    if (font == NULL) return NULL;
    jclass extents = (*env)->FindClass(env, "com/drarovan/graphics/FontExtents");
    if (extents == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, extents, "<init>", "(DDDDD)V");
    if (init == NULL) return NULL;
    double s = font->size;
    return (*env)->NewObject(env, extents, init, 0.8 * s, 0.2 * s, s, 0.5 * s, 0.0);
}

JNIEXPORT jobject JNICALL Java_com_drarovan_graphics_skia_SkiaScaledFont_getTextExtents(JNIEnv *env, jclass cls, jlong ptr, jstring text)
{
    Font *font = object(env, ptr, TAG_FONT);
    if (font == NULL) return NULL;
    jsize units = (*env)->GetStringLength(env, text);
    const jchar *chars = (*env)->GetStringChars(env, text, NULL);
    int glyphs = 0;
    for (jsize i = 0; i < units; i++) {
        if (chars[i] < 0xDC00 || chars[i] > 0xDFFF) {
            glyphs++; /* a low surrogate belongs to the code point before it */
        }
    }
    (*env)->ReleaseStringChars(env, text, chars);
    jclass extents = (*env)->FindClass(env, "com/drarovan/graphics/TextExtents");
    if (extents == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, extents, "<init>", "(DDDDDD)V");
    if (init == NULL) return NULL;
    double s = font->size;
    double advance = glyphs * 0.5 * s;
    return (*env)->NewObject(env, extents, init, 0.0, -0.8 * s, advance, s, advance, 0.0);
}

/* ---- com.drarovan.graphics.skia.SkiaOffScreenImage ---- */

JNIEXPORT jlong JNICALL Java_com_drarovan_graphics_skia_SkiaOffScreenImage_createOffScreenBitmapWithContent(JNIEnv *env, jclass cls, jlong pixels, jint width, jint height, jint rowBytes, jint format)
{
    if (pixels == 0 || width <= 0 || height <= 0 || rowBytes <= 0) return 0;
    Image *image = calloc(1, sizeof *image);
    image->tag = TAG_IMAGE;
    image->pixels = pixels;
    image->width = width;
    image->height = height;
    image->rowBytes = rowBytes;
    image->format = format;
    return (jlong) (intptr_t) image;
}

JNIEXPORT jlong JNICALL Java_com_drarovan_graphics_skia_SkiaOffScreenImage_createNativeOffScreenImage(JNIEnv *env, jclass cls, jlong ptr)
{
    return object(env, ptr, TAG_IMAGE) != NULL ? ptr : 0;
}

JNIEXPORT void JNICALL Java_com_drarovan_graphics_skia_SkiaOffScreenImage_destroy(JNIEnv *env, jclass cls, jlong ptr)
{
    Image *image = object(env, ptr, TAG_IMAGE);
    if (image == NULL) return;
    image->tag = 0;
    free(image);
}
