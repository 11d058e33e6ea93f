/*
 * Page identifying the beneficiary: a name field, the establishments table and the
 * economic-activity (CAE) table, each table inside its own scroll pane in a fixed layout.
 * CBTabela_PromLocal binds to this page through getJTable_PromLocal and sizes its columns from the
 * width of getJScrollPane_PromLocal. Every getter creates its component on first call, so those
 * lookups return the instances the constructor added.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

class Frame_IdProm_1 extends JPanel {
	private JTextField jTextField_Nome = null;
	private JScrollPane jScrollPane_PromLocal = null;
	private JTable jTable_PromLocal = null;
	private JScrollPane jScrollPane_CAE = null;
	private JTable jTable_CAE = null;

	Frame_IdProm_1() {
		this.setLayout(null);
		this.setSize(790, 540);
		JLabel jLabel = new JLabel("Nome do Beneficiário");
		jLabel.setBounds(new Rectangle(15, 10, 200, 20));
		this.add(jLabel, null);
		this.add(getJTextField_Nome(), null);
		JLabel jLabel2 = new JLabel("Estabelecimentos");
		jLabel2.setBounds(new Rectangle(15, 45, 700, 20));
		this.add(jLabel2, null);
		this.add(getJScrollPane_PromLocal(), null);
		JLabel jLabel3 = new JLabel("Actividade Económica do Beneficiário (CAE)");
		jLabel3.setBounds(new Rectangle(15, 245, 700, 20));
		this.add(jLabel3, null);
		this.add(getJScrollPane_CAE(), null);
	}

	JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(215, 10, 560, 20));
		}
		return jTextField_Nome;
	}

	JScrollPane getJScrollPane_PromLocal() {
		if (jScrollPane_PromLocal == null) {
			jScrollPane_PromLocal = new JScrollPane();
			// The PromLocal table takes its column widths from this pane's width.
			jScrollPane_PromLocal.setBounds(new Rectangle(15, 70, 760, 160));
			jScrollPane_PromLocal.setViewportView(getJTable_PromLocal());
		}
		return jScrollPane_PromLocal;
	}

	JTable getJTable_PromLocal() {
		if (jTable_PromLocal == null) jTable_PromLocal = new JTable();
		return jTable_PromLocal;
	}

	/**
	 * The CAE scroll pane begins at y 270, below its label at y 245.
	 */
	JScrollPane getJScrollPane_CAE() {
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = new JScrollPane();
			jScrollPane_CAE.setBounds(new Rectangle(15, 270, 760, 120));
			jScrollPane_CAE.setViewportView(getJTable_CAE());
		}
		return jScrollPane_CAE;
	}

	JTable getJTable_CAE() {
		if (jTable_CAE == null) jTable_CAE = new JTable();
		return jTable_CAE;
	}
}
