package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.base.async.Callback;
import com.drarovan.ramona.core.ChangeGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class Parameter51Test
{
    /**
     * Registers the descriptors before every lookup so each test can run alone.
     */
    private static Parameter51 create()
    {
        Descriptors.registerAll();
        return (Parameter51) ParameterSource3.forName("parameter_host").create();
    }

    @Test
    void labelChangeIsRecordedAndHeard()
    {
        final Parameter51 parameter = create();
        final List<Object> values = new ArrayList<>();
        parameter.addLabelListener(e -> values.add(((Event) e).getNewValue()));
        // Only changes inside this parameter-scoped bracket are recorded.
        ChangeGuard.begin(parameter);
        parameter.setLabel("Cutoff");
        ChangeGuard.end(parameter);
        assertEquals(1, ChangeGuard.getChanges().size());
        // The label change is keyed by the shared label property id.
        assertSame(PropertyIds.INSTANCE.labelProperty(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(List.of("Cutoff"), values);
    }

    @Test
    void copyIsAnEqualSeparateParameter()
    {
        final Parameter51 parameter = create();
        parameter.setLabel("Cutoff");
        // copy() returns a wider type, so the cast is needed to read the label.
        final Parameter51 copy = (Parameter51) parameter.copy();
        assertNotSame(parameter, copy);
        assertEquals("Cutoff", copy.getLabel());
        // The copy's label must change without touching the original.
        copy.setLabel("Resonance");
        assertEquals("Cutoff", parameter.getLabel());
    }

    @Test
    void setupGivesAModulationAndQueriesAnswerByName()
    {
        final Parameter51 parameter = create();
        parameter.setShortName("Cut");
        // Setup creates the modulation and makes the parameter its parent.
        parameter.onSetup();
        assertNotNull(parameter.getModulation());
        assertSame(parameter, parameter.getModulation().getParentNode());

        final List<String> results = new ArrayList<>();
        // Records "found" on success and the failure reason otherwise.
        final Callback callback = new Callback()
        {
            @Override
            public void taskCompleted()
            {
                results.add("found");
            }

            @Override
            public void taskFailed(final String reason)
            {
                results.add(reason);
            }
        };
        // Matched by the short name set above.
        parameter.queryByName("Cut", callback);
        // One missing name fails the whole query: this call adds only the reason naming "Gain" and
        // no "found".
        parameter.queryByNames(new String[] {"Cut", "Gain"}, callback);
        assertEquals(List.of("found", "no parameter named Gain"), results);
    }
}
