package uty;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Writes uscita.txt, the output records the host program reads back.
 */
public class Writeout {

	private ProxyRc prc;

	public Writeout(ProxyRc prc) {
		this.prc = prc;
	}

	/**
	 * One line per item, each padded with spaces or cut to len characters.
	 */
	public void scrivifuori(List<String> fuori, int len) {
		// Writes in ISO-8859-1, replacing the file. A failure writes esito but sets no flag for
		// the caller.
		try (BufferedWriter bw = Files.newBufferedWriter(Paths.get(prc.uscita), StandardCharsets.ISO_8859_1)) {
			for (String riga : fuori) {
				bw.write(formatlen(riga, len));
				bw.newLine();
			}
		} catch (IOException e) {
			new Gerrori(e, Writeout.class).scrivierrore(prc.esito);
		}
	}

	static String formatlen(String in, int len) {
		// Pads on the right, then cuts: ("AB", 4) gives "AB  ", and ("ABCDE", 3) gives "ABC". Null
		// gives "null" padded.
		return String.format("%-" + len + "s", in).substring(0, len);
	}
}
