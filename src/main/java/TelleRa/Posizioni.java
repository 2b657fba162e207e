/*
 * Holds four descriptive strings and renders them as a 192-character line, the width named by
 * RECLEN. toString prints all four fields; toString1 prints the same layout with the first 12
 * columns blank.
 */
package TelleRa;

import java.io.Serializable;

public class Posizioni implements Serializable {

    private String matricola = "";
    private String gestione = "";
    private String tiposoggetto = "";
    private String sede = "";
    /**
     * Equals 12+50+50+80 from toString, and matches the 192-character dettagli slot in the other
     * record classes.
     */
    public static final int RECLEN=192;

    /**
     * Stores the arguments as given; a null one makes toString throw when formatlen reads its
     * length.
     */
    public Posizioni(String m, String g, String t, String s) {
        matricola = m;
        gestione = g;
        tiposoggetto = t;
        sede = s;
    }

    public Posizioni() {
    }

    public String toString() {
        String rec=String.format("%-12s%-50s%-50s%-80s",
                formatlen(getMatricola(),12),
                formatlen(getGestione(),50),
                formatlen(getTiposoggetto(),50),
                formatlen(getSede(),80));
        return rec;
    }

    /**
     * formatlen("",12) plus %-12s yields 12 spaces where matricola would be, keeping the line at
     * 192 characters.
     */
    public String toString1() {
        String rec=String.format("%-12s%-50s%-50s%-80s",
                formatlen("",12),
                formatlen(getGestione(),50),
                formatlen(getTiposoggetto(),50),
                formatlen(getSede(),80));
        return rec;
    }

    public String formatlen(String in, int len) {
        if (in.length() > len) {
            return in.substring(0, len);
        } else {
            return in;
        }
    }

    public String getGestione() {
        return gestione;
    }

    public void setGestione(String gestione) {
        this.gestione = gestione;
    }

    public String getMatricola() {
        return matricola;
    }

    public void setMatricola(String matricola) {
        this.matricola = matricola;
    }

    public String getSede() {
        return sede;
    }

    public void setSede(String sede) {
        this.sede = sede;
    }

    public String getTiposoggetto() {
        return tiposoggetto;
    }

    public void setTiposoggetto(String tiposoggetto) {
        this.tiposoggetto = tiposoggetto;
    }

}
