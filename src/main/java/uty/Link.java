package uty;

/**
 * Menu entries of the services, each with the label it shows.
 */
public enum Link {
	/**
	 * The label must equal the trimmed li text exactly, or recuperalink finds nothing.
	 */
	DELEGHERICEVUTE("Deleghe ricevute");

	private final String etichetta;

	Link(String etichetta) {
		this.etichetta = etichetta;
	}

	public String getEtichetta() {
		return etichetta;
	}
}
