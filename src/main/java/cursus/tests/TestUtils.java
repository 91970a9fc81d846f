/*
 * Shared support for the tests. harness runs an ITest, and passed, failed and ensure end a test by
 * throwing PassedException or FailedException, which the harness turns into a result. Those
 * exception constructors print straight to the shared ps stream, so harness assigns ps before
 * calling run. The rest offers reflection checks on fields, methods and constructors, path helpers
 * resolved against the user.dir property, line matching in text files, and running an external
 * process.
 */
package cursus.tests;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TestUtils {

    
    /**
     * elapsed is in nanoseconds and the thresholds are strict. 2500000 prints "2.50ms", 1500
     * prints "1.50us", and exactly 1000 prints "1000ns". Output goes to System.out, not ps.
     */
    public static void echoElapsed(long elapsed) {
        if (elapsed > 1000000) {
            double f = elapsed/1.0e6;
            System.out.printf("  elapsed: %.2fms\n", f);
        } else if (elapsed > 1000) {
            double f = elapsed/1.0e3;
            System.out.printf("  elapsed: %.2fus\n", f);
        } else {
            System.out.println("  elapsed: " + elapsed + "ns");
        }
        
    }

    
    /**
     * Acts as the tests' current directory. changeCurrentDirectory and toFile resolve relative
     * paths against it explicitly.
     */
    private static final String USER_DIR = "user.dir";
    
    public static String currentDirectory() {
        return System.getProperty(USER_DIR);
    }
    
    /**
     * A relative path is joined to the current value with exactly one slash, so "/home/a" and "b"
     * give "/home/a/b". No normalization is done, so ".." segments stay in the stored value. The
     * property is set only if the path exists.
     */
    public static void changeCurrentDirectory(String path) {
        if (!path.startsWith("/")) {
            String cwd = System.getProperty(USER_DIR);
            if (cwd.endsWith("/")) {
                path = cwd + path;
            } else {
                path = cwd + "/" + path;
            }
        }
        File dir = new File(path);
        if (!dir.exists()) {
            throw new FailedException("Inexistant directory " + path);
        }
        System.setProperty(USER_DIR, path);
    }
    
    /**
     * Used for standalone runs: output goes to System.out and the JVM exits with 0 on a pass and
     * -1 on any failure or error. If run returns normally without throwing, nothing is printed and
     * no exit is called.
     */
    public static void harness(ITest test) {
        try {
            ps = System.out;
            test.run(System.out);
        } catch (PassedException ex) {
            System.out.println("Test: PASSED");
            System.exit(0);
        } catch (FailedException ex) {
            System.out.println("Test: FAILED");
            System.exit(-1);
        } catch (NoSuchMethodException ex) {
            // Reflection misses from checkMethod or checkField arrive here as checked exceptions,
            // because run is declared to throw Exception.
            ps.println("You are missing a method.");
            ex.printStackTrace(ps);
            System.exit(-1);
        } catch (NoSuchFieldException ex) {
            ps.println("You are missing a field.");
            ex.printStackTrace(ps);
            System.exit(-1);
        } catch (Throwable th) {
            ps.println("Our tests got an unexpected exception:");
            ps.println("This probably means that we didn't anticipate the error,");
            ps.println("which means that the output might not contain an easy-to-understand message.");
            ps.println("We apologize for this, but at least, here is the stack trace:");
            th.printStackTrace(ps);
            ps.println("Please, ask for help if you need to.");
            System.exit(-1);
        }
    }
    
    /**
     * Holds the user.dir value seen at entry to the two-argument harness, so the finally block can
     * restore it.
     */
    private static String cwd;
    /**
     * Returns true on a normal return or a PassedException, and false otherwise, without exiting,
     * so several tests can share one JVM. The FailedException catch is empty because the exception
     * printed its message when it was constructed.
     */
    public static boolean harness(ITest test, PrintStream ps) {
        try {
            cwd = System.getProperty(USER_DIR);
            TestUtils.ps = ps;
            test.run(ps);
            return true;
        } catch (PassedException ex) {
            return true;
        } catch (FailedException ex) {
        } catch (NoSuchMethodException ex) {
            ps.println("You are missing a method.");
            ex.printStackTrace(ps);
        } catch (NoSuchFieldException ex) {
            ps.println("You are missing a field.");
            ex.printStackTrace(ps);
        } catch (Throwable th) {
            ps.println("Our tests got an unexpected exception:");
            ps.println("This probably means that we didn't anticipate the error,");
            ps.println("which means that the output might not contain an easy-to-understand message.");
            ps.println("We apologize for this, but at least, here is the stack trace:");
            th.printStackTrace(ps);
            ps.println("Please, ask for help if you need to.");
        }
        finally {
            // Restoring here, on every path, keeps a directory change made by one test from
            // affecting the next one.
            System.setProperty(USER_DIR,cwd);
        }
        return false;
    }

    /**
     * Each constructor prints to ps at the throw site, before any catch. Its message therefore
     * appears even when a caller catches it and throws a more specific failure.
     */
    public static class FailedException extends RuntimeException {
        FailedException(String msg) {
            super(msg);
            if (msg != null) {
                ps.println(msg);
            }
            // The message-only form also prints this exception's own trace, which shows where the
            // failure was raised.
            this.printStackTrace(ps);
        }
        /**
         * With a cause, the cause's trace is printed instead of this exception's own. A null msg
         * skips only the message line.
         */
        FailedException(Throwable cause, String msg) {
            super(msg,cause);
            if (msg != null) {
                ps.println(msg);
            }
            if (cause != null) {
                cause.printStackTrace(ps);
            }
        }
        FailedException(Throwable cause) {
            super(cause);
            if (cause != null) {
                cause.printStackTrace(ps);
            }
        }
    }

    /**
     * Success is signalled by unwinding out of run. The no-argument form prints nothing.
     */
    public static class PassedException extends RuntimeException {
        PassedException(String msg) {
            super(msg);
            if (msg != null) {
                ps.println(msg);
            }
        }
        PassedException() {
            super();
            // nothing to print for now.
        }
    }

    /**
     * Reassigned by each harness call before the test runs. Its default is System.out.
     */
    public static PrintStream ps = System.out;
    
    public static void passed() {
        throw new PassedException();
    }

    public static void passed(String msg) {
        throw new PassedException(msg);
    }

    
    /**
     * Each failed variant always throws, so callers in non-void methods still need a return
     * statement after the call, as exec does.
     */
    public static void failed(Throwable cause, String msg) {
        throw new FailedException(cause, msg);
    }
    
    public static void failed(Throwable cause) {
        throw new FailedException(cause);
    }
    
    public static void failed(String msg) {
        throw new FailedException(msg);
    }

    public static void failed() {
        throw new FailedException("Failed test");
    }
    
    
    
    /**
     * A null msg is allowed: the exception skips the message line but still prints its trace.
     */
    public static void ensure(boolean cond, String msg) {
        if (!cond) {
            throw new FailedException(msg);
        }
    }

    public static void ensure(boolean cond) {
        if (!cond) {
            throw new FailedException("Failed assert.");
        }
    }
    
    /**
     * Throws an exception if asserts are not on.
     */
    public static void checkAssertsOn() {
        // assert false throws AssertionError only when assertions are enabled. Otherwise control
        // reaches the throw, and a FailedException is not an AssertionError, so it escapes the
        // catch.
        try {
            assert false;
            throw new FailedException("Turn on asserts!");
        }catch (java.lang.AssertionError th) {
            // all is ok.
        }
    }
    
    
    
    /**
     * Any Throwable from loading or initializing the class is reported, then failed(th, null)
     * throws. The return is reached only on success.
     */
    public static Class checkClass(String classname) {
      Class cls = null;
      try {
          cls = Class.forName(classname);
      } catch (Throwable th) {
          ps.println("PANIC: cannot find the class " + classname);
          failed(th, null);
      }
      return cls;
    }
    
    /**
     * Looks only at fields declared in cls itself and throws NoSuchFieldException when the name is
     * absent. The type must be the identical Class object. Every bit in mods must be present and
     * no bit in nmods may be, so mods PUBLIC|STATIC with nmods FINAL accepts only a public static
     * non-final field. nmods 0 turns off the second check.
     */
    public static Field checkField(Class cls, String name, Class type, int mods, int nmods) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(name);
        if (f.getType() != type) {
            throw new NoSuchFieldException("Field " +  name + " is not typed as " + type);
        }
        if (mods != (mods & f.getModifiers())) {
            throw new NoSuchFieldException("Field " +  name + " is not qualifed as " + Modifier.toString(mods));
        }
        if (nmods != 0 && 0 != (nmods & f.getModifiers())) {
            throw new NoSuchFieldException("Field " +  name + " should not be qualifed as " + Modifier.toString(nmods));
        }
        return f;
    }
 
    /**
     * Prints "name(T1, T2)" with no trailing newline, using each Class's toString, such as "int"
     * or "class java.lang.String". For an empty array the loop bound is -1 and i=0 fails the last
     * test, giving "name()".
     */
    public static void echo(String prefix, String name, Class[] parameterTypes) {
        if (prefix != null) {
            ps.print(prefix);
        }
        ps.print(name + "(");
        int i = 0;
        for (; i < parameterTypes.length - 1; i++) {
            ps.print(parameterTypes[i] + ", ");
        }
        if (i < parameterTypes.length) {
            ps.print(parameterTypes[i]);
        }
        ps.print(")");
    }
    
    /**
     * The parameter types must match exactly and the return type must be the identical Class
     * object. On a modifier mismatch the signature is echoed first, without a newline, before the
     * exception is thrown.
     */
    public static Method checkMethod(Class cls, String name, Class[] parameterTypes, Class type, int mods, int nmods) throws NoSuchMethodException {
        Method m = cls.getDeclaredMethod(name, parameterTypes);
        if (m.getReturnType() != type) {
            throw new NoSuchMethodException("Method " + name +  " does not return a " + type);
        }
        if (mods != (mods & m.getModifiers())) {
            echo("Method ", name, parameterTypes);
            throw new NoSuchMethodException("Method " + name + " is not qualifed as " + Modifier.toString(mods));
        }
        if (nmods != 0 && 0 != (nmods & m.getModifiers())) {
            echo("Method ", name, parameterTypes);
            throw new NoSuchMethodException("Method " + name + " should not be qualifed as " + Modifier.toString(nmods));
        }
        return m;
    }
    
    /**
     * The empty name makes echo print "Constructor (types)". The modifier rules are the same as
     * for checkMethod.
     */
    public static Constructor checkConstructor(Class cls, Class[] parameterTypes, int mods, int nmods) throws NoSuchMethodException {
        Constructor ctor = cls.getDeclaredConstructor(parameterTypes);
        if (mods != (mods & ctor.getModifiers())) {
            echo("Constructor ", "", parameterTypes);
            throw new NoSuchMethodException("Constructor " + cls.getName() + " is not qualifed as " + Modifier.toString(mods));
        }
        if (nmods != 0 && 0 != (nmods & ctor.getModifiers())) {
            echo("Constructor ", "", parameterTypes);
            throw new NoSuchMethodException("Constructor " + cls.getName() + " should not be qualifed as " + Modifier.toString(nmods));
        }
        return ctor;
    }
    
    
    /**
     * A path starting with "/" is used as is. Anything else is resolved against the current
     * user.dir value.
     */
    public static File toFile(String path) {
        File cwd = new File(System.getProperty(USER_DIR));
        File f;
        if (path.startsWith("/")) {
            f = new File(path);
        } else {
            f = new File(cwd, path);
        }
        return f;
    }

    public static boolean exists(String path) {
        File f = toFile(path);
        return f.exists();
    }

    public static boolean isFile(String path) {
        File f = toFile(path);
        return f.isFile();
    }

    public static boolean isDirectory(String path) {
        File f = toFile(path);
        return f.isDirectory();
    }

    /**
     * Reads up to '\n', which is dropped, while '\r' is kept. null is returned only when end of
     * input comes before any character or when an IOException occurs, so a blank line yields "". A
     * last line with no newline is still returned, and the next call returns null.
     */
    public static String readLine(InputStreamReader reader) {
        StringBuffer b = new StringBuffer();

        try {
            int c = reader.read();
            if (c == -1) {
                return null;
            }
            while (c != -1 && c != '\n') {
                b.append((char)c);
                c = reader.read();
            }
        }catch (IOException ex) {
            return null;
        }

        return b.toString();
    }

    /**
     * String.matches needs the whole line to match, so pattern "foo" misses the line "a foo b"
     * while ".*foo.*" finds it. The "(?i)" prefix makes the match case-insensitive. The method
     * returns false when the path is not a regular file, when no line matches, or on an
     * IOException.
     */
    public static boolean match(String path, String pattern, boolean ignoreCase) {
        File f = toFile(path);
        if (!f.isFile()) {
            return false;
        }

        try {
            InputStream is = new FileInputStream(f);
            InputStreamReader reader = new InputStreamReader(is);
            String l = readLine(reader);
            while (l != null) {
                if (l.matches(ignoreCase ? "(?i)" + pattern : pattern)) {
                    return true;
                }
                l = readLine(reader);
            }
            return false;
        }catch (IOException ex) {
            return false;
        }

    }

    /**
     * Each waitFor call in exec waits at most TIMEOUT units of TIMEUNIT, that is 10 seconds.
     * INTERRUPT_LIMIT caps how many interrupted waits are tolerated.
     */
    public static final TimeUnit TIMEUNIT = TimeUnit.SECONDS;
    public static final int TIMEOUT = 10;
    public static final int INTERRUPT_LIMIT = 2;
    /**
     * Execute a process.
     *
     * @param cmdline  the command to execute.
     * @param directory a path to a working directory
     * @return a list contain the output of the process (both stdout and stderr
     * merged). Fails the test if the process exited with a non-zero value.
     */
    public static List<String> exec(List<String> cmdline, String directory) {
       // A null directory leaves the ProcessBuilder directory unset, so the child starts in the
       // JVM process's working directory.
       try {
            File dir = null;
            if (directory != null) {
                dir = new File(directory);
                if (!dir.isDirectory()) {
                    ps.printf("exec is given a missing directory: %s \n", directory);
                    failed("PANIC: ask for help.");
                    return null;
                }
            }
            ProcessBuilder builder = new ProcessBuilder(cmdline);
            // Merging stderr into stdout lets one reader drain both streams. All output is read to
            // end of stream before waiting for the exit status.
            builder.redirectErrorStream(true);
            builder.directory(dir);
            Process process  = builder.start();
            ArrayList<String> output = new ArrayList<String>();
            BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line = null; (line = br.readLine()) != null;) {
                output.add(line);
            }
            int count = 0;
            // A timed-out wait kills the process and still returns the lines read. A nonzero exit
            // fails the test. The second interrupted wait prints a message and returns null
            // without throwing.
            for (;;) {
                int status;
                try {
                   if (process.waitFor(TIMEOUT, TIMEUNIT)) {
                       status = process.exitValue();
                       if (0 != status) {
                            ps.printf("exec process failed. \n");
                            echo(output);
                            failed("PANIC: ask for help.");
                            return null;
                        }
                   } else {
                       status = -1;
                       process.destroyForcibly();
                   }
                   break;
                } catch (InterruptedException ex) {
                    if (++count >= INTERRUPT_LIMIT) {
                        status = -1;
                        ps.println("Interrupt too many times!");
                        ps.println("PANIC: ask for help.");
                        return null;
                    }
                }
            }
            return output;
        }
       
        catch (FailedException ex) {
            throw ex;
        } catch (PassedException ex) {
            throw ex;
        } catch (Throwable th) {
            // Anything else, for example an IOException from start when the command cannot be run,
            // becomes a FailedException that prints the cause's trace.
            failed(th, "TestUtils.exec caught an exception");
            return null;
        }
    }
    
    /**
     * Prints each element's toString on its own line to ps.
     */
    public static void echo(List output) {
        for (int i=0; i<output.size(); i++) {
            ps.println(output.get(i));
        }
    }
    
    
    /**
     * Requires a declared public static void main(String[]). An nmods of 0 means no modifier is
     * forbidden.
     */
    public static Method checkMain(Class cls) throws NoSuchMethodException {
        String name = "main";
        Class[] parameterTypes = new Class[1];
        parameterTypes[0] = String[].class;
        Class type = Void.TYPE;
        int mods = Modifier.PUBLIC|Modifier.STATIC;
        int nmods = 0;
        return checkMethod(cls, name, parameterTypes, type, mods, nmods);
    }
  

}
