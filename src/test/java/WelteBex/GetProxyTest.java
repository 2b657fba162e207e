/*
 * Sets GNOME proxy settings with gsettings in a throwaway home, runs GetProxy on them in a child
 * JVM and checks the uscita or esito it leaves.
 */
package WelteBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GetProxyTest {

	private final Map<String, String> env = new HashMap<>();

	private File proxy(String... impostazioni) throws Exception {
		// A fresh HOME with the keyfile backend keeps these gsettings writes away from the real
		// user's settings; the same env goes to the child, so it reads them.
		env.put("HOME", Files.createTempDirectory("home").toString());
		env.put("GSETTINGS_BACKEND", "keyfile");
		// impostazioni holds schema, key and value triples, one gsettings set call each.
		for (int i = 0; i < impostazioni.length; i += 3) {
			ProcessBuilder pb = new ProcessBuilder("gsettings", "set", impostazioni[i], impostazioni[i + 1], impostazioni[i + 2]).inheritIO();
			pb.environment().putAll(env);
			assertEquals(0, pb.start().waitFor());
		}
		File dir = Files.createTempDirectory("getproxy").toFile();
		Avvio.esegui(env, "WelteBex.GetProxy", dir.getPath());
		return dir;
	}

	@Test
	public void proxymanualeeunrecord() throws Exception {
		File dir = proxy("org.gnome.system.proxy", "mode", "manual",
				"org.gnome.system.proxy.http", "host", "proxy.example.lan", "org.gnome.system.proxy.http", "port", "3128",
				"org.gnome.system.proxy.https", "host", "proxy.example.lan", "org.gnome.system.proxy.https", "port", "3128");
		List<String> righe = Avvio.righe(new File(dir, "uscita.txt"));
		assertEquals(1, righe.size());
		assertEquals(261, righe.get(0).length());
		// One 261-character line: the host padded to 256, then the port as 5 digits, so 3128 gives
		// 03128.
		assertEquals(String.format("%-256s", "proxy.example.lan") + "03128", righe.get(0));
		assertFalse(new File(dir, "esito.txt").exists());
	}

	@Test
	public void proxyipv6() throws Exception {
		File dir = proxy("org.gnome.system.proxy", "mode", "manual",
				"org.gnome.system.proxy.http", "host", "fe80::2:1", "org.gnome.system.proxy.http", "port", "3128",
				"org.gnome.system.proxy.https", "host", "fe80::2:1", "org.gnome.system.proxy.https", "port", "3128");
		// An IPv6 host comes back as given, without brackets.
		assertEquals(String.format("%-256s", "fe80::2:1") + "03128", Avvio.righe(new File(dir, "uscita.txt")).get(0));
	}

	@Test
	public void nessunproxyeesito() throws Exception {
		File dir = proxy("org.gnome.system.proxy", "mode", "none");
		assertFalse(new File(dir, "uscita.txt").exists());
		// NO_PROXY_DATA is 13 characters, padded to 30 in esito, so a space follows it.
		assertTrue(Avvio.righe(new File(dir, "esito.txt")).get(0).startsWith("NO_PROXY_DATA "));
	}
}
