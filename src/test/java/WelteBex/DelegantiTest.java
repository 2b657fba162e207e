package WelteBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sitoinps.SitoInps;

public class DelegantiTest {

	private SitoInps sito;

	@Before
	public void avvia() throws Exception {
		sito = new SitoInps(0, "stubs/sitoinps/dati.txt");
	}

	@After
	public void ferma() {
		sito.ferma();
	}

	private File deleganti(String utente, String pin) throws Exception {
		File dir = Files.createTempDirectory("deleganti").toFile();
		Avvio.esegui(Collections.<String, String>emptyMap(), "-Dinps.url=http://127.0.0.1:" + sito.porta(), "WelteBex.Deleganti", utente, pin, dir.getPath());
		return dir;
	}

	@Test
	public void icodicideideleganti() throws Exception {
		// Expects one delegator CF per line, in ascending order.
		File dir = deleganti("VRDGPP70C03L219X", "33333");
		assertEquals(Arrays.asList("BRNGNN40A01F205K", "CLMFNC45C12L219P", "GLLMRA38B41H501W"), Avvio.righe(new File(dir, "uscita.txt")));
		// Without a position of its own the user lands on the entry already selected.
		dir = deleganti("BNCLGU55B02F205Z", "22222");
		assertEquals(Arrays.asList("BRNGNN40A01F205K", "DNIVUC75W91W076C"), Avvio.righe(new File(dir, "uscita.txt")));
	}

	@Test
	public void senzalavoceesito() throws Exception {
		// A user whose menu lacks the delegations entry gets no uscita; the code in esito is
		// padded to 30 characters, hence the space after it.
		File dir = deleganti("NRILCU80D44A944T", "44444");
		assertFalse(new File(dir, "uscita.txt").exists());
		assertTrue(Avvio.righe(new File(dir, "esito.txt")).get(0).startsWith("LINK_NOT_AVAILABLE "));
	}
}
