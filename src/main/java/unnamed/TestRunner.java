package unnamed;

/**
 * The state of the test runner widget: whether a test runs, whether finished tests are selected
 * and the selected test; created by {@link TestRunnerWidget}.
 */
public class TestRunner extends TestRunnerWidgetBase
{
    /**
     * Protected, so only subclasses and this package can create the state.
     */
    protected TestRunner()
    {
    }
}
