package uty;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The records of ingresso.txt, one a line, each padded with spaces or cut to the record size.
 */
public class DatiIn {

	private List<String> ingresso = new ArrayList<>();

	public DatiIn(RigaComando rc, int recordsize) {
		try {
			// Read as ISO-8859-1, the charset Writeout uses. A read failure writes esito and ends
			// the JVM with status 0.
			for (String riga : Files.readAllLines(Paths.get(rc.ingresso), StandardCharsets.ISO_8859_1)) {
				ingresso.add(Writeout.formatlen(riga, recordsize));
			}
		} catch (IOException e) {
			new Gerrori(e, DatiIn.class).scrivierrore(rc.esito);
			System.exit(0);
		}
	}

	public List<String> getIngresso() {
		return ingresso;
	}
}
