/*
 * Describes the parameters of a TestRunner and routes generic reads, writes and listener calls to
 * its typed members, choosing the member by an integer persistent hash. Three parameters are
 * declared here: a running flag (8492), an auto-select flag (9665) and a selected test (9860). The
 * boolean hashes 7600 to 7602 map to the enabled, visible and focused accessors, and any unmatched
 * hash falls through to the superclass. Writes come in three forms: store assigns the field, while
 * set and apply reach the instance's apply method, which compares and notifies listeners. Every
 * call asserts a non-null instance and a non-zero hash.
 */
package unnamed;

import com.drarovan.base.test.client.TestEntry;

import java.util.List;

public class TestRunnerWidget extends NodeFacet<TestRunner>
{
    /**
     * Shared descriptor; the private constructor fixes its identifier and hash 2410, and the
     * parameter getters below use it as owner.
     */
    public static final TestRunnerWidget INSTANCE = new TestRunnerWidget();

    
    private TestRunnerWidget()
    {
        super("test_runner_widget", 2410);
    }
    
    /**
     * Lets a subclass descriptor supply its own identifier and hash instead of those of INSTANCE.
     */
    protected TestRunnerWidget(String identifier, int persistentHash)
    {
        super(identifier, persistentHash);
    }

    @Override
    public void registerParameters()
    {
        // Fills ALL_PARAMETERS through the overridable collectParameters, so a subclass override
        // contributes its own parameters too.
        collectParameters(ALL_PARAMETERS);
    }
    
    @Override
    protected void collectParameters(List descriptors)
    {
        // Superclass descriptors are added first, so the three below follow them in the list in
        // running, auto-select, selected-test order.
        super.collectParameters(descriptors);
        addParameter(getTestRunningParameter(), descriptors);
        addParameter(getAutoSelectParameter(), descriptors);
        addParameter(getSelectedTestParameter(), descriptors);
    }
    
    @Override
    public void setup()
    {
        super.setup();
    }
    
    @Override
    public Class getInstanceClass()
    {
        return TestRunner.class;
    }
    
    protected TestRunner createInstance()
    {
        return new TestRunner();
    }
    
    public BooleanParameter getTestRunningParameter()
    {
        // Built on first call and cached in a static field, so every descriptor, subclasses
        // included, shares one parameter whose owner is INSTANCE and whose default is false.
        if(testRunningParameter == null)
            testRunningParameter = new BooleanParameter("is_test_running", 8492, INSTANCE, false, 394);
        assert Invariants.check(testRunningParameter != null);
        return testRunningParameter;
    }

    private static BooleanParameter testRunningParameter = null;
    
    public BooleanParameter getAutoSelectParameter()
    {
        // Same lazy pattern; the default here is true, matching the initial value of
        // autoSelectFinishedTests in TestRunnerWidgetBase.
        if(autoSelectParameter == null)
            autoSelectParameter = new BooleanParameter("should_auto_select_finished_tests", 9665, INSTANCE, true, 394);
        assert Invariants.check(autoSelectParameter != null);
        return autoSelectParameter;
    }

    private static BooleanParameter autoSelectParameter = null;
    
    public ObjectParameter getSelectedTestParameter()
    {
        // Object parameter built without a default argument; the matching field in
        // TestRunnerWidgetBase starts as null.
        if(selectedTestParameter == null)
            selectedTestParameter = new ObjectParameter("selected_test", 9860, INSTANCE, 394);
        assert Invariants.check(selectedTestParameter != null);
        return selectedTestParameter;
    }

    private static ObjectParameter selectedTestParameter = null;
    
    // Writes the field directly, without notifying listeners.
    protected void storeBoolean(TestRunner object, int persistentHash, boolean value)
    {
        // Unlike setBoolean, this skips the equality check and the onXChanged hook; only hashes
        // 9665 and 8492 are stored here, and any other goes to the superclass.
        assert Invariants.check(object != null);
        assert Invariants.check(persistentHash != 0);
        switch(persistentHash)
        {
        case 9665: 
            object.autoSelectFinishedTests = value;
            break;

        case 8492: 
            object.testRunning = value;
            break;
            
        default:
            super.storeBoolean(object, persistentHash, value);
        }
    }

    @Override
    public boolean getBoolean(TestRunner object, int persistentHash)
    {
        assert Invariants.check(object != null);
        assert Invariants.check(persistentHash != 0);
        // Reads through the public getters. For a fresh TestRunner, hash 9665 yields true and 8492
        // yields false.
        switch(persistentHash)
        {
        case 9665: 
            return object.isAutoSelectFinishedTests();
            
        case 8492: 
            return object.isTestRunning();
            
        case 7602: 
            return object.isVisible();
            
        case 7600: 
            return object.isEnabled();
            
        case 7601: 
            return object.isFocused();
            
        default:
            return super.getBoolean(object, persistentHash);
        }
    }

