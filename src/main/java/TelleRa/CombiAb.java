/*
 * Builds one 811-character fixed-width line tagged CBAB whose middle 291 columns change layout
 * with sottotipo: 0 puts statolettera and pdffile there, while any other value puts chiave and
 * valore. The head (tag, ids, sottotipo, letter detail) and the tail (page, availability marker,
 * position detail, input record id) are laid out the same way in both cases, so every line has the
 * same length and the fixed columns line up. Fields are filled through setters before toString
 * runs.
 */
package TelleRa;

import java.io.Serializable;

public class CombiAb implements Serializable{
     private final static String tipor = "CBAB";
    /**
     * Chooses the middle layout in toString: 0, the default, selects statolettera and pdffile,
     * while any other value, negatives included, selects chiave and valore.
     */
    private int sottotipo = 0;
    private String recordid = "";
    private String posizioneid = "";
    private String dettagliolettera = "";
    private String statolettera = "";
    private String pdffile = "";
    private String chiave = "";
    private String valore = "";
    private int pagina = 0;
    private String disponibile = "NONDISPONIBILE";
    private String dettagliposizione = "";
    private String inrecordid = "";

     
    
    @Override
    public String toString() {
        // The head is 4+16+12+4+260 = 296 columns; sottotipo is zero-padded, so 1 becomes 0001.
        String testa = String.format("%-4s%-16s%-12s%04d%-260s",
                formatlen(tipor, 4),
                formatlen(recordid, 16),
                formatlen(posizioneid, 12),
                sottotipo,
                formatlen(dettagliolettera, 260));
        // The tail is 4+20+192+8 = 224 columns and is shared by both layouts.
        String coda = String.format("%04d%-20s%-192s%-8s",                
                pagina,
                formatlen(disponibile, 20),
                formatlen(dettagliposizione, 192),
                formatlen(inrecordid, 8));
        // Both branches produce 291 columns (35+256 or 145+146), so the total is 296+291+224 = 811
        // either way. The fields of the branch not taken are left out of the line.
        if (sottotipo==0){
            return testa+String.format("%-35s%-256s",formatlen(statolettera,35),formatlen(pdffile,256))+coda;
        }else{
            return testa+String.format("%-145s%-146s",formatlen(chiave,145),formatlen(valore,146))+coda;
        }
        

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
    public void setDisponibile() {
        disponibile = "DISPONIBILE";
    }
     /**
      * Returns at most len characters, e.g. a 300-character dettagliolettera keeps its first 260;
      * shorter input comes back unchanged.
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
     * The setter name reads dettaglio while the field and getter read dettagli; it fills the
     * 192-column position detail in the tail.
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

    public String getDettagliolettera() {
        return dettagliolettera;
    }

    public void setDettagliolettera(String dettagliolettera) {
        this.dettagliolettera = dettagliolettera;
    }

    public String getStatolettera() {
        return statolettera;
    }

    public void setStatolettera(String statolettera) {
        this.statolettera = statolettera;
    }

    public void setPdffile(String pdffile) {
        this.pdffile = pdffile;
    }

    public String getChiave() {
        return chiave;
    }

    public void setChiave(String chiave) {
        this.chiave = chiave;
    }

    public String getValore() {
        return valore;
    }

    public void setValore(String valore) {
        this.valore = valore;
    }

    public void setSottotipo(int Sottotipo) {
        this.sottotipo = Sottotipo;
    }
    
}
