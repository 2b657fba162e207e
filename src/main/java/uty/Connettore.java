package uty;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.FormControl;
import net.htmlparser.jericho.FormControlType;
import net.htmlparser.jericho.Source;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.client.LaxRedirectStrategy;
import org.apache.http.util.EntityUtils;

import uty.TsException.eErrori;

import static uty.ElementUty.getelement;
import static uty.ElementUty.normalizzarichiesta;

/**
 * One HTTP session with the site: cookies kept, redirects followed (after a POST too), through the
 * PROXY= proxy when given. The site's address is https://serviziweb2.inps.it, or the system
 * property inps.url.
 */
public class Connettore {

	/**
	 * autentica takes the index into this array, so only 0 and 1 are valid. Any other index throws
	 * inside its try, and errore reports it like any other failure.
	 */
	private static final String[] SERVIZI = {"CassettoPrevidenzialeArtCommInternet", "CudPensionato"};

	/** The last HTML page received. */
	public Source s;
	/** The body of the last response when it was a file, else null. */
	public byte[] entity;
	/** The file name the last file's Content-Disposition gave, or null. */
	public String cdfn;
	/**
	 * Set only by errore, after the failure is written to esito. Nothing here resets it, so once
	 * true it stays true for this object.
	 */
	public boolean fatal = false;
	/** The address of the last response, after redirects: relative addresses resolve against it. */
	URI pagina;

	private Class<?> classe;
	private RigaComando rc;
	private Video vi;
	private String sito = System.getProperty("inps.url", "https://serviziweb2.inps.it");
	private CloseableHttpClient client;
	/** The service's menu: each entry's label and absolute address, null where it is no link. */
	private Map<String, String> menu = new LinkedHashMap<>();
	private String menuselezionato;

	public Connettore(Class<?> classe, RigaComando rc, Video vi) {
		this.classe = classe;
		this.rc = rc;
		this.vi = vi;
		// Starts at the site so that addresses met before the first response already resolve
		// against it.
		pagina = URI.create(sito);
		// The default strategy follows redirects only after GET and HEAD. Lax follows the redirect
		// that answers a POST too, so the sign-in POST leaves the page it leads to in s.
		HttpClientBuilder hcb = HttpClients.custom().setRedirectStrategy(new LaxRedirectStrategy());
		// RigaComando keeps a PROXY= value only when a colon follows at least one character, so
		// this gets host:port.
		if (rc.proxy != null) hcb.setProxy(HttpHost.create(rc.proxy));
		client = hcb.build();
	}

	/**
	 * Opens the service (0 CassettoPrevidenzialeArtCommInternet, 1 CudPensionato) and signs in
	 * through the sign-in form, which leaves the service's first page in s. When refused, writes
	 * esito and sets fatal.
	 */
	public void autentica(int servizio) {
		try {
			generaget(sito + "/" + SERVIZI[servizio] + "/");
			Element form = formaccesso();
			if (form == null) throw new TsException(eErrori.AUTENTICAZIONE_FALLITA);
			FormEntity fe = new FormEntity();
			// Resolved against pagina, the sign-in page reached after the redirects, not against
			// the service address asked for.
			fe.setUrl(normalizzarichiesta(this, form.getAttributeValue("action")));
			String utente = rc.user;
			// Only the first text field gets the user, since utente is nulled after use. Every
			// password field gets the password. Hidden fields go back with their own value, and
			// all other controls are left out.
			for (FormControl fc : form.getFormControls()) {
				if (fc.getFormControlType() == FormControlType.PASSWORD) {
					fe.addnvps(fc.getName(), rc.password);
				} else if (fc.getFormControlType() == FormControlType.TEXT && utente != null) {
					fe.addnvps(fc.getName(), utente);
					utente = null;
				} else if (fc.getFormControlType() == FormControlType.HIDDEN) {
					fe.addnvps(fc.getName(), fc.getElement().getAttributeValue("value"));
				}
			}
			generapost(fe);
			// A sign-in form still present after the POST means the sign-in was refused. The
			// server's messageBox text, when present, is added to the message.
			if (formaccesso() != null) {
				TsException ts = new TsException(eErrori.AUTENTICAZIONE_FALLITA);
				Element msg = getelement(s, "div", "class", "messageBox");
				if (msg != null) ts.setMessage(ts.getMessage(), msg.getTextExtractor().toString());
				throw ts;
			}
		} catch (Throwable t) {
			errore(t);
		}
	}

	/** The sign-in form: the one with a password field. */
	private Element formaccesso() {
		// s is the last HTML page. If the last response was a file, this searches the page before
		// it.
		for (Element form : s.getAllElements("form")) {
			if (getelement(form, "input", "type", "password") != null) return form;
		}
		return null;
	}

	public void generapost(FormEntity fe) throws IOException {
		HttpPost post = new HttpPost(fe.getUrl());
		post.setEntity(new UrlEncodedFormEntity(fe.getNvps(), StandardCharsets.UTF_8));
		esegui(post);
	}

	public void generaget(String url) throws IOException {
		esegui(new HttpGet(url));
	}

	/** A GET with nvps as the query's parameters. */
	public void generaget(String url, List<NameValuePair> nvps) throws IOException, URISyntaxException {
		// URIBuilder keeps any query already in url and appends nvps after it.
		esegui(new HttpGet(new URIBuilder(url).addParameters(nvps).build()));
	}

