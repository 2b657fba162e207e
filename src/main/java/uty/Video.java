package uty;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The progress window: a label, a bar from 0 to 100 and a log area. Without a display (nowin)
 * no Swing component is built and the label and log lines go to standard output.
 */
public class Video {

	private JFrame frame;
	private JLabel label;
	private JProgressBar barra;
	private JTextArea log;
	private int valore = 0;

	public Video(RigaComando rc) {
		// Without a display every component stays null. Each method below checks frame or barra
		// before using them.
		if (rc.nowin) return;
		frame = new JFrame(rc.dir);
		label = new JLabel(" ");
		barra = new JProgressBar(0, 100);
		log = new JTextArea(12, 60);
		log.setEditable(false);
		frame.add(label, BorderLayout.NORTH);
		frame.add(barra, BorderLayout.CENTER);
		frame.add(new JScrollPane(log), BorderLayout.SOUTH);
		// DISPOSE_ON_CLOSE: closing the window does not stop the JVM, and the work goes on without
		// a window.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
	}

	public void setVisible(boolean visibile) {
		if (frame != null) frame.setVisible(visibile);
	}

	public void settalabel(String testo) {
		if (frame == null) System.out.println(testo);
		else label.setText(testo);
	}

	public void videolog(String testo) {
		if (frame == null) System.out.println(testo);
		else log.append(testo + "\n");
	}

	/**
	 * Adds n to the bar; at 100 the window closes, so that the program ends by itself.
	 */
	public void avanza(int n) {
		setbarra(valore + n);
		// The window closes only here, not in setbarra or in avanza(recn, inc), even when those
		// reach 100.
		if (valore >= 100 && frame != null) frame.dispose();
	}

	/**
	 * Sets the bar to recn times inc, for a phase that goes record by record.
	 */
	public void avanza(int recn, float inc) {
		// E.g. recn 10 and inc 2.5 give 25, rounded to the nearest integer.
		setbarra(Math.round(recn * inc));
	}

	public int getbarra() {
		return valore;
	}

	public void setbarra(int valore) {
		// valore is kept unclamped. Only the bar's display is held within 0 to 100.
		this.valore = valore;
		if (barra != null) barra.setValue(valore);
	}
}
