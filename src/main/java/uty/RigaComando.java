package uty;

import java.awt.GraphicsEnvironment;
import java.io.File;

/**
 * Command line of the programs that sign in: USER PASSWORD DIR [DEBUG] [PROXY=host:port].
 */
public class RigaComando extends ProxyRc {

	public String user;
	public String password;
	public boolean debug = false;
	/** host:port of the proxy, or null for a direct connection. */
	public String proxy = null;
	/** True where the JVM has no display: no window is shown. */
	public boolean nowin = GraphicsEnvironment.isHeadless();
	public String dirtemp;

	public RigaComando(String[] args, boolean ingresso, Class<?> classe, String utilizzo) {
		// DIR is the third argument. Fewer than three arguments already ended the program, so
		// args[0] and args[1] exist.
		super(args, 2, ingresso, utilizzo);
		user = args[0];
		password = args[1];
		for (int i = 3; i < args.length; i++) {
			if (args[i].equalsIgnoreCase("DEBUG")) debug = true;
			else if (args[i].toUpperCase().startsWith("PROXY=") && args[i].indexOf(':') > 6) proxy = args[i].substring(6);
			else utilizzo(utilizzo);
		}
		dirtemp = dir + File.separator + "temp";
		new File(dirtemp).mkdirs();
	}
}
