/*
 * Reads fixed-size input records, logs in once, and for each record downloads a pension
 * certificate PDF by walking a chain of web forms, then writes one output line per record. main
 * must run first: it builds the static command-line, window and connection objects that
 * recuperacud relies on. Every post or get through co replaces the parsed page co.s, which the
 * next step searches. Each record yields a RecordCud holding either a PDF path or a message saying
 * why it stopped. vettoreuscita turns that list into strings for Writeout.
 */
package WelteBex;

import RecordsIn.CudIn;

import TelleRa.RecordCud;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.FormControl;
import net.htmlparser.jericho.FormControlType;

import uty.Connettore;
import uty.DatiIn;
import uty.FormEntity;
import uty.Gerrori;
import uty.RigaComando;
import uty.TsException;
import uty.TsException.eErrori;
import uty.Video;
import uty.Writeout;

import static uty.ElementUty.getelement;
import static uty.ElementUty.normalizzarichiesta;

public class Cud {
	
	private static Gerrori err;
	private static Class<?> classe = Cud.class;
	private static Video vi;
	private static Connettore co;
	private static RigaComando rc;
	private static final int RECORDSIZE = 95;
	private static final int OUTSIZE = 700;

	public static void main(String[] args) {
		
		rc = new RigaComando(args, true, classe, "Utilizzo : " + classe.getCanonicalName() + " USER PASSWORD DIR <DEBUG> <PROXY=PROXYIP:PROXYPORT>");
		DatiIn di = new DatiIn(rc, RECORDSIZE);
		vi = new Video(rc);
		if (!rc.nowin) vi.setVisible(true);
		co = new Connettore(classe,rc,vi);
		vi.settalabel("Autenticazione");
		vi.avanza(5);
		co.autentica(1);
		// Stops before any record is read when authentication has set the fatal flag.
		if (co.fatal)  System.exit(0);
		vi.avanza(5);
		List<String> fuori = new ArrayList<>();
		vettoreuscita(fuori,recuperacud(di.getIngresso()));
		co.spegni();
		vi.avanza(100);
		Writeout wo = new Writeout(rc);
		wo.scrivifuori(fuori, OUTSIZE);
		
	}
	
	/**
	 * Each element's toString becomes one output line, so the line layout is whatever RecordCud
	 * produces; the unchecked cast expects the list returned by recuperacud.
	 */
	private static void vettoreuscita(List<String> fuori,Object dati){
		
		Serializable s;
		List<Serializable> sa = (ArrayList<Serializable>)dati;
		for(Iterator<Serializable> i = sa.iterator();i.hasNext();){
			s = i.next();
			fuori.add(s.toString());
		}
		
	}
	
	/**
	 * Keeps only the text after the last '/', '\\' or ':', so "a/b\\c.pdf" gives pos 3 and
	 * "c.pdf". Null, blank, "." and ".." give null, and the caller then falls back to the ".pdf"
	 * suffix.
	 */
	private static String nomedafile(String cdfn) {
		if (cdfn == null) return null;
		int pos = Math.max(cdfn.lastIndexOf('/'), Math.max(cdfn.lastIndexOf('\\'), cdfn.lastIndexOf(':')));
		String nome = cdfn.substring(pos + 1).trim();
		if (nome.isEmpty() || nome.equals(".") || nome.equals("..")) return null;
		return nome;
	}
	
