/*
 * Expects the perf-2 harness to fail with a failed-assert message in its output. Afterwards,
 * Counters.nLines must read zero.
 */
package basics.step7;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class TestPerf2Test {
    @Test
    void reportsTheOptimisedStage() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertFalse(TestPerf2.harness(new PrintStream(out, true)));
        assertTrue(out.toString().contains("Failed assert."), out.toString());
        assertEquals(0, Counters.nLines);
    }
}
