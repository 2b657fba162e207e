package uty;

import java.io.File;

/**
 * Command line of a program that takes only the work folder: DIR. Names the files the host
 * program and this program exchange in it.
 */
public class ProxyRc {

	public String dir;
	public String ingresso;
	public String uscita;
	public String esito;

	public ProxyRc(String[] args, boolean ingresso, Class<?> classe, String utilizzo) {
		// The delegated constructor already ended the program when there are no arguments. This
		// then ends it when there is more than one.
		this(args, 0, ingresso, utilizzo);
		if (args.length != 1) utilizzo(utilizzo);
	}

	/**
	 * posdir: where DIR stands among the arguments. With wrong arguments prints utilizzo and ends.
	 */
	protected ProxyRc(String[] args, int posdir, boolean ingresso, String utilizzo) {
		// utilizzo exits the JVM, so the lines below run only with an existing folder at posdir.
		if (args.length <= posdir || !new File(args[posdir]).isDirectory()) utilizzo(utilizzo);
		dir = args[posdir];
		this.ingresso = dir + File.separator + "ingresso.txt";
		uscita = dir + File.separator + "uscita.txt";
		esito = dir + File.separator + "esito.txt";
		// Checks the ingresso argument, while this.ingresso is the field holding the path.
		if (ingresso && !new File(this.ingresso).isFile()) {
			System.out.println("File di ingresso non trovato : " + this.ingresso);
			utilizzo(utilizzo);
		}
	}

	protected static void utilizzo(String utilizzo) {
		System.out.println(utilizzo);
		System.exit(0);
	}
}
