/*
 * Holds the state of a test runner widget (a running flag, an auto-select flag and a selected test
 * entry) and notifies listeners when any of them changes. Each value follows one path: its setter
 * calls its apply method, which returns if the value is unchanged. Otherwise apply stores the
 * value, calls an onXChanged hook with the previous value and fires this instance's listener set
 * with a fresh property ref. Listener sets live in static maps keyed by instance; each map is
 * created on first registration, shared by all instances and cleared of this instance on dispose.
 * Getters, setters, apply methods and listener calls assert isAccessAllowed first.
 */
package unnamed;

import com.drarovan.base.test.client.TestEntry;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectParameterRef;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

public abstract class TestRunnerWidgetBase extends InteractiveItem implements WidgetLike
{
    protected TestRunnerWidgetBase()
    {
    }
    
    protected final void init() {
    }
        
    @Override
    public void dispose()
    {
        // The listener sets sit in static maps keyed by the instance, so removing them here stops
        // the maps from holding the disposed object. With assertions on, a second dispose fails
        // the check above.
        assert Invariants.check( ! isDisposed());
        if(testRunningListeners != null)
            testRunningListeners.remove(this);
        if(autoSelectListeners != null)
            autoSelectListeners.remove(this);
        if(selectedTestListeners != null)
            selectedTestListeners.remove(this);
        super.dispose();
    }
    
    @Override
    public TestRunner copy()
    {
        // The cast means copy only succeeds when the instance is a TestRunner; the ParameterCopier
        // does the copying.
        return (TestRunner) new ParameterCopier().copy((TestRunner) this);
    }
    
    @Override
    public TestRunnerWidget getDescriptor()
    {
        // Always the shared descriptor, so property refs use the parameters cached on INSTANCE.
        return TestRunnerWidget.INSTANCE;
    }
    
    public BoolParameterRef getTestRunningProperty()
    {
        assert isAccessAllowed();
        // A new ref is built on each call, including every time listeners fire.
        return new BoolParameterRef(this, getDescriptor().getTestRunningParameter());
    }
    
    protected boolean testRunning = false;
    
    public boolean isTestRunning()
    {
        assert isAccessAllowed();
        return testRunning;
    }
    
    public void setTestRunning(boolean testRunning)
    {
        assert isAccessAllowed();
        applyTestRunning(testRunning);
    }
    
    protected void applyTestRunning(boolean testRunning)
    {
        assert isAccessAllowed();
        // An equal value returns at once, so neither the hook nor the listeners run.
        if(testRunning != this.testRunning)
        {
            final boolean previous = this.testRunning;
            // The field is updated before the hook and the listeners run, so they read the new
            // value, while previous carries the old one.
            this.testRunning = testRunning;
            onTestRunningChanged(previous);
            if(testRunningListeners != null)
            {
                // Only the set stored for this instance fires; sets of other instances in the
                // shared map are untouched.
                final ListenerSet listeners = (ListenerSet) testRunningListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(getTestRunningProperty(), testRunning, previous);
            }
        }
    }
    
    /**
     * Empty hook for subclasses; it runs after the field changes and before listeners are told.
     */
    protected void onTestRunningChanged(boolean previous)
    {
        assert isAccessAllowed();
    }

    public void addTestRunningListener(ValueListener listener)
    {
        assert Invariants.check(listener != null);
        assert isAccessAllowed();
        assert Invariants.check( ! isDisposed());
        if(testRunningListeners == null)
            testRunningListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) testRunningListeners.get(this);
        if(listeners == null)
        {
            listeners = new ListenerSet();
            testRunningListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    public void removeTestRunningListener(ValueListener listener)
    {
        assert isAccessAllowed();
        // Removing before any listener was ever added fails this assert, but with assertions off
        // the null check below turns the call into a no-op.
        assert Invariants.check(testRunningListeners != null);
        if(testRunningListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) testRunningListeners.get(this);
            if(listeners != null)
            {
                listeners.removeListener(listener);
                // An emptied set is dropped so the map keeps no entry for this instance; the next
                // add recreates it.
                if(listeners.getListenerCount() == 0)
                    testRunningListeners.remove(this);
            }
        }
    }

    // Listener sets keyed by instance, created on first registration.
    private static HashMap testRunningListeners;
    
    public BoolParameterRef getAutoSelectProperty()
    {
        assert isAccessAllowed();
        return new BoolParameterRef(this, getDescriptor().getAutoSelectParameter());
    }
    
    /**
     * Starts true, the same default the descriptor gives the auto-select parameter.
     */
    protected boolean autoSelectFinishedTests = true;
    
    public boolean isAutoSelectFinishedTests()
    {
        assert isAccessAllowed();
        return autoSelectFinishedTests;
    }
    
