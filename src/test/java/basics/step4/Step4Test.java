/*
 * Checks that the step-4 encapsulation harness passes and that the constructors harness fails with
 * specific messages.
 */
package basics.step4;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class Step4Test
{
    @Test
    void encapsulationPasses()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(TestEncapsulation.harness(new PrintStream(out, true)), out.toString());
    }

    @Test
    void constructorsReportTheRemovedDefaultLine()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A false verdict alone is not enough here. Point must still be reported fine and Line
        // reported as faulty, so both texts are looked for in the output.
        assertFalse(TestConstructors.harness(new PrintStream(out, true)));
        String text = out.toString();
        assertTrue(text.contains("The Point class looks fine."), text);
        assertTrue(text.contains("You have a problem with your class Line"), text);
    }
}
