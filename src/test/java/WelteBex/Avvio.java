/*
 * Builds the child's command from this JVM's java and the target classpath, collects its merged
 * output in a temp log and fails the test on a non-zero exit.
 */
package WelteBex;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Runs a program in a child JVM, as the README starts it, without a display.
 */
class Avvio {

	static void esegui(Map<String, String> env, String... args) throws Exception {
		List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes" + File.pathSeparator + "target/lib/*"));
		cmd.addAll(Arrays.asList(args));
		ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
		// DISPLAY is removed before env is applied, so the child is headless unless a caller
		// passes DISPLAY back.
		pb.environment().remove("DISPLAY");
		pb.environment().putAll(env);
		File log = File.createTempFile("avvio", ".log");
		Process p = pb.redirectOutput(log).start();
		// A child still running after 120 seconds is killed.
		if (!p.waitFor(120, TimeUnit.SECONDS)) p.destroyForcibly();
		System.out.print(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
		if (p.exitValue() != 0) throw new AssertionError("uscita " + p.exitValue() + ": " + cmd);
	}

	/**
	 * Reads with ISO-8859-1, the charset the programs write uscita and esito in.
	 */
	static List<String> righe(File f) throws Exception {
		return Files.readAllLines(f.toPath(), StandardCharsets.ISO_8859_1);
	}
}
