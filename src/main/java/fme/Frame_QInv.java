/*
 * Shows one investments table under a caption on a null-layout panel. The scroll pane and table
 * are built lazily by their getters and cached, so every caller gets the same table.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

class Frame_QInv extends JPanel {
	private JScrollPane jScrollPane_QInv = null;
	private JTable jTable_QInv = null;

	Frame_QInv() {
		this.setLayout(null);
		this.setSize(790, 540);
		JLabel jLabel = new JLabel("Quadro de Investimentos");
		jLabel.setBounds(new Rectangle(15, 10, 700, 20));
		this.add(jLabel, null);
		this.add(getJScrollPane_QInv(), null);
	}

	JScrollPane getJScrollPane_QInv() {
		if (jScrollPane_QInv == null) {
			jScrollPane_QInv = new JScrollPane();
			// At 420 pixels high the pane fills most of the 540-pixel panel below the caption.
			jScrollPane_QInv.setBounds(new Rectangle(15, 35, 760, 420));
			jScrollPane_QInv.setViewportView(getJTable_QInv());
		}
		return jScrollPane_QInv;
	}

	JTable getJTable_QInv() {
		if (jTable_QInv == null) {
			jTable_QInv = new JTable();
			// Naming the table lets it be found through getName, which is null by default.
			jTable_QInv.setName("jTable_QInv");
		}
		return jTable_QInv;
	}
}
