package unnamed;

/**
 * The receiver of the modulation state that a parameter computes.
 */
public interface ModulationStateReceiver extends StateReceiver
{
}
