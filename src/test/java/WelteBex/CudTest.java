package WelteBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import sitoinps.SitoInps;

public class CudTest {

	private SitoInps sito;

	@After
	public void ferma() {
		sito.ferma();
	}

	/**
	 * record holds CF and year in turn, and each pair makes one 95-character line whose record id
	 * is REC0000 plus the pair's index: the third pair (i = 4) gets REC00002.
	 */
	private File cud(String pin, String... record) throws Exception {
		sito = new SitoInps(0, "stubs/sitoinps/dati.txt");
		File dir = Files.createTempDirectory("cud").toFile();
		String in = "";
		for (int i = 0; i < record.length; i += 2) {
			in += String.format("%-16s%s%-8s%-16s%-51s%n", record[i], record[i + 1], "REC0000" + i / 2, "RSSMRA60A01H501U", "studio@example.it");
		}
		Files.write(new File(dir, "ingresso.txt").toPath(), in.getBytes("ISO-8859-1"));
		// The site's port is picked by the system, so its address goes in as -Dinps.url; the user
		// is the delegate named in every record.
		Avvio.esegui(Collections.<String, String>emptyMap(), "-Dinps.url=http://127.0.0.1:" + sito.porta(), "WelteBex.Cud", "RSSMRA60A01H501U", pin, dir.getPath());
		return dir;
	}

	@Test
	public void unrecordpercuddiingresso() throws Exception {
		File dir = cud("11111", "BRNGNN40A01F205K", "2023", "GLLMRA38B41H501W", "2023", "BRNGNN40A01F205K", "2019", "BRNGNN40A01F205K", "2024", "PLLNNA42E55F839Y", "2023");
		List<String> righe = Avvio.righe(new File(dir, "uscita.txt"));
		assertEquals(5, righe.size());
		for (String r : righe) assertEquals(700, r.length());
		String[] cf = {"BRNGNN40A01F205K", "GLLMRA38B41H501W"};
		for (int i = 0; i < 2; i++) {
			// Each 700-character line has CF, year and record id in 0–28, the PDF path in 28–284,
			// the message in 284–540 and the state in 540–560.
			String pdf = righe.get(i).substring(28, 284).trim();
			assertEquals(cf[i] + "2023REC0000" + i, righe.get(i).substring(0, 28));
			assertEquals(new File(dir, "temp/" + cf[i] + "_2023_CertificazioneUnica.pdf").getPath(), pdf);
			String testo = new String(Files.readAllBytes(Paths.get(pdf)), "ISO-8859-1");
			assertTrue(testo.startsWith("%PDF-") && testo.contains("pensionato: " + cf[i]));
			assertEquals("DISPONIBILE", righe.get(i).substring(540, 560).trim());
		}
		// The run is expected to register the second pensioner's delegation on the site and save
		// the delegate's e-mail there.
		assertTrue(sito.deleghe.get("RSSMRA60A01H501U").contains("GLLMRA38B41H501W"));
		assertEquals("studio@example.it", sito.contatti.get("RSSMRA60A01H501U"));
		// Records 2 to 4 fail (year 2019, year 2024 and the last pensioner), each with its own
		// message.
		assertEquals("Anno richiesto non disponibile", righe.get(2).substring(284, 540).trim());
		assertEquals("Certificazione Unica non disponibile per l'anno 2024", righe.get(3).substring(284, 540).trim());
		assertEquals("NONDISPONIBILE", righe.get(3).substring(540, 560).trim());
		assertEquals("Iframe non rilevato", righe.get(4).substring(284, 540).trim());
	}

	@Test
	public void pinerratoscriveesito() throws Exception {
		// With a wrong PIN, no uscita is written and esito starts with the sign-in error code.
		File dir = cud("99999", "BRNGNN40A01F205K", "2023");
		assertFalse(new File(dir, "uscita.txt").exists());
		assertTrue(Avvio.righe(new File(dir, "esito.txt")).get(0).startsWith("AUTENTICAZIONE_FALLITA"));
	}
}
