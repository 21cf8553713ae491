/*
 * Bridges text-input queries from the native side to a TextInputTarget that lives on the event
 * dispatch thread. Queries that need an answer (marked text, ranges, character index, first
 * rectangle) block with computeAndWait, while edits (setting, unmarking and inserting text) are
 * posted with asyncExec and do not wait. Each lambda checks isActive first, so a session that is
 * no longer the display's current one answers false, null or -1 and drops edits. Notifications
 * from the event thread go the other way through runOnMainThread. The session also records scan
 * codes whose next key-up event should be skipped.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Rect;
import com.drarovan.windowing_system.TextBounds;
import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TextInputTarget;
import com.drarovan.windowing_system.TextRange;

import unnamed.Asserts;
import unnamed.IntHashSet;
import unnamed.IntSet;
import unnamed.MathUtils;

final class CocoaTextInputSession
  implements TextInputSession
{
  private final CocoaDisplay mDisplay;
  private final TextInputTarget mTextInputTarget;

  public CocoaTextInputSession(final CocoaDisplay display, final TextInputTarget textInputTarget)
  {
    assert Asserts.ensure(display.isEventDispatchThread());
    assert Asserts.ensure(textInputTarget != null);
    // A session must start with no selection on the target.
    assert Asserts.ensure(textInputTarget.getSelection() == null);

    this.mDisplay = display;
    this.mTextInputTarget = textInputTarget;
  }

  @Override
  public TextInputTarget getTextInputTarget()
  {
    return this.mTextInputTarget;
  }

  @Override
  public void cursorPositionChanged()
  {
    assert Asserts.ensure(mDisplay.isEventDispatchThread());

    invalidateCharacterCoordinates();
  }

  @Override
  public void areaOnScreenChanged()
  {
    assert Asserts.ensure(mDisplay.isEventDispatchThread());

    invalidateCharacterCoordinates();
  }

  @Override
  public void cancelComposition()
  {
    assert Asserts.ensure(mDisplay.isEventDispatchThread());

    // Posted to the native main thread, where the marked text is discarded; the target's own
    // composition is not touched here.
    CocoaDisplay.runOnMainThread(CocoaDisplay::discardMarkedText);
  }

  private void invalidateCharacterCoordinates()
  {
    assert Asserts.ensure(mDisplay.isEventDispatchThread());

    // Shared by cursor and on-screen area changes, since both move where the candidate window must
    // be placed.
    CocoaDisplay.runOnMainThread(CocoaDisplay::invalidateCharacterCoordinates);
  }

  // NSTextInputClient methods

  public boolean hasMarkedText()
  {
    assert Asserts.ensure(mDisplay.isHighDpi());

    Asserts.log.debug("hasMarkedText()");

    // isActive asserts the event dispatch thread, so the lambda runs there; computeAndWait blocks
    // until it finishes and returns an Object, hence the cast.
    final boolean hasMarkedText = (boolean)mDisplay.computeAndWait(
      () -> isActive() ? mTextInputTarget.hasComposition() : false);

    if (Asserts.log.isDebugEnabled())
      Asserts.log.debug("hasMarkedText() = " + hasMarkedText);

    return hasMarkedText;
  }

  public TextRange markedRange()
  {
    assert Asserts.ensure(mDisplay.isHighDpi());

    Asserts.log.debug("markedRange()");

    // markedRange returns the target's composition and selectedRange returns its selection; both
    // read from the target as written here.
    final TextRange markedRange
      = (TextRange)mDisplay.computeAndWait(() ->  isActive() ? mTextInputTarget.getComposition() : null);

    if (Asserts.log.isDebugEnabled())
      Asserts.log.debug("markedRange() = " + markedRange);

    return markedRange;
  }

  public TextRange selectedRange()
  {
    assert Asserts.ensure(mDisplay.isHighDpi());

    Asserts.log.debug("selectedRange()");

    final TextRange selectedRange
      = (TextRange)mDisplay.computeAndWait(() -> isActive() ? mTextInputTarget.getSelection() : null);

    if (Asserts.log.isDebugEnabled())
      Asserts.log.debug("selectedRange() = " + selectedRange);

    return selectedRange;
  }

  public void setMarkedText(final String text, int cursor, final int selectionLength,
    final int replacementRangeIndex, final int replacementRangeCount)
  {
    assert Asserts.ensure(mDisplay.isHighDpi());
    assert Asserts.ensure(selectionLength == 0);

    if (Asserts.log.isDebugEnabled())
    {
      Asserts.log.debug("setMarkedText(" + text + "," + cursor + "," + selectionLength + ","
        + replacementRangeIndex + "," + replacementRangeCount + ")");
    }

    // Empty marked text means the composition ends, so it is committed instead of being replaced
    // with nothing.
    if (text.isEmpty())
    {
      unmarkText();
      return;
    }

    // Counts code points, not UTF-16 units, so a surrogate pair counts as one; the cursor and
    // replacement range below are clamped to this count.
    final int textCodepoints = (int)text.codePoints().count();

    assert Asserts.ensure(cursor >= 0 && cursor <= textCodepoints);

    final int finalCursor = MathUtils.clamp(cursor, 0, textCodepoints);
    // Index -1 means no replacement range was given, so the whole span of the new text is used,
    // e.g. 3 code points give index 0 and count 3; otherwise the count is clamped so index plus
    // count stays within the text, e.g. index 2 and count 5 give count 1.
    final int finalReplacementRangeIndex = replacementRangeIndex == -1 ? 0
      : MathUtils.clamp(replacementRangeIndex, 0, textCodepoints);
    final int finalReplacementRangeCount = replacementRangeIndex == -1 ? textCodepoints
      : MathUtils.clamp(replacementRangeCount, 0, textCodepoints - finalReplacementRangeIndex);

    // The clamped values are copied into finals because the lambda runs later on the event thread.
    mDisplay.asyncExec(() -> { if (isActive()) mTextInputTarget.replaceText(text, finalCursor,
      finalReplacementRangeIndex, finalReplacementRangeCount); });
  }

  public void unmarkText()
  {
    assert Asserts.ensure(mDisplay.isHighDpi());

    Asserts.log.debug("unmarkText()");

    mDisplay.asyncExec(() -> { if (isActive()) mTextInputTarget.commitComposition(); });
  }

  public void insertText(final String text, final int replacementRangeCodepointIndex,
    final int replacementRangeUTF16Index)
  {
    assert Asserts.ensure(mDisplay.isHighDpi());
    assert Asserts.ensure(replacementRangeCodepointIndex == -1);
    assert Asserts.ensure(replacementRangeUTF16Index == 0);

    if (Asserts.log.isDebugEnabled())
    {
      Asserts.log.debug("insertText(" + text + "," + replacementRangeCodepointIndex + ","
        + replacementRangeUTF16Index + ")");
    }

    // A single backspace or escape character is not inserted as text
    if (text.length() == 1 && (text.charAt(0) == '\b' || text.charAt(0) == 27))
      return;

    // Only a single backspace or escape is dropped; longer strings containing them are passed
    // whole to setText.
    mDisplay.asyncExec(() -> { if (isActive()) mTextInputTarget.setText(text); });
  }

  public int characterIndex(final double x, final double y)
  {
    assert Asserts.ensure(mDisplay.isHighDpi());

    if (Asserts.log.isDebugEnabled())
      Asserts.log.debug("characterIndex(" + x + "," + y + ")");

    final int index = (int)mDisplay.computeAndWait(() ->
    {
      if (isActive())
      {
        // The native coordinates are converted by createPoint before the target is asked for the
        // offset at that point.
        final DoublePoint pointInDisplay = mDisplay.createPoint(x, y);
        return mTextInputTarget.getOffsetAt(pointInDisplay.getX(), pointInDisplay.getY());
      }
      else
        return -1;
    });

    if (Asserts.log.isDebugEnabled())
      Asserts.log.debug("characterIndex(" + x + "," + y + ") = " + index);

    return index;
  }

  public CocoaTextInputFirstRectResult firstRect(final int index, final int count)
  {
    assert Asserts.ensure(mDisplay.isHighDpi());

    if (Asserts.log.isDebugEnabled())
      Asserts.log.debug("firstRect(" + index + "," + count + ")");

    final CocoaTextInputFirstRectResult result;
    // A zero count asks for the caret: the rectangle is the cursor's, with zero width, and the
    // reported index is the cursor position rather than the index passed in.
    if (count == 0)
    {
      result = (CocoaTextInputFirstRectResult)mDisplay.computeAndWait(() ->
      {
        if (isActive())
        {
          final int cursor = mTextInputTarget.getCursorPosition();
          final Rect cursorRectInDisplay = mTextInputTarget.getCharacterRect(cursor);
          final DoubleRectangle cursorRectInDip = mDisplay.convertRectangle(cursorRectInDisplay);

          return new CocoaTextInputFirstRectResult((float)cursorRectInDip.getX(),
            (float)cursorRectInDip.getY(), 0, (float)cursorRectInDip.getHeight(), cursor, 0);
        }
        else
          return null;
      });
    }
    else
    {
      result = (CocoaTextInputFirstRectResult)mDisplay.computeAndWait(() ->
      {
        if (isActive())
        {
          // The index and count returned come from the target's TextBounds, not from the request,
          // so the caller learns which range the rectangle covers; the long casts drop fractional
          // coordinates.
          final TextBounds textBoundsInDisplay = mTextInputTarget.getBoundsRange(index, count);
          final Rect textRectInDisplay = textBoundsInDisplay.getRectangle();
          final DoubleRectangle textRectInDip = mDisplay.convertRectangle(textRectInDisplay);

          return new CocoaTextInputFirstRectResult((long)textRectInDip.getX(),
            (long)textRectInDip.getY(), (long)textRectInDip.getWidth(), (long)textRectInDip.getHeight(),
            textBoundsInDisplay.getIndex(), textBoundsInDisplay.getCount());
        }
        else
          return null;
      });
    }

    if (Asserts.log.isDebugEnabled())
      Asserts.log.debug("firstRect(" + index + "," + count + ") = " + result);

    return result;
  }

  /**
   * Active only while the display's current session is this very instance, compared by identity; a
   * newer session makes this one inert.
   */
  private boolean isActive()
  {
    assert Asserts.ensure(mDisplay.isEventDispatchThread());

    return mDisplay.getTextInputSession() == this;
  }

  public void ignoreNextKeyUpEventForScanCode(final int scanCode)
  {
    assert Asserts.ensure(mDisplay.isHighDpi());

    mScanCodesToIgnoreForKeyUpEvents.add(scanCode);
  }

  public boolean shouldIgnoreKeyUpEventForScanCode(final int scanCode)
  {
    assert Asserts.ensure(mDisplay.isHighDpi());

    // Removing reports whether the code was present, so each recorded scan code suppresses exactly
    // one key-up; recording the same code twice before that still suppresses only one.
    return mScanCodesToIgnoreForKeyUpEvents.remove(scanCode);
  }

  /**
   * Scan codes are removed from this set once their next key-up has been ignored.
   */
  private IntSet mScanCodesToIgnoreForKeyUpEvents = new IntHashSet(3);
}
