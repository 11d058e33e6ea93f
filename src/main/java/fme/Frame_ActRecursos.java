/*
 * Panel with a single scroll pane holding the internal-resources table of one activity. It is
 * built once per tab by Frame_ActRecursos_N, and the getter creates the table on first call.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

class Frame_ActRecursos extends JPanel {
	CBTabela_ActRecursosInt CBData_ActRecursosInt;

	private JScrollPane jScrollPane_ActRecursosInt = null;
	private JTable jTable_ActRecursosInt = null;

	Frame_ActRecursos() {
		this.setLayout(null);
		this.setSize(770, 350);
		this.add(getJScrollPane_ActRecursosInt(), null);
	}

	JScrollPane getJScrollPane_ActRecursosInt() {
		if (jScrollPane_ActRecursosInt == null) {
			jScrollPane_ActRecursosInt = new JScrollPane();
			jScrollPane_ActRecursosInt.setBounds(new Rectangle(10, 10, 745, 320));
			jScrollPane_ActRecursosInt.setViewportView(getJTable_ActRecursosInt());
		}
		return jScrollPane_ActRecursosInt;
	}

	JTable getJTable_ActRecursosInt() {
		if (jTable_ActRecursosInt == null) {
			jTable_ActRecursosInt = new JTable();
			jTable_ActRecursosInt.setName("jTable_ActRecursosInt");
		}
		return jTable_ActRecursosInt;
	}
}
