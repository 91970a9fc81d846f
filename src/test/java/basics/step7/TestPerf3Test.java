/*
 * Runs the perf-3 harness into a buffer and expects it to pass, showing the buffer on failure.
 */
package basics.step7;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class TestPerf3Test {
    @Test
    void passes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(TestPerf3.harness(new PrintStream(out, true)), out.toString());
    }
}
