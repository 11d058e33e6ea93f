/*
 * Builds the operation page: two date fields on top, then two scrollable tables, one under each
 * caption, all placed with absolute coordinates on a null layout. Each input widget is made by its
 * getter on first call and cached in a field, so the constructor and any later caller share the
 * same instance. Both tables start with the default empty model of a new JTable.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

class Frame_Proj_1 extends JPanel {
	private JTextField jTextField_dt_inicio = null;
	private JTextField jTextField_dt_fim = null;
	private JScrollPane jScrollPane_OperacoesQCAIII = null;
	private JTable jTable_OperacoesQCAIII = null;
	private JScrollPane jScrollPane_OperacoesSAMA = null;
	private JTable jTable_OperacoesSAMA = null;

	Frame_Proj_1() {
		// With a null layout nothing is sized automatically, so every child needs setBounds or it
		// stays 0×0 and invisible.
		this.setLayout(null);
		this.setSize(790, 540);
		JLabel jLabel = new JLabel("Data de Início da Operação (aaaa-mm-dd)");
		jLabel.setBounds(new Rectangle(15, 10, 300, 20));
		this.add(jLabel, null);
		// The field sits at x 320, just right of the 300-wide label that starts at x 15, on the
		// same 20-pixel row.
		this.add(getJTextField_dt_inicio(), null);
		JLabel jLabel2 = new JLabel("Data de Fim da Operação (aaaa-mm-dd)");
		jLabel2.setBounds(new Rectangle(15, 35, 300, 20));
		this.add(jLabel2, null);
		this.add(getJTextField_dt_fim(), null);
		JLabel jLabel3 = new JLabel("Outras Operações no âmbito do QCAIII");
		jLabel3.setBounds(new Rectangle(15, 70, 700, 20));
		this.add(jLabel3, null);
		// The first pane spans y 95 to 235, so the next caption at y 250 leaves a 15-pixel gap
		// before the second pane at 275 to 415.
		this.add(getJScrollPane_OperacoesQCAIII(), null);
		JLabel jLabel4 = new JLabel("Outras Operações no âmbito do SAMA");
		jLabel4.setBounds(new Rectangle(15, 250, 700, 20));
		this.add(jLabel4, null);
		this.add(getJScrollPane_OperacoesSAMA(), null);
	}

	JTextField getJTextField_dt_inicio() {
		// Lazy creation: the first call builds and positions the field, and later calls return
		// that same object, so calling it again never adds a second field.
		if (jTextField_dt_inicio == null) {
			jTextField_dt_inicio = new JTextField();
			jTextField_dt_inicio.setBounds(new Rectangle(320, 10, 100, 20));
		}
		return jTextField_dt_inicio;
	}

	JTextField getJTextField_dt_fim() {
		if (jTextField_dt_fim == null) {
			jTextField_dt_fim = new JTextField();
			jTextField_dt_fim.setBounds(new Rectangle(320, 35, 100, 20));
		}
		return jTextField_dt_fim;
	}

	JScrollPane getJScrollPane_OperacoesQCAIII() {
		if (jScrollPane_OperacoesQCAIII == null) {
			jScrollPane_OperacoesQCAIII = new JScrollPane();
			jScrollPane_OperacoesQCAIII.setBounds(new Rectangle(15, 95, 760, 140));
			// The viewport is filled through the table getter, so the pane always wraps the same
			// cached table that getJTable_OperacoesQCAIII returns.
			jScrollPane_OperacoesQCAIII.setViewportView(getJTable_OperacoesQCAIII());
		}
		return jScrollPane_OperacoesQCAIII;
	}

	JTable getJTable_OperacoesQCAIII() {
		if (jTable_OperacoesQCAIII == null) jTable_OperacoesQCAIII = new JTable();
		return jTable_OperacoesQCAIII;
	}

	JScrollPane getJScrollPane_OperacoesSAMA() {
		if (jScrollPane_OperacoesSAMA == null) {
			jScrollPane_OperacoesSAMA = new JScrollPane();
			jScrollPane_OperacoesSAMA.setBounds(new Rectangle(15, 275, 760, 140));
			// Same pattern as the upper pane: the SAMA pane wraps the single table cached by its
			// own getter.
			jScrollPane_OperacoesSAMA.setViewportView(getJTable_OperacoesSAMA());
		}
		return jScrollPane_OperacoesSAMA;
	}

	JTable getJTable_OperacoesSAMA() {
		if (jTable_OperacoesSAMA == null) jTable_OperacoesSAMA = new JTable();
		return jTable_OperacoesSAMA;
	}
}