	/**
	 * An HTML page goes to s; any other body, or one sent as an attachment, to entity and cdfn.
	 */
	private void esegui(HttpRequestBase richiesta) throws IOException {
		// A fresh context per request, so the redirect list read below belongs to this request
		// alone.
		HttpClientContext contesto = HttpClientContext.create();
		try (CloseableHttpResponse risposta = client.execute(richiesta, contesto)) {
			List<URI> redirezioni = contesto.getRedirectLocations();
			// The last redirect target is where the page really is. Relative links on it must
			// resolve against that address, not the one requested.
			pagina = redirezioni == null || redirezioni.isEmpty() ? richiesta.getURI() : redirezioni.get(redirezioni.size() - 1);
			if (rc.debug) vi.videolog(richiesta.getMethod() + " " + richiesta.getURI() + " : " + risposta.getStatusLine().getStatusCode());
			// The body is read whole before the response closes. No entity gives an empty array.
			byte[] corpo = risposta.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(risposta.getEntity());
			// A missing entity or Content-Type gives text/plain, so such a body is treated as a
			// file.
			ContentType ct = ContentType.getOrDefault(risposta.getEntity());
			Header cd = risposta.getFirstHeader("Content-Disposition");
			// Content-Disposition wins over the type: an HTML body sent as an attachment goes to
			// entity.
			if (cd == null && ct.getMimeType().equalsIgnoreCase("text/html")) {
				Charset cs = ct.getCharset() != null ? ct.getCharset() : StandardCharsets.UTF_8;
				s = new Source(new String(corpo, cs));
				// Cleared so that scrivifile cannot write a file from an earlier response.
				entity = null;
				cdfn = null;
			} else {
				// s is left as it was and keeps the last HTML page.
				entity = corpo;
				NameValuePair nome = cd == null || cd.getElements().length == 0 ? null : cd.getElements()[0].getParameterByName("filename");
				cdfn = nome == null ? null : nome.getValue();
			}
		}
	}

	/** Writes the last file received to nomefile. */
	public void scrivifile(String nomefile) throws IOException {
		// Throws NullPointerException when the last response was an HTML page, since entity is
		// then null.
		Files.write(Paths.get(nomefile), entity);
	}

	public void spegni() {
		try {
			client.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Reads the service's menu from s: each entry's label, its address, and which one is
	 * selected. Where there is none, writes esito and sets fatal.
	 */
	public void recuperamenu() {
		// Cleared first, so a page without a menu leaves an empty menu and no selection, not the
		// old ones.
		menu.clear();
		menuselezionato = null;
		Element lista = getelement(s, "ul", "class", "menu");
		if (lista == null) {
			errore(new TsException(eErrori.NO_MENU));
			return;
		}
		for (Element li : lista.getAllElements("li")) {
			// The key is the whole trimmed li text. Link labels must match it exactly. A repeated
			// label keeps the later address.
			String etichetta = li.getTextExtractor().toString().trim();
			Element a = getelement(li, "a", "href", null);
			menu.put(etichetta, a == null ? null : normalizzarichiesta(this, a.getAttributeValue("href")));
			// Only a class that is exactly "selected" counts, not a list of classes containing it.
			if ("selected".equals(li.getAttributeValue("class"))) menuselezionato = etichetta;
		}
	}

	/** The absolute address of the menu entry labelled as link, or null. */
	public String recuperalink(Link link) {
		// Null both when no entry has that label and when the entry has no link.
		return menu.get(link.getEtichetta());
	}

	/** Whether the page in s is that of the menu entry labelled as link. */
	public boolean ismenuselected(Link link) {
		// False when no entry is selected.
		return link.getEtichetta().equals(menuselezionato);
	}

	/**
	 * Opens link (null: reads the page in s) and returns, from its delegations table, each
	 * delegator's CF with the form of its row; cf, when given, keeps that delegator alone, and
	 * seleziona posts its form. Where there is no table, writes esito and sets fatal.
	 */
	public TreeMap<String, FormEntity> recuperadeleganti(String link, String cf, boolean seleziona) {
		// Sorted by CF. A CF in two rows keeps the later row's form.
		TreeMap<String, FormEntity> deleganti = new TreeMap<>();
		try {
			if (link != null) generaget(link);
			Element tabella = getelement(s, "table", "id", "deleghe");
			if (tabella == null) throw new TsException(eErrori.NO_TABELLA_DELEGHE);
			for (Element tr : tabella.getAllElements("tr")) {
				Element form = getelement(tr, "form", "action", null);
				List<Element> celle = tr.getAllElements("td");
				// Skips rows without a form or without td cells, such as the header row.
				if (form == null || celle.isEmpty()) continue;
				String delegante = celle.get(0).getTextExtractor().toString().trim();
				if (cf != null && !cf.equals(delegante)) continue;
				FormEntity fe = new FormEntity();
				fe.setUrl(normalizzarichiesta(this, form.getAttributeValue("action")));
				for (FormControl fc : form.getFormControls()) {
					// Sends each named control with its first value only. Controls without a name
					// or a value are left out.
					if (fc.getName() != null && !fc.getValues().isEmpty()) fe.addnvps(fc.getName(), fc.getValues().get(0));
				}
				deleganti.put(delegante, fe);
				// Posts each kept row in turn. With cf null and several rows, s ends on the last
				// answer.
				if (seleziona) generapost(fe);
			}
		} catch (Throwable t) {
			errore(t);
		}
		// After a failure this holds the rows read before it.
		return deleganti;
	}

	private void errore(Throwable t) {
		// Overwrites esito, so only the last failure is kept.
		new Gerrori(t, classe).scrivierrore(rc.esito);
		fatal = true;
	}
}
