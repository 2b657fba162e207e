/*
 * Holds one record of type PAAB, made of codes, descriptions and eleven amount strings, and
 * renders it as a fixed-width line through toString. Values are set one by one through setters.
 * toString cuts each one to its slot with formatlen and pads it with String.format. The result is
 * 936 characters while pagina fits in four digits. The availability text starts as NONDISPONIBILE
 * and can only be switched to DISPONIBILE.
 */
package TelleRa;

import java.io.Serializable;

public class PosAssAb implements Serializable {

    /**
     * Four-character tag, filling its slot exactly.
     */
    private static final String tipor = "PAAB";
    private String recordid = "";
    private String posizioneid = "";
    private String codice = "";
    private String sedeemissione = "";
    private String stato = "";
    /**
     * Gets 100 characters, as does stato, the widest slots apart from dettagliposizione.
     */
    private String tipo = "";
    private String detcodicesede = "";
    private String detsedeemissione = "";
    /**
     * Gets only 10 characters, so a longer value is cut to its first 10.
     */
    private String detdatainvioavviso = "";
    /**
     * This field, the next seven, and totaleavvisobonario, importoversato and importoaccreditato
     * each get a 30-character left-aligned slot. They are kept as text, so no arithmetic or format
     * check is applied to them.
     */
    private String contributiomessiavvisoemesso = "";
    private String sanzioniomessiavvisoemesso = "";
    private String contributiomessiavvisodefinito = "";
    private String sanzioniomessiavvisodefinito = "";
    private String contributiinritardoavvisoemesso = "";
    private String sanzioniinritardoavvisoemesso = "";
    private String contributiinritardoavvisodefinito = "";
    private String sanzioniinritardoavvisodefinito = "";
    private String totaleavvisobonario = "";
    private String importoversato = "";
    private String importoaccreditato = "";
    /**
     * Printed by %04d at columns 713 to 716; a value of 10000 or more pushes the later fields
     * right.
     */
    private int pagina = 0;
    /**
     * Padded to 20 characters; only setDisponibile changes it.
     */
    private String disponibile = "NONDISPONIBILE";
    /**
     * Filled by setDettaglioposizione and cut to 192 characters, the width of Posizioni.RECLEN.
     */
    private String dettagliposizione = "";
    private String inrecordid = "";

    public PosAssAb() {
    }

