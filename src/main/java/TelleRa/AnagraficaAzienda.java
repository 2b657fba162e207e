/*
 * Gathers the fields of one entry through setters and, in toString, lays them out as one
 * fixed-width line beginning with the constant tag AZIE. Each text field is first cut by formatlen
 * to its column width and then right-padded with spaces by the format, so the text columns stay
 * aligned whatever the string lengths. The availability marker starts as NONDISPONIBILE and can
 * only be switched to DISPONIBILE.
 */
package TelleRa;

import java.io.Serializable;

public class AnagraficaAzienda implements Serializable {
    /**
     * Written in the first four columns; being static, it is not part of the serialized state.
     */
    private static final String tipor = "AZIE";
    private String recordid = "";
    private String posizioneid = "";
    private String tiposoggetto = "";
    private String cognome = "";
    private String nome = "";
    private String datanascita = "";
    private String codicefiscale = "";
    /**
     * Printed as zero-padded digits, e.g. 7 becomes 0007.
     */
    private int pagina = 0;
    /**
     * setDisponibile is the only method that changes it, and no method restores the initial value.
     */
    private String disponibile = "NONDISPONIBILE";
    private String dettaglioposizione = "";
    private String inrecordid = "";

    @Override
    public String toString() {
        // Widths sum to 422: 4+16+12+40+50+50+10+16+4+20+192+8. For example, a 60-character
        // cognome is cut to its first 50 characters, while a 3-character one is padded with 47
        // spaces.
        return String.format("%-4s%-16s%-12s%-40s%-50s%-50s%-10s%-16s%04d%-20s%-192s%-8s",
                formatlen(tipor, 4),
                formatlen(recordid, 16),
                formatlen(posizioneid, 12),
                formatlen(tiposoggetto, 40),
                formatlen(cognome, 50),
                formatlen(nome, 50),
                formatlen(datanascita, 10),
                formatlen(codicefiscale, 16),
                pagina,
                formatlen(disponibile, 20),
                formatlen(dettaglioposizione, 192),
                formatlen(inrecordid, 8)
        );

    }

    /**
     * Returns at most len characters, e.g. a 20-character string with len 16 keeps characters
     * 0-15; shorter strings come back unchanged for the format to pad, and a null input throws
     * NullPointerException.
     */
    public String formatlen(String in, int len) {
        if (in.length() > len) {
            return in.substring(0, len);
        } else {
            return in;
        }

    }

    public String getCodicefiscale() {
        return codicefiscale;
    }

    public void setCodicefiscale(String codicefiscale) {
        this.codicefiscale = codicefiscale;
    }

    public String getCognome() {
        return cognome;
    }

    public void setCognome(String cognome) {
        this.cognome = cognome;
    }

    public String getDatanascita() {
        return datanascita;
    }

    public void setDatanascita(String datanascita) {
        this.datanascita = datanascita;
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

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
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

    public String getTiposoggetto() {
        return tiposoggetto;
    }

    public void setTiposoggetto(String tiposoggetto) {
        this.tiposoggetto = tiposoggetto;
    }

    public void setDisponibile() {
        disponibile = "DISPONIBILE";
    }
    

}
