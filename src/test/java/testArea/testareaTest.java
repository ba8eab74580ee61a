/*
 * Starts testArea.testarea in a separate JVM with this test's classpath and collects its output
 * lines. It stops at the line "Thread is TERMINATED", at end of output, or once ten seconds have
 * passed. It then checks that the start lines appear and that "is alive." comes before the
 * terminated line.
 */
package testArea;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class testareaTest {

    @Test
    public void reportsTheWorkerAliveThenTerminated() throws Exception {
        // Uses the java binary of the JVM running the test, so the child runs on the same runtime.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "testArea.testarea")
                .redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            long deadline = System.currentTimeMillis() + 10000;
            String line;
            // The deadline is checked before each read, so the loop ends at the first line read
            // after ten seconds.
            while (System.currentTimeMillis() < deadline && (line = reader.readLine()) != null) {
                lines.add(line);
                if (line.equals("Thread is TERMINATED")) {
                    break;
                }
            }
        } finally {
            // In finally, so the child process is ended even if reading throws.
            process.destroyForcibly();
        }
        assertTrue(lines.toString(), lines.contains("start analys:"));
        assertTrue(lines.toString(), lines.contains("Thread started."));
        int alive = lines.indexOf("is alive.");
        // indexOf gives -1 when the terminated line is missing, so alive < -1 fails the assertion
        // then.
        assertTrue(lines.toString(), alive >= 0 && alive < lines.indexOf("Thread is TERMINATED"));
    }
}
