/*
 * Builds a modulated parameter bound to one button definition: create calls bind, then finishInit,
 * then asserts the resulting state. The two factory overrides build an input-side envelope and an
 * output-side follower from the detector's track bank and gain section.
 */
package unnamed;

public class DetectorBinding extends ModulatedParameter implements ParameterBinding {
    private ButtonDefinition detector;

    public static DetectorBinding create(ButtonDefinition detector) {
        DetectorBinding detectorBinding = new DetectorBinding();
        // bind must run before finishInit, because createEnvelope and createFollower dereference
        // the stored detector, which stays null until bind sets it.
        detectorBinding.bind(detector);
        detectorBinding.finishInit();
        assert Assert.isValid(detectorBinding.getState());
        return detectorBinding;
    }

    protected final void bind(ButtonDefinition detector) {
        this.detector = detector;
        TrackBank trackBank = detector.getTrackBank();
        initialize(trackBank.getEnvelopeTarget(), detector.getSidechain().getSignal(), detector.getGainSection().getRange(), trackBank.getShape());
    }

    protected DetectorBinding() {
    }

    @Override
    protected Envelope createEnvelope() {
        Envelope waveform = Envelope.create(this.detector);
        // The envelope is driven by the input gain, while the follower uses the output gain.
        waveform.setGain((GainLinkable) this.detector.getGainSection().getInputGain());
        waveform.setSource((TargetRef) this.detector.getTrackBank().getEnvelopeSource());
        waveform.setTarget((TargetRef) this.detector.getTrackBank().getEnvelopeTarget());
        // The envelope reuses its own target as fallback, unlike the follower, which takes a
        // separate fallback from the track bank.
        waveform.setFallback((TargetRef) this.detector.getTrackBank().getEnvelopeTarget());
        waveform.setOffset(0.0d);
        return waveform;
    }

    @Override
    protected Envelope createFollower() {
        Envelope waveform = Envelope.create(this.detector);
        waveform.setGain((GainLinkable) this.detector.getGainSection().getOutputGain());
        waveform.setSource((TargetRef) this.detector.getTrackBank().getFollowerSource());
        waveform.setTarget((TargetRef) this.detector.getTrackBank().getFollowerTarget());
        waveform.setFallback((TargetRef) this.detector.getTrackBank().getFollowerFallback());
        waveform.setOffset(0.0d);
        return waveform;
    }
}
