/*
 * Holds one row of four text columns plus an id and a url, and renders only the four columns as a
 * 260-character fixed-width line, cutting each value with formatlen before the format pads it.
 */
package TelleRa;

public class CbF24Row {

    private String id = "";
    /**
     * Starts as null, unlike the other fields, and never appears in the toString line.
     */
    private String url = null;

    private String nominativo = "";
    private String tipologia = "";
    private String lavorazione = "";
    private String datainvio = "";
    
    /**
     * Matches the width of the toString output: 100+75+75+10 = 260.
     */
    public static final int CBF24ROWLEN = 260;

    @Override
    public String toString() {
        // id and url are left out. datainvio gets ten columns, so a 12-character value keeps its
        // first 10 characters.
        return String.format("%-100s%-75s%-75s%-10s",                
                formatlen(nominativo, 100),
                formatlen(tipologia, 75),
                formatlen(lavorazione, 75),
                formatlen(datainvio, 10)
        );

    }

    public String getDatainvio() {
        return datainvio;
    }

    public void setDatainvio(String datainvio) {
        this.datainvio = datainvio;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLavorazione() {
        return lavorazione;
    }

    public void setLavorazione(String lavorazione) {
        this.lavorazione = lavorazione;
    }

    public String getNominativo() {
        return nominativo;
    }

    public void setNominativo(String nominativo) {
        this.nominativo = nominativo;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    

    /**
     * Returns at most len characters; shorter input is returned unchanged and padded later by the
     * format.
     */
    public String formatlen(String in, int len) {
        if (in.length() > len) {
            return in.substring(0, len);
        } else {
            return in;
        }

    }
}
