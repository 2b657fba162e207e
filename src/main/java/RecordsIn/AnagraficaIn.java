/*
 * Cuts an input line at fixed columns into a 16-character code and an 8-character record id
 * (characters 29 to 36), optionally with a data slice, and writes the code and id back as a
 * 24-column string.
 */
package RecordsIn;

public class AnagraficaIn {
     private String cf = "";
    private String inrecordid = "";
    private String data = "";

    public AnagraficaIn(String cf, String inrecordid, String data) {
        this.cf = cf;
        this.inrecordid = inrecordid;
        this.data = data;
    }
    
    
    /**
     * The line must have at least 37 characters or substring throws; data stays empty here.
     */
    public AnagraficaIn(String RecordIn) {
        this.cf = RecordIn.substring(0, 16);        
        this.inrecordid = RecordIn.substring(29,37);                
    }
    
    public AnagraficaIn(String RecordIn, int posdata, int len) {
        this.cf = RecordIn.substring(0, 16);
        this.inrecordid = RecordIn.substring(29,37);
         data = RecordIn.substring(posdata,posdata+len);
    }

    public String getCf() {
        return cf;
    }

    public String getInrecordid() {
        return inrecordid;
    }

    public String getData() {
        return data;
    }

   
    
    @Override
    public String toString() {
        return String.format("%-16s%-8s",
                cf,inrecordid);
      
        
    }
    
}
