/*
 * Holds one record of type ECDE as text fields plus a page number, and renders it as one
 * fixed-width line through toString. Setters fill the fields in any order. toString then cuts each
 * value to its width with formatlen and lets String.format pad it. The line is 494 characters long
 * while pagina has at most four digits. The availability text can only move from NONDISPONIBILE to
 * DISPONIBILE.
 */
package TelleRa;

import java.io.Serializable;

public class EcDebitorio implements Serializable {

    /**
     * Record type tag, written first on the line; at exactly 4 characters it fills its slot with
     * no padding.
     */
    private static final String tipor = "ECDE";
    private String recordid = "";
    private String posizioneid = "";
    private String annoemissione = "";
    private String tiposoggetto = "";
    private String tipotributo = "";
    private String annocompetenza = "";
    private String reddito = "";
    private String importodovuto = "";
    private String totaleversato = "";
    private String importoresiuo = "";
    private String sanzionisuomissioni = "";
    private String sanzioniperritardo = "";
    private String stato = "";
    /**
     * Printed with %04d, so page 7 becomes 0007; a value of 10000 or more widens the field and
     * shifts every later column.
     */
    private int pagina = 0;
    /**
     * Padded to 20 characters on output; setDisponibile is the only way to change it.
     */
    private String disponibile = "NONDISPONIBILE";
    /**
     * Gets a 192-character slot, the same width as Posizioni.RECLEN.
     */
    private String dettagliposizione="";
    private String inrecordid = "";

    /*oggetti per generare record tipo ECDE*/
    public EcDebitorio() {
    }

    public String toString() {
        // Widths are 4,16,12,4,40,40,4, six of 20, then 30,4,20,192,8, for 494 in all. The six
        // money fields use %20s without a minus, so they are right-aligned: 150.00 becomes 14
        // spaces then 150.00. Text fields are left-aligned and space-filled on the right. Every
        // string goes through formatlen first, so a null set through a setter throws
        // NullPointerException here.
        String rec=String.format("%-4s%-16s%-12s%-4s%-40s%-40s%-4s%20s%20s%20s%20s%20s%20s%-30s%04d%-20s%-192s%-8s",
                formatlen(tipor,4),
                formatlen(recordid,16),
                formatlen(posizioneid,12),
                formatlen(annoemissione,4),
                formatlen(tiposoggetto,40),
                formatlen(tipotributo,40),
                formatlen(annocompetenza,4),
                formatlen(reddito,20),
                formatlen(importodovuto,20),
                formatlen(totaleversato,20),
                formatlen(importoresiuo,20),
                formatlen(sanzionisuomissioni,20),
                formatlen(sanzioniperritardo,20),
                formatlen(stato,30),
                pagina,
                formatlen(disponibile,20),
                formatlen(dettagliposizione,192),
                formatlen(inrecordid,8));
        return rec;
    }

    public int getPagina() {
        return pagina;
    }

    public void setPagina(int pagina) {
        this.pagina = pagina;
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

    /**
     * Takes no argument and only sets DISPONIBILE; going back needs a new instance.
     */
    public void setDisponibile() {
        this.disponibile = "DISPONIBILE";
    }

    public String getAnnocompetenza() {
        return annocompetenza;
    }

    public void setAnnocompetenza(String annocompetenza) {
        this.annocompetenza = annocompetenza;
    }

    public String getAnnoemissione() {
        return annoemissione;
    }

    public void setAnnoemissione(String annoemissione) {
        this.annoemissione = annoemissione;
    }

    public String getImportodovuto() {
        return importodovuto;
    }

    public void setImportodovuto(String importodovuto) {
        this.importodovuto = importodovuto;
    }

    public String getImportoresiuo() {
        return importoresiuo;
    }

    public void setImportoresiuo(String importoresiuo) {
        this.importoresiuo = importoresiuo;
    }

    public String getReddito() {
        return reddito;
    }

    public void setReddito(String reddito) {
        this.reddito = reddito;
    }

    public String getSanzioniperritardo() {
        return sanzioniperritardo;
    }

    public void setSanzioniperritardo(String sanzioniperritardo) {
        this.sanzioniperritardo = sanzioniperritardo;
    }

    public String getSanzionisuomissioni() {
        return sanzionisuomissioni;
    }

    public void setSanzionisuomissioni(String sanzionisuomissioni) {
        this.sanzionisuomissioni = sanzionisuomissioni;
    }

    public String getStato() {
        return stato;
    }

    public void setStato(String stato) {
        this.stato = stato;
    }

    public String getTiposoggetto() {
        return tiposoggetto;
    }

    public void setTiposoggetto(String tiposoggetto) {
        this.tiposoggetto = tiposoggetto;
    }

    public String getTipotributo() {
        return tipotributo;
    }

    public void setTipotributo(String tipotributo) {
        this.tipotributo = tipotributo;
    }

    public String getTotaleversato() {
        return totaleversato;
    }

    public void setTotaleversato(String totaleversato) {
        this.totaleversato = totaleversato;
    }

    /**
     * Only shortens. formatlen("ABCDEFG",4) gives ABCD, while formatlen("AB",4) returns AB
     * unchanged and the %-4s in toString pads it to AB plus two spaces. Null input throws
     * NullPointerException.
     */
    public String formatlen(String in, int len) {
        if (in.length() > len) {
            return in.substring(0, len);
        } else {
            return in;
        }
    }

    public String getDettagliposizione() {
        return dettagliposizione;
    }

    /**
     * Stores into dettagliposizione, which toString cuts to 192 characters.
     */
    public void setDettaglioposizione(String dettagliposizione) {
        this.dettagliposizione = dettagliposizione;
    }

    public String getInrecordid() {
        return inrecordid;
    }

    public void setInrecordid(String inrecordid) {
        this.inrecordid = inrecordid;
    }

}
