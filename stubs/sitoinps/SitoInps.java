/*
 * Stand-in for the INPS web site, which can't be reached from here: the parts of its sign-in, of
 * the CudPensionato service and of the CassettoPrevidenzialeArtCommInternet service that the
 * programs read, built from a data file (dati.txt beside this file) and the request. Its sign-in
 * only checks the PIN against the data file. Run it with a port and the data file; the programs
 * reach it through -Dinps.url=http://127.0.0.1:PORT, or take it as their HTTP proxy.
 */
package sitoinps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

public class SitoInps {

	private static final String CUD = "/CudPensionato";
	private static final String CASSETTO = "/CassettoPrevidenzialeArtCommInternet";

	private final List<String> anni = new ArrayList<>();
	/** CF of each user: its PIN and its services. */
	private final Map<String, String[]> utenti = new HashMap<>();
	/** CF of each pensioner: each year's CUD figures. */
	private final Map<String, Map<String, String[]>> cud = new HashMap<>();
	/** Pensioners whose delegation form shows the responsibility box unticked. */
	private final List<String> nonspuntate = new ArrayList<>();
	/** Delegate to the delegators; the requests add to it. */
	public final Map<String, TreeSet<String>> deleghe = new HashMap<>();
	/** Signed-in user to the e-mail recorded for it. */
	public final Map<String, String> contatti = new HashMap<>();
	private final Map<String, String> sessioni = new HashMap<>();
	private final HttpServer server;

	public SitoInps(int porta, String dati) throws IOException {
		for (String riga : Files.readAllLines(Paths.get(dati), StandardCharsets.UTF_8)) {
			String[] c = riga.trim().split("\\s+");
			if (c[0].equals("anni")) for (int i = 1; i < c.length; i++) anni.add(c[i]);
			if (c[0].equals("utente")) utenti.put(c[1], new String[] {c[2], "," + c[3] + ","});
			if (c[0].equals("cud")) cud.computeIfAbsent(c[1], k -> new HashMap<>()).put(c[2], new String[] {c[3], c[4]});
			if (c[0].equals("nonspuntata")) nonspuntate.add(c[1]);
			if (c[0].equals("delega")) deleghe.computeIfAbsent(c[1], k -> new TreeSet<>()).add(c[2]);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
		server.createContext("/", this::rispondi);
		server.start();
	}

	public int porta() {
		return server.getAddress().getPort();
	}

	public void ferma() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		SitoInps sito = new SitoInps(Integer.parseInt(args[0]), args[1]);
		System.out.println("Sito di prova su http://127.0.0.1:" + sito.porta());
	}

