package uty;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

/**
 * Writes the outcome of a failure to the esito file, as one line: the code (the eErrori name, or
 * the exception's class) in 30 characters, the message in 256, the class it came from in 100.
 */
public class Gerrori {

	private Throwable t;
	private Class<?> classe;

	public Gerrori(Throwable t, Class<?> classe) {
		this.t = t;
		this.classe = classe;
	}

	public void scrivierrore(String esito) {
		String codice = t instanceof TsException ? ((TsException) t).getErrore().name() : t.getClass().getName();
		// A null message gives "null". Whitespace runs become one space, so the record stays on
		// one line.
		String messaggio = String.valueOf(t.getMessage()).replaceAll("\\s+", " ").trim();
		String riga = Writeout.formatlen(codice, 30) + Writeout.formatlen(messaggio, 256) + Writeout.formatlen(classe.getName(), 100);
		System.out.println("Errore : " + codice + " " + messaggio);
		try {
			// Truncates the file, so esito holds only the last failure written.
			Files.write(Paths.get(esito), Collections.singletonList(riga), StandardCharsets.ISO_8859_1);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
