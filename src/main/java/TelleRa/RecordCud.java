/*
 * Holds one yearly record keyed by cf and renders it as a 560-character fixed-width line through
 * toString. Each text field is cut by formatlen and padded by String.format.
 */
package TelleRa;

import java.io.Serializable;

public class RecordCud implements Serializable {

    public String toString() {
        // Widths are 16,4,8,256,256,20. anno is zero-padded, so the default 0 shows as 0000 and
        // 10000 or more lengthens the line. inrecordid sits third here, not last as in the other
        // record classes.
        String rec=String.format("%-16s%04d%-8s%-256s%-256s%-20s",
                formatlen(cf,16),
                anno,
                formatlen(inrecordid,8),
                formatlen(pdf,256),
                formatlen(segnalazione,256),
                formatlen(disponibile,20));
        return rec;
    }

    private String cf = "";
    private int anno = 0;
    private String pdf = "";
    private String segnalazione = "";
    private String disponibile = "NONDISPONIBILE";
    private String inrecordid = "";

    public RecordCud() {
    }

    public int getAnno() {
        return anno;
    }

    public void setAnno(int anno) {
        this.anno = anno;
    }

    public String getCf() {
        return cf;
    }

    public void setCf(String cf) {
        this.cf = cf;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public String getSegnalazione() {
        return segnalazione;
    }

    public void setSegnalazione(String segnalazione) {
        this.segnalazione = segnalazione;
    }

    /**
     * Only sets DISPONIBILE; nothing resets it to NONDISPONIBILE.
     */
    public void setDisponibile() {
        this.disponibile = "DISPONIBILE";
    }

    /**
     * Cuts to len characters and leaves shorter input for the format to pad; null input throws
     * NullPointerException.
     */
    public String formatlen(String in, int len) {
        if (in.length() > len) {
            return in.substring(0, len);
        } else {
            return in;
        }
    }

    public String getInrecordid() {
        return inrecordid;
    }

    public void setInrecordid(String inrecordid) {
        this.inrecordid = inrecordid;
    }
}
