/*
 * Looks up the system proxy for the service's address, using platform-specific search strategies,
 * and writes one record: the host left-justified in 256 characters, then the port as five
 * zero-padded digits. When no proxy with an address is found, an error is written instead. The
 * process exits with status 0 in every case.
 */
package WelteBex;

import com.btr.proxy.search.ProxySearch;
import com.btr.proxy.search.ProxySearch.Strategy;
import com.btr.proxy.util.PlatformUtil;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import uty.Gerrori;
import uty.ProxyRc;
import uty.TsException;
import uty.TsException.eErrori;
import uty.Writeout;

public class GetProxy {
	
	private static ProxyRc prc;
	private static Class<?> classe = GetProxy.class;
	
	public static void main(String[] args) {
		
		prc = new ProxyRc(args, false, classe, "Utilizzo : " + classe.getCanonicalName() + " Direttorio");
		List<String> out = new ArrayList<>();
		URI cerca = null;
		
		try {
		
		cerca = new URI("https://serviziweb2.inps.it/CassettoPrevidenzialeArtCommInternet");
		ProxySearch proxySearch = new ProxySearch();
		System.out.print("Proxy Platform : ");
		// Windows tries IE, Firefox and Java settings, Linux tries GNOME, KDE and Firefox, and
		// other systems use the OS default; strategies are tried in the order added.
		if(PlatformUtil.getCurrentPlattform() == PlatformUtil.Platform.WIN) {
			proxySearch.addStrategy(Strategy.IE);
			proxySearch.addStrategy(Strategy.FIREFOX);
			proxySearch.addStrategy(Strategy.JAVA);
			System.out.println("Windows");
		} else {
			if(PlatformUtil.getCurrentPlattform() == PlatformUtil.Platform.LINUX) {
				proxySearch.addStrategy(Strategy.GNOME);
				proxySearch.addStrategy(Strategy.KDE);
				proxySearch.addStrategy(Strategy.FIREFOX);
				System.out.println("Linux");
			}
			else {
				proxySearch.addStrategy(Strategy.OS_DEFAULT);
				System.out.println("Altri");
			}
		}
		ProxySelector myProxySelector = proxySearch.getProxySelector();
		String pr;
		InetSocketAddress pp;
		if (myProxySelector != null) {
			// the first proxy with a host and a port is used
			for(Proxy p : myProxySelector.select(cerca)) {
				// Host and port are read from the proxy's address as it was given, resolved or not,
				// IPv6 too, so "HTTP @ host/<unresolved>:8080" gives "host:8080"; DIRECT entries have
				// no address and are skipped.
				if(!(p.address() instanceof InetSocketAddress)) continue;
				pp = (InetSocketAddress)p.address();
				pr = pp.getHostString() + ":" + pp.getPort();
				System.out.println("Proxy : " + pr);
				// Host "proxy" on port 8080 gives "proxy", 251 spaces, then "08080": 261
				// characters, matching the size passed to Writeout.
				out.add(String.format("%-256s%05d",pp.getHostString(),pp.getPort()));
				break;
			}
		} else System.out.println("No proxy");
		// Reached with an empty list when the selector is null or every entry has no socket
		// address, such as DIRECT; the catch below then writes the error.
		if(out.isEmpty()) throw new TsException(eErrori.NO_PROXY_DATA);
		Writeout wo = new Writeout(prc);
		wo.scrivifuori(out, 261);
		
		} catch (Throwable t) {
			Gerrori err = new Gerrori(t,classe);
			err.scrivierrore(prc.esito);
		}
		
		System.exit(0);
	}
}
