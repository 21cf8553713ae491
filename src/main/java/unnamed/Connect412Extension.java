package unnamed;

import com.drarovan.extension.controller.api.ControllerHost;
import com.drarovan.extension.controller.api.Transport;

/**
 * The Connect 4/12 controller: its transport buttons drive the program's transport, the encoder
 * moves the play position, and the mode encoder moves the mode position shown on the controller's
 * step ring.
 */
public class Connect412Extension extends TransportControllerExtension {
    /**
     * Beats the play position moves for a whole turn of the encoder's range.
     */
    private static final double BEATS_PER_TURN = 16.0;

    /**
     * Created in init, so it is null until init has run.
     */
    private Transport transport;
    /**
     * Starts in the middle of the 0..1 range that adjustMode keeps it in.
     */
    private double modePosition = 0.5;

    protected Connect412Extension(Connect412Definition definition, ControllerHost host) {
        super(definition, host);
    }

    @Override
    public void init() {
        super.init();
        this.transport = this.getHost().createTransport();
        this.playButton.pressedAction().setBinding(this.transport::play);
        this.stopButton.pressedAction().setBinding(this.transport::stop);
        this.recButton.pressedAction().setBinding(this.transport::record);
        this.loopButton.pressedAction().setBinding(this.transport::toggleLoop);
        this.metronomeButton.pressedAction().setBinding(this.transport::toggleMetronome);
        this.automationButton.pressedAction().setBinding(this.transport::toggleAutomationWrite);
        // The encoder amount is scaled to beats, so an amount of 0.25 moves the play position 4
        // beats.
        this.encoder.setBinding(amount -> this.transport.incPosition(amount * BEATS_PER_TURN));
        this.modeEncoderTouch.beginTouchAction().setBinding(this::enterMode);
        this.modeEncoderTouch.endTouchAction().setBinding(this::exitMode);
        this.modeEncoder.setBinding(this::adjustMode);
        this.setModeEnabled(true);
    }

    private void adjustMode(double amount) {
        // Turning past an end is dropped. From 0.9, a turn of 0.3 stops at 1.0, and turning back
        // moves away from 1.0 at once.
        this.modePosition = MathUtils.clamp(this.modePosition + amount, 0.0, 1.0);
        this.getMode().applyPosition(this.modePosition);
    }

    @Override
    public void exit() {
        this.resetMode();
        this.setModeEnabled(false);
    }
}