	private synchronized void rispondi(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = parametri(ex.getRequestURI().getRawQuery());
			if (ex.getRequestMethod().equals("POST")) p.putAll(parametri(new String(leggi(ex), StandardCharsets.UTF_8)));
			String utente = sessioni.get(cookie(ex));
			if (path.equals("/sso/login")) {
				accesso(ex, p);
			} else if (utente == null) {
				redirigi(ex, "/sso/login?servizio=" + path);
			} else if (path.startsWith(CUD)) {
				cud(ex, path, p, utente);
			} else if (path.startsWith(CASSETTO)) {
				pagina(ex, cassetto(utente, path.equals(CASSETTO + "/deleghe") || !servizio(utente, "posizione")));
			} else {
				pagina(ex, "<p>Pagina non trovata</p>");
			}
		} finally {
			ex.close();
		}
	}

	private void accesso(HttpExchange ex, Map<String, String> p) throws IOException {
		String servizio = p.getOrDefault("servizio", "/");
		String messaggio = "";
		if (ex.getRequestMethod().equals("POST")) {
			String[] u = utenti.get(p.get("utente"));
			if (u != null && u[0].equals(p.get("pin"))) {
				String id = UUID.randomUUID().toString();
				sessioni.put(id, p.get("utente"));
				ex.getResponseHeaders().add("Set-Cookie", "SESSIONE=" + id + "; Path=/");
				redirigi(ex, servizio);
				return;
			}
			messaggio = "<div class=\"messageBox\">Codice fiscale o PIN errato</div>";
		}
		pagina(ex, messaggio + "<form action=\"/sso/login\" method=\"post\">"
				+ "<input type=\"hidden\" name=\"servizio\" value=\"" + servizio + "\">"
				+ "Codice fiscale <input type=\"text\" name=\"utente\"> PIN <input type=\"password\" name=\"pin\">"
				+ "<input type=\"submit\" value=\"Entra\"></form>");
	}

	private void cud(HttpExchange ex, String path, Map<String, String> p, String utente) throws IOException {
		String cf = p.get(path.equals(CUD + "/ricerca") || path.equals(CUD + "/delega") ? "CF" : "codiceFiscale");
		String anno = p.get(path.equals(CUD + "/ricerca") || path.equals(CUD + "/delega") ? "Anno" : "anno");
		String iframe = "<iframe src=\"" + CUD + "/deleghe/pdf?cf=" + cf + "&amp;anno=" + anno + "\"></iframe>";
		switch (path) {
			case CUD + "/ricerca":
				if (!cud.containsKey(cf)) {
					pagina(ex, "<p>Codice fiscale non presente negli archivi dei pensionati</p>");
				} else {
					pagina(ex, "<form name=\"redir\" action=\"" + CUD + "/delega\" method=\"post\">" + nascosto("CF", cf) + nascosto("Anno", anno)
							+ nascosto("checkDelega", p.get("checkDelega"))
							+ "<noscript><input type=\"submit\" value=\"Continua\"></noscript></form><script>document.redir.submit();</script>");
				}
				break;
			case CUD + "/delega":
				if (delegato(utente, cf)) {
					pagina(ex, "<form action=\"" + CUD + "/deleghe/cud\" method=\"post\">" + nascosto("codiceFiscale", cf) + nascosto("anno", anno)
							+ "<input type=\"submit\" value=\"Visualizza\"></form>");
				} else {
					pagina(ex, "<form action=\"" + CUD + "/deleghe/salva\" method=\"post\">"
							+ "<input type=\"checkbox\" name=\"responsabilita\" value=\"S\"" + (nonspuntate.contains(cf) ? "" : " checked") + "> Dichiaro di essere delegato"
							+ nascosto("anno", anno) + nascosto("codiceFiscale", cf)
							+ "Data <input type=\"text\" name=\"dataDelega\" value=\"" + new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + "\">"
							+ "Note <input type=\"text\" name=\"note\" value=\"-\"><select name=\"tipoDocumento\"><option value=\"CI\">Carta d'identita</option></select>"
							+ "<input type=\"submit\" value=\"Salva\"></form>");
				}
				break;
			case CUD + "/deleghe/contatti/salva":
				contatti.put(utente, p.get("valore"));
				pagina(ex, "<p>Contatto salvato</p>");
				break;
			case CUD + "/deleghe/salva":
				if (!"S".equals(p.get("responsabilita")) || p.get("dataDelega") == null || p.get("codFiscDelegato") == null) {
					pagina(ex, "<div class=\"messageBox\">Dati della delega incompleti</div>");
				} else {
					deleghe.computeIfAbsent(p.get("codFiscDelegato"), k -> new TreeSet<>()).add(cf);
					pagina(ex, "<p>Delega registrata</p>" + iframe);
				}
				break;
			case CUD + "/deleghe/cud":
				pagina(ex, delegato(utente, cf) ? iframe : "<div class=\"messageBox\">Delega non presente</div>");
				break;
			case CUD + "/deleghe/pdf":
				String[] cifre = cud.getOrDefault(p.get("cf"), new HashMap<>()).get(p.get("anno"));
				if (cifre == null || !delegato(utente, p.get("cf"))) {
					pagina(ex, "<div class=\"messageBox\">Certificazione Unica non disponibile per l'anno " + p.get("anno") + "</div>");
				} else {
					ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"CertificazioneUnica.pdf\"");
					invia(ex, "application/pdf", pdf("Certificazione Unica " + p.get("anno"), "Codice fiscale del pensionato: " + p.get("cf"),
							"Reddito di pensione: euro " + cifre[0], "Ritenute IRPEF: euro " + cifre[1]));
				}
				break;
			default:
				String opzioni = "";
				for (String a : anni) opzioni += "<option value=\"" + a + "\">" + a + "</option>";
				pagina(ex, !servizio(utente, "cud") ? "<table class=\"form2\"><tr><td>Utente non abilitato al servizio</td></tr></table>"
						: "<form name=\"ricerca\" action=\"" + CUD + "/ricerca\" method=\"post\" onsubmit=\"return VerificaCf()\">"
						+ "<input type=\"checkbox\" name=\"checkDelega\"> Codice fiscale <input type=\"text\" name=\"CF\">"
						+ "<select name=\"Anno\">" + opzioni + "</select><input type=\"submit\" value=\"Cerca\"></form>");
		}
	}

	/** The Cassetto's page: the menu, then the user's position or the delegations received. */
	private String cassetto(String utente, boolean deleghericevute) {
		TreeSet<String> deleganti = deleghe.getOrDefault(utente, new TreeSet<>());
		String menu = "<ul class=\"menu\">";
		if (servizio(utente, "posizione")) menu += deleghericevute ? "<li><a href=\"" + CASSETTO + "/\">Posizione</a></li>" : "<li class=\"selected\">Posizione</li>";
		if (!deleganti.isEmpty()) menu += deleghericevute ? "<li class=\"selected\">Deleghe ricevute</li>" : "<li><a href=\"" + CASSETTO + "/deleghe\">Deleghe ricevute</a></li>";
		menu += "</ul>";
		if (!deleghericevute) return menu + "<p>Posizione di " + utente + "</p>";
		String tabella = "<table id=\"deleghe\"><tr><th>Codice fiscale</th><th></th></tr>";
		for (String d : deleganti) {
			tabella += "<tr><td>" + d + "</td><td><form action=\"" + CASSETTO + "/posizione\" method=\"post\">" + nascosto("delegante", d)
					+ "<input type=\"submit\" value=\"Apri\"></form></td></tr>";
		}
		return menu + tabella + "</table>";
	}

	/** Whether the delegation from delegante to utente is registered. */
	private boolean delegato(String utente, String delegante) {
		return deleghe.getOrDefault(utente, new TreeSet<>()).contains(delegante);
	}

	private boolean servizio(String utente, String servizio) {
		return utenti.get(utente)[1].contains("," + servizio + ",");
	}

	private static String nascosto(String nome, String valore) {
		return "<input type=\"hidden\" name=\"" + nome + "\" value=\"" + (valore == null ? "" : valore) + "\">";
	}

	private static void redirigi(HttpExchange ex, String dove) throws IOException {
		ex.getResponseHeaders().add("Location", dove);
		ex.sendResponseHeaders(302, -1);
	}

	private static void pagina(HttpExchange ex, String corpo) throws IOException {
		invia(ex, "text/html; charset=UTF-8", ("<html><body>" + corpo + "</body></html>").getBytes(StandardCharsets.UTF_8));
	}

	private static void invia(HttpExchange ex, String tipo, byte[] corpo) throws IOException {
		ex.getResponseHeaders().add("Content-Type", tipo);
		ex.sendResponseHeaders(200, corpo.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(corpo);
		}
	}

	private static byte[] leggi(HttpExchange ex) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = ex.getRequestBody().read(b)) > 0;) bo.write(b, 0, n);
		return bo.toByteArray();
	}

	private static String cookie(HttpExchange ex) {
		for (String c : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
			for (String parte : c.split(";")) {
				if (parte.trim().startsWith("SESSIONE=")) return parte.trim().substring(9);
			}
		}
		return null;
	}

	private static Map<String, String> parametri(String testo) throws IOException {
		Map<String, String> p = new TreeMap<>();
		if (testo == null || testo.isEmpty()) return p;
		for (String coppia : testo.split("&")) {
			int i = coppia.indexOf('=');
			p.put(URLDecoder.decode(i < 0 ? coppia : coppia.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(coppia.substring(i + 1), "UTF-8"));
		}
		return p;
	}

	/** A one-page PDF with one line of Helvetica per item of righe. */
	static byte[] pdf(String... righe) {
		String testo = "BT /F1 14 Tf 60 770 Td 22 TL\n";
		for (String r : righe) testo += "(" + r.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj T*\n";
		testo += "ET";
		String[] oggetti = {
			"<< /Type /Catalog /Pages 2 0 R >>",
			"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
			"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
			"<< /Length " + testo.length() + " >>\nstream\n" + testo + "\nendstream",
			"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
		StringBuilder sb = new StringBuilder("%PDF-1.4\n");
		String xref = "xref\n0 " + (oggetti.length + 1) + "\n0000000000 65535 f \n";
		for (int i = 0; i < oggetti.length; i++) {
			xref += String.format("%010d 00000 n \n", sb.length());
			sb.append(i + 1).append(" 0 obj\n").append(oggetti[i]).append("\nendobj\n");
		}
		int inizio = sb.length();
		sb.append(xref).append("trailer\n<< /Size ").append(oggetti.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(inizio).append("\n%%EOF\n");
		return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
	}
}
