/*
 * Runs the step-1 vector harness twice: once against the real workspace, where it must pass, and
 * once from an empty temporary root, where it must fail with the right message.
 */
package basics.step1;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Step1Test
{
    @Test
    void passesOnTheWorkspace()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(TestVector.harness(new PrintStream(out, true)), out.toString());
        assertTrue(out.toString().contains("Checking the class Vector"));
    }

    @Test
    void failsWithoutTheWorkspace(@TempDir Path dir)
    {
        // The harness finds the workspace through user.dir. An empty temp dir therefore gives the
        // missing-directory message, and creating the directory moves the failure on to the first
        // missing source file.
        String out = runFrom(dir);
        assertTrue(out.contains("Inexistant directory " + dir + "/workspace/java.basics"), out);
        dir.resolve("workspace/java.basics").toFile().mkdirs();
        out = runFrom(dir);
        assertTrue(out.contains("You are missing step1/basics/step1/Point.java"), out);
    }

    private static String runFrom(Path dir)
    {
        String root = System.getProperty("user.dir");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Points user.dir at the temp dir for a single run. The finally block restores it, so
        // later tests see the real root even if the assertion throws.
        System.setProperty("user.dir", dir.toString());
        try {
            assertFalse(TestVector.harness(new PrintStream(out, true)));
        } finally {
            System.setProperty("user.dir", root);
        }
        return out.toString();
    }
}
