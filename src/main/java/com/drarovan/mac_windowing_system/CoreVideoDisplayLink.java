/*
 * Display attachment that owns two native handles, a display link and its context. dispose frees
 * both and zeroes each, so a second dispose does nothing. render paints only while renderRequested
 * is set.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.windowing_system.DisplayAttachment;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Asserts;
import unnamed.Disposable;

public final class CoreVideoDisplayLink extends DisplayAttachment implements Disposable {

    private AtomicBoolean renderRequested;

    private long displayLink;

    private long displayLinkContext;

    CoreVideoDisplayLink(final CocoaDisplay display) {
        super(display);
        renderRequested = new AtomicBoolean();
    }

    @Override
    public void dispose() {
        // State expected at dispose time: no render pending and both handles created.
        assert Asserts.expect(!renderRequested.get());
        assert Asserts.expect(displayLink != 0);
        assert Asserts.expect(displayLinkContext != 0);

        if (displayLink != 0) {
            destroyDisplayLink(displayLink);
            displayLink = 0;
        }

        if (displayLinkContext != 0) {
            destroyDisplayLinkContext(displayLinkContext);
            displayLinkContext = 0;
        }
    }

    protected void render() {
        if (renderRequested.get()) {
            paint();
        }
    }

    private native void destroyDisplayLink(long displayLink);

    private native void destroyDisplayLinkContext(long displayLinkContext);
}