    public String toString() {
        // Widths are 4,16,12,20,50,100,100,20,50,10, eleven of 30, then 4,20,192,8. The first ten
        // fields end at column 382, the amounts run to 712, and inrecordid takes columns 929 to
        // 936. Unlike the money fields in EcDebitorio, every amount here is left-aligned with
        // %-30s. The argument order must match this format string exactly, or columns shift.
        String rec=String.format("%-4s%-16s%-12s%-20s%-50s%-100s%-100s%-20s%-50s%-10s%-30s%-30s%-30s%-30s%-30s%-30s%-30s%-30s%-30s%-30s%-30s%04d%-20s%-192s%-8s",
                formatlen(tipor,4),
                formatlen(recordid,16),
                formatlen(posizioneid,12),
                formatlen(codice,20),
                formatlen(sedeemissione,50),
                formatlen(stato,100),
                formatlen(tipo,100),
                formatlen(detcodicesede,20),
                formatlen(detsedeemissione,50),
                formatlen(detdatainvioavviso,10),
                formatlen(contributiomessiavvisoemesso,30),
                formatlen(sanzioniomessiavvisoemesso,30),
                formatlen(contributiomessiavvisodefinito,30),
                formatlen(sanzioniomessiavvisodefinito,30),
                formatlen(contributiinritardoavvisoemesso,30),
                formatlen(sanzioniinritardoavvisoemesso,30),
                formatlen(contributiinritardoavvisodefinito,30),
                formatlen(sanzioniinritardoavvisodefinito,30),
                formatlen(totaleavvisobonario,30),
                formatlen(importoversato,30),
                formatlen(importoaccreditato,30),
                pagina ,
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
     * No argument: sets DISPONIBILE and has no inverse.
     */
    public void setDisponibile() {
        this.disponibile = "DISPONIBILE";
    }

    public String getCodice() {
        return codice;
    }

    public void setCodice(String codice) {
        this.codice = codice;
    }

    public String getSedeemissione() {
        return sedeemissione;
    }

    public void setSedeemissione(String sedeemissione) {
        this.sedeemissione = sedeemissione;
    }

    public String getStato() {
        return stato;
    }

    public void setStato(String stato) {
        this.stato = stato;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getDetcodicesede() {
        return detcodicesede;
    }

    public void setDetcodicesede(String detcodicesede) {
        this.detcodicesede = detcodicesede;
    }

    public String getDetsedeemissione() {
        return detsedeemissione;
    }

    public void setDetsedeemissione(String detsedeemissione) {
        this.detsedeemissione = detsedeemissione;
    }

    public String getDetdatainvioavviso() {
        return detdatainvioavviso;
    }

    public void setDetdatainvioavviso(String detdatainvioavviso) {
        this.detdatainvioavviso = detdatainvioavviso;
    }

    public String getContributiomessiavvisodefinito() {
        return contributiomessiavvisodefinito;
    }

    public void setContributiomessiavvisodefinito(String contributiomessiavvisodefinito) {
        this.contributiomessiavvisodefinito = contributiomessiavvisodefinito;
    }

    public String getContributiomessiavvisoemesso() {
        return contributiomessiavvisoemesso;
    }

    public void setContributiomessiavvisoemesso(String contributiomessiavvisoemesso) {
        this.contributiomessiavvisoemesso = contributiomessiavvisoemesso;
    }

    public String getSanzioniomessiavvisodefinito() {
        return sanzioniomessiavvisodefinito;
    }

    public void setSanzioniomessiavvisodefinito(String sanzioniomessiavvisodefinito) {
        this.sanzioniomessiavvisodefinito = sanzioniomessiavvisodefinito;
    }

    public String getSanzioniomessiavvisoemesso() {
        return sanzioniomessiavvisoemesso;
    }

    public void setSanzioniomessiavvisoemesso(String sanzioniomessiavvisoemesso) {
        this.sanzioniomessiavvisoemesso = sanzioniomessiavvisoemesso;
    }

    public String getContributiinritardoavvisodefinito() {
        return contributiinritardoavvisodefinito;
    }

    public void setContributiinritardoavvisodefinito(String contributiinritardoavvisodefinito) {
        this.contributiinritardoavvisodefinito = contributiinritardoavvisodefinito;
    }

    public String getContributiinritardoavvisoemesso() {
        return contributiinritardoavvisoemesso;
    }

    public void setContributiinritardoavvisoemesso(String contributiinritardoavvisoemesso) {
        this.contributiinritardoavvisoemesso = contributiinritardoavvisoemesso;
    }

    public String getSanzioniinritardoavvisodefinito() {
        return sanzioniinritardoavvisodefinito;
    }

    public void setSanzioniinritardoavvisodefinito(String sanzioniinritardoavvisodefinito) {
        this.sanzioniinritardoavvisodefinito = sanzioniinritardoavvisodefinito;
    }

    public String getSanzioniinritardoavvisoemesso() {
        return sanzioniinritardoavvisoemesso;
    }

    public void setSanzioniinritardoavvisoemesso(String sanzioniinritardoavvisoemesso) {
        this.sanzioniinritardoavvisoemesso = sanzioniinritardoavvisoemesso;
    }

    public String getTotaleavvisobonario() {
        return totaleavvisobonario;
    }

    public void setTotaleavvisobonario(String totaleavvisobonario) {
        this.totaleavvisobonario = totaleavvisobonario;
    }

    public String getImportoaccreditato() {
        return importoaccreditato;
    }

    public void setImportoaccreditato(String importoaccreditato) {
        this.importoaccreditato = importoaccreditato;
    }

    public String getImportoversato() {
        return importoversato;
    }

    public void setImportoversato(String importoversato) {
        this.importoversato = importoversato;
    }

    /**
     * Only shortens; the %-Ns in toString adds the trailing spaces. Null input throws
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
     * Stores into dettagliposizione despite the different spelling of the method name.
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
