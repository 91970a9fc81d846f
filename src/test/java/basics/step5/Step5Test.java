/*
 * Runs the three step-5 harnesses on one shared stream. A failing assertion prints the whole
 * accumulated output, including messages from earlier harnesses.
 */
package basics.step5;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class Step5Test
{
    @Test
    void checksPass()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(out, true);
        assertTrue(TestConstructors.harness(ps), out.toString());
        assertTrue(TestVector.harness(ps), out.toString());
        assertTrue(TestCBugFix.harness(ps), out.toString());
    }
}
