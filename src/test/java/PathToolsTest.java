/*
 * Tests three command-line tools that read name=value text files. Most tests write input lines to
 * a temporary file, run a tool's main in this JVM with standard output captured, and compare the
 * printed lines. Usage checks instead start a child JVM, so its exit code can be read.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PathToolsTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each argument becomes one line of a fresh file from the rule, which removes it after the
     * test.
     */
    private String file(String... lines) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), Arrays.asList(lines));
        return f.getPath();
    }

    /**
     * System.out is restored in finally, so a tool that throws still leaves later output visible.
     */
    private List<String> run(Consumer<String[]> main, String... args) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            main.accept(args);
        } finally {
            System.setOut(old);
        }
        // Splitting on \R accepts any line ending; empty output yields a list holding one empty
        // string.
        return Arrays.asList(out.toString().split("\\R"));
    }

    @Test
    public void installLocationPrintsTextAfterFirstEquals() throws Exception {
        assertEquals(Arrays.asList("B=C", "plain"),
            run(RAC_Install_Location::main, file("A=B=C", "plain")));
    }

    @Test
    public void appendPathPutsBinInFrontOfEveryValue() throws Exception {
        // With install directory C:\RAC, the text C:\RAC\AgentController\bin plus ';' is put
        // before each value.
        assertEquals(Arrays.asList("C:\\RAC\\AgentController\\bin;C:\\x", "C:\\RAC\\AgentController\\bin;C:\\jdk"),
            run(AppendPath::main, file("PATH=C:\\x", "JAVA_HOME=C:\\jdk"), "C:\\RAC"));
    }

    @Test
    public void removePathTakesBinOutOfFirstLineOnly() throws Exception {
        // The second line's PATH=C:\z is expected to be ignored.
        assertEquals(Arrays.asList("C:\\x;C:\\y"),
            run(RemovePath::main, file("PATH=C:\\x;C:\\RAC\\AgentController\\bin;C:\\y", "PATH=C:\\z"), "C:\\RAC"));
        assertEquals(Arrays.asList("C:\\x;C:\\y"),
            run(RemovePath::main, file("PATH=C:\\x;C:\\y"), "C:\\RAC"));
        assertEquals("C:\\x;C:\\y",
            new RemovePath(new File(file("PATH=C:\\x;C:\\RAC\\AgentController\\bin;C:\\y")), "C:\\RAC").readPath());
    }

    @Test
    public void everyToolClosesItsFile() throws Exception {
        // Counts this process's open descriptors via Linux /proc; a handle left open by any tool
        // raises the count.
        File fds = new File("/proc/self/fd");
        String path = file("PATH=C:\\x");
        int open = fds.list().length;
        run(RAC_Install_Location::main, path);
        run(AppendPath::main, path, "C:\\RAC");
        run(RemovePath::main, path, "C:\\RAC");
        assertEquals(open, fds.list().length);
    }

    private void assertUsage(String usage, String... command) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path")));
        cmd.addAll(Arrays.asList(command));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Output is read fully before waiting, so the child cannot stall on a full pipe.
        assertEquals(1, p.waitFor());
        assertEquals(usage + System.lineSeparator(), out);
    }

    @Test
    public void wrongArgumentCountPrintsUsageAndExitsOne() throws Exception {
        assertUsage("Usage: RAC_Install_Location [FileName] ", "RAC_Install_Location");
        assertUsage("Usage: AppendPath [FileName] [Install Directory]", "AppendPath", "a.txt");
        assertUsage("Usage: RemovePath [FileName] [Install Directory]", "RemovePath", "a.txt", "C:\\RAC", "x");
    }
}
