/*
 * Absolute-layout panel with a title label over a scroll pane that holds the activity list JTable.
 * The getters create each component on first call, so the constructor and outside callers share
 * the same instances.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

class Frame_ActLista extends JPanel {
	private JScrollPane jScrollPane_ActLista = null;
	private JTable jTable_ActLista = null;

	Frame_ActLista() {
		this.setLayout(null);
		this.setSize(790, 540);
		JLabel jLabel = new JLabel("Identificação das Actividades da Operação");
		jLabel.setBounds(new Rectangle(15, 10, 700, 20));
		this.add(jLabel, null);
		this.add(getJScrollPane_ActLista(), null);
	}

	JScrollPane getJScrollPane_ActLista() {
		if (jScrollPane_ActLista == null) {
			jScrollPane_ActLista = new JScrollPane();
			jScrollPane_ActLista.setBounds(new Rectangle(15, 35, 760, 420));
			jScrollPane_ActLista.setViewportView(getJTable_ActLista());
		}
		return jScrollPane_ActLista;
	}

	JTable getJTable_ActLista() {
		if (jTable_ActLista == null) {
			jTable_ActLista = new JTable();
			// The name lets the table be looked up among the panel's components.
			jTable_ActLista.setName("jTable_ActLista");
		}
		return jTable_ActLista;
	}
}