	private static List<RecordCud> recuperacud(List<String> datiin) {
		
		Element form;
		Element tabella;
		TsException ts;
		Element select;
		FormControl fc;
		Iterator<Element> ioption;
		List<Integer> anni;
		FormEntity fe;
		String nextpost;
		String getpdf;
		Element fd;
		Element fd1;
		String nomefile;
		Element iframe;
		String segnalazione;
		Element diverr;
		int recn;
		CudIn cin;
		List<RecordCud> cud = new ArrayList<>();
		RecordCud rcud;
		float inc;
		String urlpost;
		
		vi.settalabel("Recupero Cud");
		int stato = vi.getbarra();
		
		try {

		// The page left by authentication must be the certificate search form; a form2 table in
		// its place is taken as a server message, and its text is added to the generic error.
		form = getelement(co.s,"form","onsubmit","return VerificaCf()");
		if(form == null) {
			tabella = getelement(co.s,"table","class","form2");
			if(tabella == null) throw new TsException(eErrori.NO_FORM_CUD);
			ts = new TsException(eErrori.GENERICO);
			ts.setMessage(ts.getMessage(), tabella.getTextExtractor().toString());
			throw ts;
		}		
		select = getelement(form,"select","name","Anno");
		if(select == null) throw new TsException(eErrori.NO_SELECT_ANNI_CUD);
		fc = select.getFormControl();
		ioption = fc.getOptionElementIterator();
		if(ioption == null) throw new TsException(eErrori.NO_ANNI_CUD);		
		anni = new ArrayList<>();
		// Years come from the option values with non-digits stripped, so "a2023" gives 2023; a
		// missing or digit-free value throws and that option is skipped.
		while(ioption.hasNext()) {
			try {
				anni.add(Integer.parseInt(ioption.next().getAttributeValue("value").replaceAll("\\D+","")));
			} catch (Throwable e) {}
		}
		if(anni.isEmpty()) throw new TsException(eErrori.NO_ANNI_CUD);		
		urlpost = "";
		try {
			urlpost = normalizzarichiesta(co,form.getAttributeValue("action"));
		} catch (Throwable ex) {
			throw new TsException(eErrori.NO_ACTION_POST_CUD);
		}		
		
		fe = null;
		nextpost = "";
		getpdf = "";
		rcud = null;
		inc = 0.0f;
		// Per-record share of the bar, e.g. 4 records give 25 each; empty input leaves 0 and the
		// loop never runs.
		if(datiin.size() > 0) inc = 100.0f / datiin.size();
		recn = 0;
		for(String s : datiin) {
			recn++;
			vi.avanza(recn,inc);
			cin = new CudIn(s);
			rcud = new RecordCud();			
			vi.videolog("Elaborazione : " + cin.getCf());
			rcud.setCf(cin.getCf());
			rcud.setAnno(cin.getAnno());
			rcud.setInrecordid(cin.getInrecord());
			// A year the form does not offer is reported on the record instead of being posted.
			if(!anni.contains(cin.getAnno())) {
				rcud.setSegnalazione("Anno richiesto non disponibile");
				vi.videolog("Anno richiesto non disponibile (" + cin.getAnno() + ")");
				cud.add(rcud);
				continue;
			}
			fe = new FormEntity();
			fe.addnvps("checkDelega", "on");
			fe.addnvps("Anno", String.valueOf(cin.getAnno()));
			fe.addnvps("CF", cin.getCf());
			fe.setUrl(urlpost);
			co.generapost(fe);
			// The search reply holds an auto-submitting form named redir, which is replayed here
			// by copying its controls.
			form = getelement(co.s,"form","name","redir");
			if(form == null) {
				rcud.setSegnalazione("Cud non disponibile - Form redir non trovato");
				cud.add(rcud);
				continue;
			}	
			// fe is reused, so its pairs are cleared first; otherwise the search fields would be
			// posted again.
			fe.clearnvps();
			nextpost = "";
			try {
				nextpost = normalizzarichiesta(co,form.getAttributeValue("action"));
			} catch (Throwable ex) {
				rcud.setSegnalazione("Action per form redir non disponibile per normalizzazione");
				cud.add(rcud);
				continue;
			}
			fe.setUrl(nextpost);
			// Controls with no value (an empty list of values) are skipped through the
			// IndexOutOfBoundsException.
			for(FormControl fc1 : form.getFormControls()) {
				try { 
					fe.addnvps(fc1.getName(),fc1.getValues().get(0));
				} catch (NullPointerException | IndexOutOfBoundsException e) {}
			}
			co.generapost(fe);
			// The salva form means a delegation must be saved first, the cud form means the
			// certificate can be asked for directly. If neither is found, fe still holds the redir
			// pairs and URL, and the post below repeats the redir step.
			fd = getelement(co.s, "form", "action", "/CudPensionato/deleghe/salva");
			fd1 = getelement(co.s, "form", "action", "/CudPensionato/deleghe/cud");
			// The salva form appears when a delegation must be registered first; only the four
			// listed fields are copied from it, plus the delegate's data. A control with no value
			// (an unticked box, an empty field) is left out, as in the redir loop.
			if(fd != null) {
				List<FormControl> fcs = fd.getFormControls();
				fe.clearnvps();
				String nome;
				for(FormControl fca : fcs) {
					if(!fca.getFormControlType().equals(FormControlType.HIDDEN) && !fca.getFormControlType().equals(FormControlType.TEXT) && !fca.getFormControlType().equals(FormControlType.CHECKBOX)) continue;
					nome = fca.getName();
					if(nome == null || fca.getValues().isEmpty()) continue;
					if(!nome.equals("responsabilita") && !nome.equals("anno") && !nome.equals("codiceFiscale") && !nome.equals("dataDelega")) continue;
					fe.addnvps(fca.getName(),fca.getValues().get(0));
				}
				fe.addnvps("isForCud", "CUD");
				fe.addnvps("codFiscDelegato",cin.getCfDelegato());
				fe.addnvps("tipoSoggetto","2");
				fe.addnvps("tipoContatto","1");
				fe.setUrl(normalizzarichiesta(co,"/CudPensionato/deleghe/salva"));	
				// The delegate's email goes through a separate GET before the salva post below, so
				// the contact is stored first.
				FormEntity fe1 = new FormEntity();
				fe1.addnvps("tipo","1");
				fe1.addnvps("valore",cin.getEmailDelegato());
				co.generaget(normalizzarichiesta(co,"/CudPensionato/deleghe/contatti/salva"),fe1.getNvps());
			} else {
				if(fd1 != null) {
					List<FormControl> fcs = fd1.getFormControls();
					fe.clearnvps();
					String nome;
					for(FormControl fca : fcs) {
						if(!fca.getFormControlType().equals(FormControlType.HIDDEN)) continue;
						nome = fca.getName();
						if(nome == null || fca.getValues().isEmpty()) continue;
						fe.addnvps(fca.getName(),fca.getValues().get(0));
					}
					fe.setUrl(normalizzarichiesta(co,"/CudPensionato/deleghe/cud"));
				}
			}
			co.generapost(fe);
			// The PDF is shown inside an iframe whose src is fetched directly.
			iframe = getelement(co.s,"iframe","src",null);
			if(iframe == null) {
				rcud.setSegnalazione("Iframe non rilevato");
				cud.add(rcud);
				continue;
			}
			getpdf = "";
			try {
				getpdf = normalizzarichiesta(co,iframe.getAttributeValue("src"));
			} catch (Throwable ex) {
				rcud.setSegnalazione("Attributo src iframe redir non disponbile per normalizzazione");
				cud.add(rcud);
				continue;
			}
			co.generaget(getpdf);
			// A null entity means no file came back; the page's messageBox text, when present,
			// replaces the default message.
			if(co.entity == null) {
				segnalazione = "Pdf non disponibile";
				diverr = getelement(co.s, "div", "class", "messageBox");
				if(diverr != null) {
					segnalazione = diverr.getTextExtractor().toString().trim();
				}
				rcud.setSegnalazione(segnalazione);
				cud.add(rcud);
				continue;
			}
			String nomecd = nomedafile(co.cdfn);
			// The file in the temp directory is named CF_YEAR_ plus the name from the response, as
			// the server may give every certificate the same name, or CF_YEAR.pdf with no usable name.
			nomefile = rc.dirtemp + File.separator + cin.getCf() + "_" + cin.getAnno() + (nomecd != null ? "_" + nomecd : ".pdf");
			co.scrivifile(nomefile);
			rcud.setPdf(nomefile);
			rcud.setDisponibile();
			cud.add(rcud);
		}
		} catch (Throwable t) {
			err = new Gerrori(t,classe);
			err.scrivierrore(rc.esito);
			co.spegni();
			System.exit(0);
		}		
		// Puts the progress bar back to the value it had on entry.
		vi.setbarra(stato);
		return cud;
	}		
}
