/*
 * Logs in, loads the menu, finds the received-delegations entry and writes the keys of the
 * delegators map returned by the connection, one per output line. Each step that can fail checks
 * co.fatal and exits.
 */
package WelteBex;

import java.util.ArrayList;
import java.util.TreeMap;

import uty.Connettore;
import uty.FormEntity;
import uty.Gerrori;
import uty.Link;
import uty.RigaComando;
import uty.TsException;
import uty.TsException.eErrori;
import uty.Video;
import uty.Writeout;

public class Deleganti {
	
	private static Gerrori err;
	private static Class<?> classe = Deleganti.class;
	private static Video vi;

	public static void main(String[] args) {
		
		RigaComando rc = new RigaComando(args,false,classe,"Utilizzo : " + classe.getCanonicalName() + " USER PASSWORD DIR <DEBUG> <PROXY=PROXYIP:PROXYPORT>");
		vi = new Video(rc);
		if (!rc.nowin) vi.setVisible(true);
		Connettore co = new Connettore(classe,rc,vi);
		vi.settalabel("Autenticazione");
		vi.avanza(50);
		co.autentica(0);
		if (co.fatal)  System.exit(0);
		vi.avanza(10);
		co.recuperamenu();
		if (co.fatal)  System.exit(0);
		String link = null;
		// Goes on when the link is found or that menu item is already selected; in the second case
		// link stays null and is passed as null.
		if ((link = co.recuperalink(Link.DELEGHERICEVUTE)) == null  && !co.ismenuselected(Link.DELEGHERICEVUTE)) {
			TsException e = new TsException(eErrori.LINK_NOT_AVAILABLE);
			err = new Gerrori(e,classe);
			err.scrivierrore(rc.esito);
			System.exit(0);
		}
		TreeMap<String,FormEntity> f = co.recuperadeleganti(link,null,false);
		if (co.fatal)  System.exit(0);
		co.spegni();
		vi.avanza(40);
		Writeout wo = new Writeout(rc);
		// Only the keys are written, in the TreeMap's sorted order.
		wo.scrivifuori(new ArrayList<String>(f.keySet()),16);
	}
}
