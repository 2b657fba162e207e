/*
 * Holds one F24 record as text fields, two S/N flags and a page number, and renders it as one
 * fixed-width line through toString. Each value is cut to its width by formatlen and padded by
 * String.format. This gives 783 characters while pagina fits in four digits. The two flags and the
 * availability text start as N and NONDISPONIBILE, and their setters can only switch them on.
 */
package TelleRa;

import java.io.Serializable;

public class F24 implements Serializable {

    /**
     * Only 3 characters, unlike the 4-character tags of the other records, so the one-character
     * pdfsn flag follows at column 4.
     */
    private static final String tipor = "F24";
    /**
     * Written right after the tag as a single character; starts at N and setPdfsn changes it to S.
     */
    private String pdfsn = "N";

    public String toString() {
       // Widths are 3,1,16,12,20,20,30,20,20,20,20,10,10,100,256,1,4,20,192,8, for 783 in all.
       // Only importoeuro uses %20s and is right-aligned; every other string is left-aligned. The
       // argument order here, not the order of the declarations below, fixes each column. pdf is
       // cut to 256 characters, so a longer value loses its tail.
       String rec=String.format("%-3s%1s%-16s%-12s%-20s%-20s%-30s%-20s%-20s%20s%-20s%-10s%-10s%-100s%-256s%1s%04d%-20s%-192s%-8s",
                formatlen(tipor,3),
                formatlen(pdfsn,1),
                formatlen(recordid,16),
                formatlen(posizioneid,12),
                formatlen(sede,20),
                formatlen(causcontr,20),
                formatlen(codiceinps,30),
                formatlen(periododal,20),
                formatlen(periodoal,20),
                formatlen(importoeuro,20),
                formatlen(rata,20),
                formatlen(scadenza,10),
                formatlen(codicesoggetto,10),
                formatlen(cognomenome,100),
                formatlen(pdf,256),
                formatlen(pdfdisponibile,1),
                pagina,
                formatlen(disponibile,20),
                formatlen(dettaglioposizione,192),
                formatlen(inrecordid,8));
        return rec;
    }

    /*oggetti per generare record tipo F24*/
    private String recordid = "";
    /**
     * These fields are declared after toString, which Java allows because instance fields are
     * visible throughout the class body.
     */
    private String posizioneid = "";
    private String sede = "";
    private String causcontr = "";
    private String codiceinps = "";
    private String periododal = "";
    private String periodoal = "";
    private String importoeuro = "";
    private String rata = "";
    private String scadenza = "";
    private String codicesoggetto = "";
    private String cognomenome = "";
    private String pdf = "";
    /**
     * Zero-padded to four digits by %04d; 10000 or more lengthens the line.
     */
    private int pagina = 0;
    /**
     * Single character on the line, placed between pdf and pagina; setPdfdisponibile makes it S.
     */
    private String pdfdisponibile = "N";
    private String disponibile = "NONDISPONIBILE";
    private String dettaglioposizione="";
    private String inrecordid = "";

    public F24() {
    }

    public String getCauscontr() {
        return causcontr;
    }

    public void setCauscontr(String causcontr) {
        this.causcontr = causcontr;
    }

    public String getCodiceinps() {
        return codiceinps;
    }

    public void setCodiceinps(String codiceinps) {
        this.codiceinps = codiceinps;
    }

    public String getCodicesoggetto() {
        return codicesoggetto;
    }

    public void setCodicesoggetto(String codicesoggetto) {
        this.codicesoggetto = codicesoggetto;
    }

    public String getCognomenome() {
        return cognomenome;
    }

    public void setCognomenome(String cognomenome) {
        this.cognomenome = cognomenome;
    }

    public String getDisponibile() {
        return disponibile;
    }

    /**
     * No argument: marks the record available, with no way back to NONDISPONIBILE.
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

    public String getPeriodoal() {
        return periodoal;
    }

    public void setPeriodoal(String periodoal) {
        this.periodoal = periodoal;
    }

    public String getPeriododal() {
        return periododal;
    }

    public void setPeriododal(String periododal) {
        this.periododal = periododal;
    }

    public String getPosizioneid() {
        return posizioneid;
    }

    public void setPosizioneid(String posizioneid) {
        this.posizioneid = posizioneid;
    }

    public String getRata() {
        return rata;
    }

    public void setRata(String rata) {
        this.rata = rata;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getScadenza() {
        return scadenza;
    }

    public void setScadenza(String scadenza) {
        this.scadenza = scadenza;
    }

    public String getSede() {
        return sede;
    }

    public void setSede(String sede) {
        this.sede = sede;
    }

    public void setPdfsn() {
        this.pdfsn = "S";
    }

    public void setPdfdisponibile() {
        this.pdfdisponibile = "S";
    }

    /**
     * Truncates only; padding is left to the format widths in toString. Null input throws
     * NullPointerException.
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

    /**
     * Stored as given and cut to 192 characters only when toString runs.
     */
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
