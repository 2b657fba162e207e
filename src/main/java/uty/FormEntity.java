/*
 * Holds one request's address and its name-value pairs in insertion order, with duplicates kept;
 * Connettore fills one from a page's form and posts it with generapost.
 */
package uty;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The address and the name-value pairs of one request.
 */
public class FormEntity {

	private String url;
	private List<NameValuePair> nvps = new ArrayList<>();

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void addnvps(String nome, String valore) {
		nvps.add(new BasicNameValuePair(nome, valore));
	}

	public void clearnvps() {
		nvps.clear();
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<NameValuePair> getNvps() {
		return nvps;
	}
}
