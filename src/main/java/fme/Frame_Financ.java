/*
 * Absolute-layout panel with a title label over a scroll pane that holds the financing table. The
 * getters create each component on first call and return the same instance afterwards.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

class Frame_Financ extends JPanel {
	private JScrollPane jScrollPane_Financ = null;
	private JTable jTable_Financ = null;

	Frame_Financ() {
		this.setLayout(null);
		this.setSize(790, 540);
		JLabel jLabel = new JLabel("Estrutura de Financiamento (Recursos Financeiros)");
		jLabel.setBounds(new Rectangle(15, 10, 700, 20));
		this.add(jLabel, null);
		this.add(getJScrollPane_Financ(), null);
	}

	JScrollPane getJScrollPane_Financ() {
		if (jScrollPane_Financ == null) {
			jScrollPane_Financ = new JScrollPane();
			jScrollPane_Financ.setBounds(new Rectangle(15, 35, 760, 220));
			jScrollPane_Financ.setViewportView(getJTable_Financ());
		}
		return jScrollPane_Financ;
	}

	JTable getJTable_Financ() {
		if (jTable_Financ == null) {
			jTable_Financ = new JTable();
			jTable_Financ.setName("jTable_Financ");
		}
		return jTable_Financ;
	}
}
