/*
 * Exercises the shared TestUtils helpers. It covers harness turning a check's outcome or exception
 * into a boolean plus messages, and reflective field, method and constructor checks against
 * required and forbidden modifiers. It also covers running a process with output capture, and
 * pattern matching on file lines. Tests that call the check helpers directly set the static
 * TestUtils.ps first, since those helpers report through it.
 */
package cursus.tests;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TestUtilsTest {
    /**
     * A reflection target whose members have distinct modifiers. Each check can be made to pass or
     * fail just by choosing which modifiers to require or forbid.
     */
    static class Sample {
        public int count;
        static String name;

        private Sample() {
        }

        public static int size() {
            return 0;
        }
    }

    /**
     * JUnit creates a new instance per test, so each test gets a fresh buffer.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(out, true);

    @Test
    void harnessGivesTheVerdict() {
        String root = System.getProperty("user.dir");
        assertTrue(TestUtils.harness(p -> TestUtils.passed(), ps));
        assertFalse(TestUtils.harness(p -> TestUtils.failed("wrong answer"), ps));
        assertTrue(out.toString().contains("wrong answer"));
        // A thrown NoSuchMethodException is not propagated. harness reports a missing method and
        // returns false.
        assertFalse(TestUtils.harness(p -> { throw new NoSuchMethodException("m"); }, ps));
        assertTrue(out.toString().contains("You are missing a method."));
        // The check changes directory, yet user.dir must equal its earlier value once harness
        // returns.
        assertTrue(TestUtils.harness(p -> TestUtils.changeCurrentDirectory("src"), ps));
        assertEquals(root, System.getProperty("user.dir"));
    }

    @Test
    void checksTypesAndModifiers() throws Exception {
        TestUtils.ps = ps;
        Class[] none = new Class[0];
        // The forbidden mask is private plus static. count has neither, while name is static.
        int forbidden = Modifier.PRIVATE | Modifier.STATIC;
        TestUtils.checkField(Sample.class, "count", int.class, Modifier.PUBLIC, forbidden);
        // A wrong type, a missing required modifier (name is not public) and a present forbidden
        // one (static) each surface as NoSuchFieldException.
        assertThrows(NoSuchFieldException.class, () -> TestUtils.checkField(Sample.class, "count", long.class, 0, 0));
        assertThrows(NoSuchFieldException.class, () -> TestUtils.checkField(Sample.class, "name", String.class, Modifier.PUBLIC, 0));
        assertThrows(NoSuchFieldException.class, () -> TestUtils.checkField(Sample.class, "name", String.class, 0, forbidden));
        TestUtils.checkMethod(Sample.class, "size", none, int.class, Modifier.PUBLIC, 0);
        assertThrows(NoSuchMethodException.class, () -> TestUtils.checkMethod(Sample.class, "size", none, void.class, 0, 0));
        // size is public static but not final, so requiring FINAL fails, and forbidding STATIC
        // fails as well.
        assertThrows(NoSuchMethodException.class, () -> TestUtils.checkMethod(Sample.class, "size", none, int.class, Modifier.FINAL, 0));
        assertThrows(NoSuchMethodException.class, () -> TestUtils.checkMethod(Sample.class, "size", none, int.class, 0, forbidden));
        // The only constructor is private and takes no arguments. Requiring PUBLIC, forbidding
        // PRIVATE or asking for an int parameter therefore all fail.
        assertThrows(NoSuchMethodException.class, () -> TestUtils.checkConstructor(Sample.class, none, Modifier.PUBLIC, 0));
        assertThrows(NoSuchMethodException.class, () -> TestUtils.checkConstructor(Sample.class, none, 0, Modifier.PRIVATE));
        assertThrows(NoSuchMethodException.class, () -> TestUtils.checkConstructor(Sample.class, new Class[] {int.class}, 0, 0));
    }

    @Test
    void execCollectsTheOutput() {
        TestUtils.ps = ps;
        // Lines from both stdout and stderr are collected. A non-zero exit raises FailedException,
        // and the command's output still reaches ps.
        assertEquals(List.of("hello", "oops"), TestUtils.exec(List.of("sh", "-c", "echo hello; echo oops >&2"), null));
        assertThrows(TestUtils.FailedException.class, () -> TestUtils.exec(List.of("sh", "-c", "echo bad; exit 3"), null));
        assertTrue(out.toString().contains("bad"));
    }

    @Test
    void matchFindsALine(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("Point.java"), "package basics;\npublic class Point {\n}\n");
        // The last flag makes matching ignore case. A missing file yields false rather than an
        // exception.
        assertTrue(TestUtils.match(file.toString(), "public class \\w+ \\{", false));
        assertFalse(TestUtils.match(file.toString(), "class Vector.*", false));
        assertTrue(TestUtils.match(file.toString(), "PUBLIC CLASS POINT \\{", true));
        assertFalse(TestUtils.match(file.toString(), "PUBLIC CLASS POINT \\{", false));
        assertFalse(TestUtils.match(dir.resolve("Missing.java").toString(), ".*", false));
    }
}
