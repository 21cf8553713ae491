package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when a key was released in a window.
 */
public class KeyReleasedEvent extends WindowInputEvent {
    private final int keyCode;
    private final KeyCode character;
    private final KeyCode unmodifiedCharacter;

    /**
     * Unlike a press, a release carries no repeat flag.
     */
    public KeyReleasedEvent(final WindowHandle window, final long timestamp, final ClickType clickType, final boolean buttonDown,
              final Modifiers modifiers, final int keyCode, final KeyCode character, final KeyCode unmodifiedCharacter) {
        // Key events pass 0 for all six trailing numbers.
        super(window, timestamp, clickType, buttonDown, modifiers, 0, 0, 0, 0, 0, 0);
        this.keyCode = keyCode;
        this.character = character;
        // Either character may be null when the key types no character.
        this.unmodifiedCharacter = unmodifiedCharacter;
    }

    /**
     * The platform's code of the physical key.
     */
    public int getKeyCode() {
        return keyCode;
    }

    /**
     * The character the key typed with the modifiers applied, or {@code null}.
     */
    public KeyCode getCharacter() {
        return character;
    }

    /**
     * The character of the key without modifiers, or {@code null}.
     */
    public KeyCode getUnmodifiedCharacter() {
        return unmodifiedCharacter;
    }
}
