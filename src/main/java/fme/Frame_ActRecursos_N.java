/*
 * Panel with a technical-staff table at the top and, below it, a tab set with one resources page
 * per activity. nova_pagina builds a Frame_ActRecursos and inserts it at position n, and the staff
 * table is created on first call to its getter.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

class Frame_ActRecursos_N extends JPanel {
	public JTabbedPane jTabbedPane = null;
	private JScrollPane jScrollPane_Tecnicos = null;
	private JTable jTable_Tecnicos = null;

	Frame_ActRecursos_N() {
		this.setLayout(null);
		this.setSize(790, 540);
		JLabel jLabel = new JLabel("Pessoal técnico do(s) beneficiário(s)");
		jLabel.setBounds(new Rectangle(15, 5, 700, 20));
		this.add(jLabel, null);
		this.add(getJScrollPane_Tecnicos(), null);
		jTabbedPane = new JTabbedPane();
		// Starts below the staff table's scroll pane, which ends at y 140.
		jTabbedPane.setBounds(new Rectangle(5, 150, 780, 385));
		this.add(jTabbedPane, null);
	}

	JScrollPane getJScrollPane_Tecnicos() {
		if (jScrollPane_Tecnicos == null) {
			jScrollPane_Tecnicos = new JScrollPane();
			jScrollPane_Tecnicos.setBounds(new Rectangle(15, 25, 760, 115));
			jScrollPane_Tecnicos.setViewportView(getJTable_Tecnicos());
		}
		return jScrollPane_Tecnicos;
	}

	JTable getJTable_Tecnicos() {
		if (jTable_Tecnicos == null) jTable_Tecnicos = new JTable();
		return jTable_Tecnicos;
	}

	Frame_ActRecursos nova_pagina(String titulo, int n) {
		Frame_ActRecursos p = new Frame_ActRecursos();
		jTabbedPane.insertTab(titulo, null, p, null, n);
		return p;
	}
}
