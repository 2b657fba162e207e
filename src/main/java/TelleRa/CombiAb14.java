/*
 * Gathers the fields of one entry through setters and renders them as a 672-character fixed-width
 * line tagged CB14. The line is built from three parts: a 32-column head with the tag and the two
 * ids, a 416-column body with sede, codazie, codfistit, numeroavviso, importo and pdffile, and a
 * 224-column tail laid out like the one in CombiAb and CombiF24. Each text value is cut by
 * formatlen and space-padded by the format. Unlike those classes, it has a single layout with no
 * sottotipo switch.
 */
package TelleRa;

import java.io.Serializable;

public class CombiAb14 implements Serializable{
    private final static String tipor = "CB14";
    private String recordid = "";
    private String posizioneid = "";
    private String sede = "";
    private String codazie = "";
    private String codfistit = "";
    private String numeroavviso = "";
    /**
     * Kept as text and written exactly as given into 20 left-aligned columns; no number formatting
     * is applied.
     */
    private String importo = "";
    private String pdffile = "";
    private int pagina = 0;
    private String disponibile = "NONDISPONIBILE";
    private String dettagliposizione = "";
    private String inrecordid = "";
    
    @Override
    public String toString() {
        // The head is 4+16+12 = 32 columns.
        String testa = String.format("%-4s%-16s%-12s",
                formatlen(tipor, 4),
                formatlen(recordid, 16),
                formatlen(posizioneid, 12));
        // The body widths are 20+50+20+50+20+256 = 416; for example, a 60-character numeroavviso
        // keeps its first 50 characters.
        String corpo = String.format("%-20s%-50s%-20s%-50s%-20s%-256s",
                formatlen(sede, 20),
                formatlen(codazie, 50),
                formatlen(codfistit,20),
                formatlen(numeroavviso,50),
                formatlen(importo,20),
                formatlen(pdffile,256));
        // pagina is printed as zero-padded digits, so 12 becomes 0012, followed by 20 columns for
        // the marker, 192 for the position detail and 8 for the input record id.
        String coda = String.format("%04d%-20s%-192s%-8s",                
                pagina,
                formatlen(disponibile, 20),
                formatlen(dettagliposizione, 192),
                formatlen(inrecordid, 8));
        
        // The total is 32+416+224 = 672 columns.
        return testa+corpo+coda;
        
        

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
     * Switches the marker from NONDISPONIBILE to DISPONIBILE, and no method switches it back.
     */
    public void setDisponibile() {
        disponibile = "DISPONIBILE";
    }
     /**
      * Returns at most len characters; shorter input is returned unchanged for the format to pad.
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
     * The setter name reads dettaglio while the field and getter read dettagli.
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

    public void setPdffile(String pdffile) {
        this.pdffile = pdffile;
    }

    public String getSede() {
        return sede;
    }

    public void setSede(String sede) {
        this.sede = sede;
    }

    public String getCodazie() {
        return codazie;
    }

    public void setCodazie(String codazie) {
        this.codazie = codazie;
    }

    public String getCodfistit() {
        return codfistit;
    }

    public void setCodfistit(String codfistit) {
        this.codfistit = codfistit;
    }

    public String getNumeroavviso() {
        return numeroavviso;
    }

    public void setNumeroavviso(String numeroavviso) {
        this.numeroavviso = numeroavviso;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String importo) {
        this.importo = importo;
    }

    
    
    
}