    public void setAutoSelectFinishedTests(boolean autoSelectFinishedTests)
    {
        assert isAccessAllowed();
        applyAutoSelectFinishedTests(autoSelectFinishedTests);
    }
    
    protected void applyAutoSelectFinishedTests(boolean autoSelectFinishedTests)
    {
        assert isAccessAllowed();
        // Same compare, store, hook and notify sequence as applyTestRunning.
        if(autoSelectFinishedTests != this.autoSelectFinishedTests)
        {
            final boolean previous = this.autoSelectFinishedTests;
            this.autoSelectFinishedTests = autoSelectFinishedTests;
            onAutoSelectChanged(previous);
            if(autoSelectListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) autoSelectListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(getAutoSelectProperty(), autoSelectFinishedTests, previous);
            }
        }
    }
    
    protected void onAutoSelectChanged(boolean previous)
    {
        assert isAccessAllowed();
    }

    public void addAutoSelectListener(ValueListener listener)
    {
        assert Invariants.check(listener != null);
        assert isAccessAllowed();
        assert Invariants.check( ! isDisposed());
        if(autoSelectListeners == null)
            autoSelectListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) autoSelectListeners.get(this);
        if(listeners == null)
        {
            listeners = new ListenerSet();
            autoSelectListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    public void removeAutoSelectListener(ValueListener listener)
    {
        assert isAccessAllowed();
        // Same assert and null tolerance as removeTestRunningListener.
        assert Invariants.check(autoSelectListeners != null);
        if(autoSelectListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) autoSelectListeners.get(this);
            if(listeners != null)
            {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0)
                    autoSelectListeners.remove(this);
            }
        }
    }

    private static HashMap autoSelectListeners;
    
    public ObjectParameterRef getSelectedTestProperty()
    {
        assert isAccessAllowed();
        return new ObjectParameterRef(this, getDescriptor().getSelectedTestParameter());
    }
    
    protected TestEntry selectedTest = null;
    
    public TestEntry getSelectedTest()
    {
        assert isAccessAllowed();
        return selectedTest;
    }
    
    public void setSelectedTest(TestEntry selectedTest)
    {
        assert isAccessAllowed();
        applySelectedTest(selectedTest);
    }
    
    protected void applySelectedTest(TestEntry selectedTest)
    {
        assert isAccessAllowed();
        // A change is null to an entry, or an entry to anything it does not equal. Going from null
        // to null does nothing. Going from entry A to null fires, since A.equals(null) is false.
        // Going from A to an equal but distinct entry keeps A and fires nothing.
        if(this.selectedTest == null && selectedTest != null ||
           this.selectedTest != null && ! this.selectedTest.equals(selectedTest))
        {
            final TestEntry previous = this.selectedTest;
            // Stored before the hook and listeners run, as in the boolean apply methods.
            this.selectedTest = selectedTest;
            onSelectedTestChanged(previous);
            if(selectedTestListeners != null)
            {
                final ListenerSet listeners = (ListenerSet) selectedTestListeners.get(this);
                if(listeners != null)
                    listeners.fireValueChanged(getSelectedTestProperty(), selectedTest, previous);
            }
        }
    }
    
    protected void onSelectedTestChanged(TestEntry previous)
    {
        assert isAccessAllowed();
    }

    public void addSelectedTestListener(ValueListener listener)
    {
        assert Invariants.check(listener != null);
        assert isAccessAllowed();
        assert Invariants.check( ! isDisposed());
        if(selectedTestListeners == null)
            selectedTestListeners = new HashMap();
        ListenerSet listeners = (ListenerSet) selectedTestListeners.get(this);
        if(listeners == null)
        {
            listeners = new ListenerSet();
            selectedTestListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    public void removeSelectedTestListener(ValueListener listener)
    {
        assert isAccessAllowed();
        // Same assert and null tolerance as removeTestRunningListener.
        assert Invariants.check(selectedTestListeners != null);
        if(selectedTestListeners != null)
        {
            final ListenerSet listeners = (ListenerSet) selectedTestListeners.get(this);
            if(listeners != null)
            {
                listeners.removeListener(listener);
                if(listeners.getListenerCount() == 0)
                    selectedTestListeners.remove(this);
            }
        }
    }

    private static HashMap selectedTestListeners;
    
    @Override
    public void checkInvariants()
        throws InvariantFailedException
    {
        // Adds no checks beyond those of the superclass.
        super.checkInvariants();
    }

    @Override
    public Object clone()
    {
        // Delegates to copy, so a clone is a ParameterCopier copy typed as TestRunner rather than
        // a field-by-field Object.clone.
        return copy();
    }
}
