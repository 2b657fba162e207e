/*
 * Checks the fixed-width records: each type's toString must have its set length, chosen fields
 * must sit at set offsets, and input records must split into fields at the widths the programs
 * write them in.
 */
package TelleRa;

import static org.junit.Assert.assertEquals;

import RecordsIn.AnagraficaIn;
import RecordsIn.CudIn;

import org.junit.Test;

public class RecordsTest {

    @Test
    public void ognitipohalalunghezzadelsuocommento() {
        // Expects 524 characters: the first 70 are ANAG, 16 blanks and the surname padded to 50,
        // so the RECORDID value set here does not show in them, and the CAP sits at 331–336.
        AnagraficaSoggetto as = new AnagraficaSoggetto();
        as.setfield(eAS.COGNOME, "ROSSI");
        as.setfield(eAS.CAP, "00100");
        as.setfield(eAS.RECORDID, "IGNORATO");
        String r = as.toString();
        assertEquals(524, r.length());
        assertEquals("ANAG" + String.format("%-16s", "") + String.format("%-50s", "ROSSI"), r.substring(0, 70));
        assertEquals("00100", r.substring(331, 336));

        CombiAb ab = new CombiAb();
        ab.setPdffile("a.pdf");
        ab.setPagina(3);
        // The length stays 811 before and after subtype and key are set; subtype 1 shows as 0001
        // at 32–36, and page 3 as 0003 just before NONDISPONIBILE at 587.
        assertEquals(811, ab.toString().length());
        assertEquals("a.pdf", ab.toString().substring(331, 336));
        ab.setSottotipo(1);
        ab.setChiave("CHIAVE");
        assertEquals(811, ab.toString().length());
        assertEquals("0001", ab.toString().substring(32, 36));
        assertEquals("CHIAVE", ab.toString().substring(296, 302));
        assertEquals("0003NONDISPONIBILE", ab.toString().substring(587, 605));

        EcDebitorio ec = new EcDebitorio();
        ec.setReddito("12,50");
        assertEquals(494, ec.toString().length());
        // The income is right-aligned in 20 characters at 120–140.
        assertEquals(String.format("%20s", "12,50"), ec.toString().substring(120, 140));

        Posizioni po = new Posizioni("MATRICOLA", "G", "T", "S");
        assertEquals(Posizioni.RECLEN, po.toString().length());
        // toString1 is toString with its first 12 characters blanked.
        assertEquals(String.format("%-12s", "") + po.toString().substring(12), po.toString1());

        RecordCud rc = new RecordCud();
        rc.setAnno(2023);
        rc.setDisponibile();
        assertEquals(560, rc.toString().length());
        assertEquals("2023", rc.toString().substring(16, 20));
        assertEquals("DISPONIBILE", rc.toString().substring(540).trim());

        assertEquals(422, new AnagraficaAzienda().toString().length());
        assertEquals(CbF24Row.CBF24ROWLEN, new CbF24Row().toString().length());
        assertEquals(672, new CombiAb14().toString().length());
        assertEquals(811, new CombiF24().toString().length());
        assertEquals(783, new F24().toString().length());
        assertEquals(623, new F2415().toString().length());
        assertEquals(936, new PosAssAb().toString().length());
    }

    @Test
    public void irecorddingressosidividonodovedicono() {
        // A CUD input record is 95 characters: CF 16, year as 4 digits, record id 8, delegate CF
        // 16, e-mail 51.
        CudIn ci = new CudIn(String.format("%-16s%04d%-8s%-16s%-51s", "BRNGNN40A01F205K", 2023, "REC00001", "RSSMRA60A01H501U", "studio@example.it"));
        assertEquals("BRNGNN40A01F205K", ci.getCf());
        assertEquals(2023, ci.getAnno());
        assertEquals("REC00001", ci.getInrecord());
        assertEquals("RSSMRA60A01H501U", ci.getCfDelegato());
        assertEquals("studio@example.it", ci.getEmailDelegato());

        // 41 characters: CF at 0–16, 13 blanks, record id at 29–37 and DATI from 37.
        String in = String.format("%-16s%-13s%-8s%s", "BRNGNN40A01F205K", "", "REC00002", "DATI");
        AnagraficaIn ai = new AnagraficaIn(in, 37, 4);
        assertEquals("BRNGNN40A01F205K", ai.getCf());
        assertEquals("REC00002", ai.getInrecordid());
        assertEquals("DATI", ai.getData());
        // The one-argument form's toString is the CF followed by the record id.
        assertEquals("BRNGNN40A01F205KREC00002", new AnagraficaIn(in).toString());
    }
}
