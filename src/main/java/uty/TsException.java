package uty;

/**
 * An error the programs recognise, with its code and its Italian message.
 */
public class TsException extends Exception {

	public enum eErrori {
		GENERICO("Errore generico"),
		NO_FORM_CUD("Form di ricerca Cud non trovato"),
		NO_SELECT_ANNI_CUD("Selezione degli anni Cud non trovata"),
		NO_ANNI_CUD("Nessun anno Cud disponibile"),
		NO_ACTION_POST_CUD("Action del form di ricerca Cud non disponibile"),
		LINK_NOT_AVAILABLE("Link non disponibile nel menu"),
		NO_PROXY_DATA("Nessun proxy rilevato"),
		AUTENTICAZIONE_FALLITA("Autenticazione non riuscita"),
		NO_MENU("Menu del servizio non trovato"),
		NO_TABELLA_DELEGHE("Tabella delle deleghe non trovata");

		private final String messaggio;

		eErrori(String messaggio) {
			this.messaggio = messaggio;
		}
	}

	private eErrori errore;
	private String messaggio;

	public TsException(eErrori errore) {
		this.errore = errore;
		// The message starts as the enum's own text until setMessage replaces it.
		this.messaggio = errore.messaggio;
	}

	public eErrori getErrore() {
		return errore;
	}

	@Override
	public String getMessage() {
		// Overridden so that Gerrori writes this text, including any detail set later.
		return messaggio;
	}

	/**
	 * The message becomes messaggio followed by dettaglio, e.g. the server's own text.
	 */
	public void setMessage(String messaggio, String dettaglio) {
		// Builds on the message passed in. Passing getMessage() again adds one more " : detail"
		// each time, e.g. "Autenticazione non riuscita : <server text>".
		this.messaggio = messaggio + " : " + dettaglio;
	}
}
