package uty;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Segment;

/**
 * Lookups in the pages Connettore receives.
 */
public class ElementUty {

	/**
	 * The first element with that tag whose attribute equals value (value null: that has the
	 * attribute), else null.
	 */
	public static Element getelement(Segment seg, String tag, String attribute, String value) {
		for (Element e : seg.getAllElements(tag)) {
			String v = e.getAttributeValue(attribute);
			// An attribute that is present but empty still counts when value is null.
			if (v != null && (value == null || value.equals(v))) return e;
		}
		return null;
	}

	/**
	 * The absolute address of an action or src, relative to the page Connettore last received.
	 * Throws on null.
	 */
	public static String normalizzarichiesta(Connettore co, String richiesta) {
		// Trimmed first, because URI.resolve throws IllegalArgumentException on spaces and other
		// illegal characters.
		return co.pagina.resolve(richiesta.trim()).toString();
	}
}