    @Override
    public void setBoolean(TestRunner object, int persistentHash, boolean value)
    {
        assert Invariants.check(object != null);
        assert Invariants.check(persistentHash != 0);
        // Goes through the setters, which call the apply methods. Setting 8492 to true on a fresh
        // runner stores true and fires its listeners with (true, false), while a second identical
        // call does nothing. Hash 7601 is read by getBoolean but has no case here, so a write to
        // it reaches the superclass.
        switch(persistentHash)
        {
        case 9665: 
            object.setAutoSelectFinishedTests(value);
            break;

        case 8492: 
            object.setTestRunning(value);
            break;

        case 7600: 
            object.setEnabled(value);
            break;

        case 7602: 
            object.setVisible(value);
            break;

        default:
            super.setBoolean(object, persistentHash, value);
        }
    }

    @Override
    public void applyBoolean(TestRunner object, int persistentHash, boolean value)
    {
        assert Invariants.check(object != null);
        assert Invariants.check(persistentHash != 0);
        // Calls the protected apply methods directly, which works because both classes share a
        // package; for these two hashes the effect matches setBoolean.
        switch(persistentHash)
        {
        case 9665: 
            object.applyAutoSelectFinishedTests(value);
            break;

        case 8492: 
            object.applyTestRunning(value);
            break;

        default:
            super.applyBoolean(object, persistentHash, value);
        }
    }

    @Override
    public void addListener(TestRunner object, int persistentHash, ValueListener listener)
    {
        assert Invariants.check(object != null);
        assert Invariants.check(persistentHash != 0);
        // Covers all five boolean hashes that getBoolean reads, each sent to the matching add
        // method on the instance.
        switch(persistentHash)
        {
        case 9665: 
            object.addAutoSelectListener(listener);
            break;

        case 8492: 
            object.addTestRunningListener(listener);
            break;

        case 7600: 
            object.addEnabledListener(listener);
            break;

        case 7602: 
            object.addVisibleListener(listener);
            break;

        case 7601: 
            object.addFocusedListener(listener);
            break;

        default:
            super.addListener(object, persistentHash, listener);
        }
    }

    @Override
    public void removeListener(TestRunner object, int persistentHash, ValueListener listener)
    {
        assert Invariants.check(object != null);
        assert Invariants.check(persistentHash != 0);
        // Mirrors addListener case for case, so a listener registered under one hash is removed
        // under the same hash.
        switch(persistentHash)
        {
        case 9665: 
            object.removeAutoSelectListener(listener);
            break;

        case 8492: 
            object.removeTestRunningListener(listener);
            break;

        case 7600: 
            object.removeEnabledListener(listener);
            break;

        case 7602: 
            object.removeVisibleListener(listener);
            break;

        case 7601: 
            object.removeFocusedListener(listener);
            break;

        default:
            super.removeListener(object, persistentHash, listener);
        }
    }

    // Writes the field directly, without notifying listeners.
    @Override
    protected void storeObject(TestRunner object, int persistentHash, Object value)
    {
        assert Invariants.check(object != null);
        assert Invariants.check(persistentHash != 0);
        // The cast accepts null but throws ClassCastException for any value that is not a
        // TestEntry.
        switch(persistentHash)
        {
        case 9860: 
            object.selectedTest = (TestEntry) value;
            break;
            
        default:
            super.storeObject(object, persistentHash, value);
        }
    }

    @Override
    public Object getObject(TestRunner object, int persistentHash)
    {
        assert Invariants.check(object != null);
        assert Invariants.check(persistentHash != 0);
        // Only 9860 is an object parameter here; every other hash is resolved by the superclass.
        switch(persistentHash)
        {
        case 9860: 
            return object.getSelectedTest();
            
        default:
            return super.getObject(object, persistentHash);
        }
    }

    @Override
    public void setObject(TestRunner object, int persistentHash, Object value)
    {
        assert Invariants.check(object != null);
        assert Invariants.check(persistentHash != 0);
        switch(persistentHash)
        {
        // Through setSelectedTest the new entry is compared with equals, and listeners fire only
        // when it differs.
        case 9860: 
            object.setSelectedTest((TestEntry) value);
            break;
            
        default:
            super.setObject(object, persistentHash, value);
        }
    }

    @Override
    public void applyObject(TestRunner object, int persistentHash, Object value)
    {
        assert Invariants.check(object != null);
        assert Invariants.check(persistentHash != 0);
        switch(persistentHash)
        {
        // Skips setSelectedTest but still runs the same comparison and notification in
        // applySelectedTest.
        case 9860: 
            object.applySelectedTest((TestEntry) value);
            break;
            
        default:
            super.applyObject(object, persistentHash, value);
        }
    }

    @Override
    public void addObjectListener(TestRunner object, int persistentHash, ValueListener listener)
    {
        assert Invariants.check(object != null);
        assert Invariants.check(persistentHash != 0);
        switch(persistentHash)
        {
        case 9860: 
            // Registers on this instance's selected-test listener set, which is created on first
            // use.
            object.addSelectedTestListener(listener);
            break;

        default:
            super.addObjectListener(object, persistentHash, listener);
        }
    }

    @Override
    public void removeObjectListener(TestRunner object, int persistentHash, ValueListener listener)
    {
        assert Invariants.check(object != null);
        assert Invariants.check(persistentHash != 0);
        switch(persistentHash)
        {
        case 9860: 
            // Removes from the same set; a set left empty is dropped from the shared map.
            object.removeSelectedTestListener(listener);
            break;

        default:
            super.removeObjectListener(object, persistentHash, listener);
        }
    }
}
