/*
 * Splits a fixed-width input line of at least 94 characters into five fields at columns 0-15,
 * 16-19, 20-27, 28-43 and 44-93, trimming padding from the two delegate fields only when they are
 * read.
 */
package RecordsIn;

public class CudIn {
    private String Cf = "";
    private int anno;
    private String inrecord = "";
    private String CfDelegato = "";
    private String EmailDelegato = "";

    public CudIn(String RecordIn) {
        this.Cf = RecordIn.substring(0, 16);        
        // Blanks or letters in these four columns make parseInt throw NumberFormatException.
        this.anno = Integer.parseInt(RecordIn.substring(16,20));
        this.inrecord = RecordIn.substring(20, 28);
        this.CfDelegato = RecordIn.substring(28, 44);
        this.EmailDelegato = RecordIn.substring(44, 94);
    }

    public String getCf() {
        return Cf;
    }

    public int getAnno() {
        return anno;
    }

    public String getInrecord() {
        return inrecord;
    }

    public String getCfDelegato() {
        return CfDelegato.trim();
    }

    public String getEmailDelegato() {
        return EmailDelegato.trim();
    }
    
    
    
}
