/*
 * Holds one record of type 2415 and renders it through toString as one fixed-width line. The line
 * is 623 characters long as long as pagina fits in four digits. Setters fill the fields, formatlen
 * trims each one to its slot and String.format pads it. The pdf and availability markers can only
 * be switched on.
 */
package TelleRa;

import java.io.Serializable;

public class F2415 implements Serializable {

    /**
     * Four characters, so it fills its slot exactly.
     */
    private static final String tipor = "2415";

    public String toString() {
        // Widths are 4,16,12,20,30,20,20,20,256,1,4,20,192,8. importoeuro uses %20s, so 99.50
        // comes out as 15 spaces then 99.50; the rest are left-aligned. pdfdisponibile takes one
        // character, N or S.
        String rec=String.format("%-4s%-16s%-12s%-20s%-30s%-20s%-20s%20s%-256s%1s%04d%-20s%-192s%-8s",
                formatlen(tipor,4),
                formatlen(recordid,16),
                formatlen(posizioneid,12),
                formatlen(sede,20),
                formatlen(codiceazienda,30),
                formatlen(codicefiscaletit,20),
                formatlen(emissione,20),
                formatlen(importoeuro,20),
                formatlen(pdf,256),
                formatlen(pdfdisponibile,1),
                pagina,
                formatlen(disponibile,20),
                formatlen(dettaglioposizione,192),
                formatlen(inrecordid,8));
        return rec;
    }

    /*oggetti per generare record tipo 2415*/
    private String recordid = "";
    private String posizioneid = "";
    private String sede = "";
    private String codiceazienda = "";
    private String codicefiscaletit = "";
    private String emissione = "";
    private String importoeuro = "";
    private String pdf = "";
    /**
     * Printed by %04d, so page 12 appears as 0012.
     */
    private int pagina = 0;
    /**
     * Only N or S, through setPdfdisponibile.
     */
    private String pdfdisponibile = "N";
    private String disponibile = "NONDISPONIBILE";
    private String dettaglioposizione="";
    private String inrecordid = "";

    public F2415() {
    }

    public String getCodiceazienda() {
        return codiceazienda;
    }

    public void setCodiceazienda(String codiceazienda) {
        this.codiceazienda = codiceazienda;
    }

    public String getDisponibile() {
        return disponibile;
    }

    /**
     * Sets DISPONIBILE; no method resets it.
     */
    public void setDisponibile() {
        this.disponibile = "DISPONIBILE";
    }

    public String getImportoeuro() {
        return importoeuro;
    }

    public void setImportoeuro(String importoeuro) {
        this.importoeuro = importoeuro;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public String getEmissione() {
        return emissione;
    }

    public void setEmissione(String emissione) {
        this.emissione = emissione;
    }

    public String getCodicefiscaletit() {
        return codicefiscaletit;
    }

    public void setCodicefiscaletit(String codicefiscaletit) {
        this.codicefiscaletit = codicefiscaletit;
    }

    public String getPosizioneid() {
        return posizioneid;
    }

    public void setPosizioneid(String posizioneid) {
        this.posizioneid = posizioneid;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getSede() {
        return sede;
    }

    public void setSede(String sede) {
        this.sede = sede;
    }

    public void setPdfdisponibile() {
        this.pdfdisponibile = "S";
    }

    /**
     * Returns the first len characters when the input is longer, and the input unchanged
     * otherwise. Null input throws NullPointerException.
     */
    public String formatlen(String in, int len) {
        if (in.length() > len) {
            return in.substring(0, len);
        } else {
            return in;
        }
    }

    public int getPagina() {
        return pagina;
    }

    public void setPagina(int pagina) {
        this.pagina = pagina;
    }

    public String getDettaglioposizione() {
        return dettaglioposizione;
    }

    public void setDettaglioposizione(String dettaglioposizione) {
        this.dettaglioposizione = dettaglioposizione;
    }

    public String getInrecordid() {
        return inrecordid;
    }

    public void setInrecordid(String inrecordid) {
        this.inrecordid = inrecordid;
    }
}
