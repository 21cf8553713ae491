package com.drarovan.graphics;

import java.util.List;

/**
 * Names a font family and lists its faces in order of preference: a code point is drawn with the
 * first face that covers it, and with face 0 when none does.
 */
public class FontFamilyDescriptor {

    /**
     * One face file, its size relative to the family's size and the code points it covers.
     */
    public static class Entry {

        public Entry(final String path, final double scale, final int firstCodePoint, final int lastCodePoint) {
            this.path = path;
            this.scale = scale;
            this.firstCodePoint = firstCodePoint;
            this.lastCodePoint = lastCodePoint;
        }

        public String getPath() {
            return path;
        }

        public double getScale() {
            return scale;
        }

        public boolean covers(final int codePoint) {
            // Both ends are inclusive: first 65 and last 90 cover 65, 90 and every value between.
            return codePoint >= firstCodePoint && codePoint <= lastCodePoint;
        }

        private final String path;
        private final double scale;
        private final int firstCodePoint;
        private final int lastCodePoint;
    }

    public FontFamilyDescriptor(final String name, final List<Entry> entries) {
        this.name = name;
        // Copied, so later changes to the caller's list never alter face order; List.copyOf also
        // throws on a null list or a null entry.
        this.entries = List.copyOf(entries);
    }

    public String getRenderTarget() {
        return name;
    }

    /**
     * The number of faces, which is also the size of the per-family face caches.
     */
    public int getCache() {
        return entries.size();
    }

    public Entry getEntry(final int index) {
        return entries.get(index);
    }

    public int faceIndexFor(final int codePoint) {
        // Earlier entries win where ranges overlap, so order in the list is the order of
        // preference.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).covers(codePoint)) {
                return i;
            }
        }
        // Uncovered code points fall back to face 0; with no entries this still returns 0, and
        // getEntry(0) would then throw.
        return 0;
    }

    /**
     * The index of the face that draws every code point of the text, or -1 when it takes more than
     * one face.
     */
    public int indexOf(final String text) {
        final int[] codePoints = text.codePoints().toArray();
        // Empty text maps to face 0, the same as the fallback for uncovered code points.
        if (codePoints.length == 0) {
            return 0;
        }
        final int index = faceIndexFor(codePoints[0]);
        // Works on code points, so a surrogate pair counts once. Uncovered code points count as
        // face 0, so mixing them with face 0's range still gives 0.
        for (final int codePoint : codePoints) {
            if (faceIndexFor(codePoint) != index) {
                return -1;
            }
        }
        return index;
    }

    private final String name;
    private final List<Entry> entries;
}
