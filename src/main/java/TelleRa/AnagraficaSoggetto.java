/*
 * Holds one entry whose seventeen descriptive fields can be filled either by their own setters or
 * through setfield, which dispatches on an eAS constant to those same setters. toString joins
 * every field after the literal prefix ANAG into a 524-character fixed-width line, cutting each
 * value with formatlen and padding it with spaces. The record id, the trailing input record id and
 * the availability marker lie outside setfield and change only through their own methods. Values
 * are stored exactly as given; truncation happens only when the line is built.
 */
package TelleRa;

import java.io.Serializable;

public class AnagraficaSoggetto implements Serializable {

    private String recordid = "";
    private String cognome = "";
    private String nome = "";
    /**
     * Only its first character reaches the output line.
     */
    private String sesso = "";
    private String codicefiscale = "";
    private String datanascita = "";
    private String comunenascita = "";
    private String comuneresidenza = "";
    /**
     * Two columns in the output, so longer values keep only their first two characters.
     */
    private String provincianascita = "";
    private String provinciaresidenza = "";
    private String indirizzo = "";
    /**
     * Five columns in the output; an empty value becomes five spaces.
     */
    private String cap = "";
    private String TelefonoCasa = "";
    private String TelCellulare = "";
    private String TelUfficio = "";
    private String Fax = "";
    private String Mail = "";
    private String Pec = "";
    /**
     * Starts as NONDISPONIBILE; setDisponibile changes it to DISPONIBILE, and nothing sets it
     * back.
     */
    private String disponibile = "NONDISPONIBILE";
    /**
     * Fills the last eight columns of the output line.
     */
    private String inrecordid = "";

    /**
     * Routes a value to the setter matching the constant, and each case ends with break, so
     * exactly one field changes per call. A constant with no case here leaves the object
     * untouched, and a null constant makes the switch throw NullPointerException.
     */
    public void setfield(eAS f, String valore) {
        switch (f) {
            case COGNOME: {
                this.setCognome(valore);
                break;
            }
            case NOME: {
                this.setNome(valore);
                break;
            }
            case SESSO: {
                this.setSesso(valore);
                break;
            }
            case CODICEFISCALE: {
                this.setCodicefiscale(valore);
                break;
            }
            case DATANASCITA: {
                this.setDatanascita(valore);
                break;
            }
            case COMUNENASCITA: {
                this.setComunenascita(valore);
                break;
            }
            case COMUNERESIDENZA: {
                this.setComuneresidenza(valore);
                break;
            }
            case PROVINCIANASCITA: {
                this.setProvincianascita(valore);
                break;
            }
            case PROVINCIARESIDENZA: {
                this.setProvinciaresidenza(valore);
                break;
            }
            case INDIRIZZO: {
                this.setIndirizzo(valore);
                break;
            }
            case CAP: {
                this.setCap(valore);
                break;
            }
            case TELEFONOCASA: {
                this.setTelefonoCasa(valore);
                break;
            }
            // The constant and field names differ here: TELEFONOCELLULARE fills TelCellulare.
            case TELEFONOCELLULARE: {
                this.setTelCellulare(valore);
                break;
            }
            case TELEFONOUFFICIO: {
                this.setTelUfficio(valore);
                break;
            }
            case FAX: {
                this.setFax(valore);
                break;
            }
            // MAIL goes through setMail into the Mail field, which gets 40 columns in the output.
            case MAIL: {
                this.setMail(valore);
                break;
            }
            case PEC: {
                this.setPec(valore);
                break;
            }

        }
    }

    @Override
    public String toString() {
        // The ANAG prefix is literal text, and the twenty field widths sum to 520, so the line is
        // 524 characters long. For example, a sesso of two letters keeps only the first, and an
        // indirizzo of 70 characters is cut to 60.
        return String.format("ANAG%-16s%-50s%-50s%-1s%-16s%-10s%-60s%-60s%-2s%-2s%-60s%-5s%-20s%-20s%-20s%-20s%-40s%-40s%-20s%-8s",
                formatlen(recordid, 16),
                formatlen(cognome, 50),
                formatlen(nome, 50),
                formatlen(sesso, 1),
                formatlen(codicefiscale, 16),
                formatlen(datanascita, 10),
                formatlen(comunenascita, 60),
                formatlen(comuneresidenza, 60),
                formatlen(provincianascita, 2),
                formatlen(provinciaresidenza, 2),
                formatlen(indirizzo, 60),
                formatlen(cap, 5),
                formatlen(TelefonoCasa, 20),
                formatlen(TelCellulare, 20),
                formatlen(TelUfficio, 20),
                formatlen(Fax, 20),
                formatlen(Mail, 40),
                formatlen(Pec, 40),
                formatlen(disponibile, 20),
                formatlen(inrecordid, 8)
        );
    }

    public String getCognome() {
        return cognome;
    }

    public void setCognome(String cognome) {
        this.cognome = cognome;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCap() {
        return cap;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public String getCodicefiscale() {
        return codicefiscale;
    }

    public void setCodicefiscale(String codicefiscale) {
        this.codicefiscale = codicefiscale;
    }

    public String getComunenascita() {
        return comunenascita;
    }

    public void setComunenascita(String comunenascita) {
        this.comunenascita = comunenascita;
    }

    public String getComuneresidenza() {
        return comuneresidenza;
    }

    public void setComuneresidenza(String comuneresidenza) {
        this.comuneresidenza = comuneresidenza;
    }

    public String getDatanascita() {
        return datanascita;
    }

    public void setDatanascita(String datanascita) {
        this.datanascita = datanascita;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    public String getProvincianascita() {
        return provincianascita;
    }

    public void setProvincianascita(String provincianascita) {
        this.provincianascita = provincianascita;
    }

    public String getProvinciaresidenza() {
        return provinciaresidenza;
    }

    public void setProvinciaresidenza(String provinciaresidenza) {
        this.provinciaresidenza = provinciaresidenza;
    }

    public String getSesso() {
        return sesso;
    }

    public void setSesso(String sesso) {
        this.sesso = sesso;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String Fax) {
        this.Fax = Fax;
    }

    public String getMail() {
        return Mail;
    }

    /**
     * The parameter is named Email, but the value is stored in Mail, which getMail and the MAIL
     * case of setfield both use.
     */
    public void setMail(String Email) {
        this.Mail = Email;
    }

    public String getPec() {
        return Pec;
    }

    public void setPec(String Pec) {
        this.Pec = Pec;
    }

    public String getTelCellulare() {
        return TelCellulare;
    }

    public void setTelCellulare(String TelCellulare) {
        this.TelCellulare = TelCellulare;
    }

    public String getTelUfficio() {
        return TelUfficio;
    }

    public void setTelUfficio(String TelUfficio) {
        this.TelUfficio = TelUfficio;
    }

    public String getTelefonoCasa() {
        return TelefonoCasa;
    }

    public void setTelefonoCasa(String TelefonoCasa) {
        this.TelefonoCasa = TelefonoCasa;
    }

    public void setDisponibile() {
        disponibile = "DISPONIBILE";
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    /**
     * Cuts the input to len characters and returns shorter strings unchanged so the format can pad
     * them; for example, a 5-character value with len 2 keeps its first two characters. A null
     * input throws NullPointerException.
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
