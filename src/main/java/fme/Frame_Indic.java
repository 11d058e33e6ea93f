/*
 * Indicators page with two titled tables, each in its own scroll pane placed at fixed bounds. The
 * first table holds other indicators relevant to the beneficiary or operation, and the second
 * holds the target population. The getters create each table and pane on first call and return the
 * same instance afterwards.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

class Frame_Indic extends JPanel {
	private JScrollPane jScrollPane_OutrosIndic = null;
	private JTable jTable_OutrosIndic = null;
	private JScrollPane jScrollPane_PopAlvo = null;
	private JTable jTable_PopAlvo = null;

	Frame_Indic() {
		this.setLayout(null);
		this.setSize(790, 540);
		JLabel jLabel = new JLabel("Indicadores relevantes na perspectiva do beneficiário/operação");
		jLabel.setBounds(new Rectangle(15, 10, 700, 20));
		this.add(jLabel, null);
		this.add(getJScrollPane_OutrosIndic(), null);
		JLabel jLabel2 = new JLabel("População alvo directamente beneficiada pela operação");
		jLabel2.setBounds(new Rectangle(15, 250, 700, 20));
		this.add(jLabel2, null);
		this.add(getJScrollPane_PopAlvo(), null);
	}

	JScrollPane getJScrollPane_OutrosIndic() {
		if (jScrollPane_OutrosIndic == null) {
			jScrollPane_OutrosIndic = new JScrollPane();
			jScrollPane_OutrosIndic.setBounds(new Rectangle(15, 35, 760, 200));
			jScrollPane_OutrosIndic.setViewportView(getJTable_OutrosIndic());
		}
		return jScrollPane_OutrosIndic;
	}

	JTable getJTable_OutrosIndic() {
		if (jTable_OutrosIndic == null) jTable_OutrosIndic = new JTable();
		return jTable_OutrosIndic;
	}

	JScrollPane getJScrollPane_PopAlvo() {
		if (jScrollPane_PopAlvo == null) {
			jScrollPane_PopAlvo = new JScrollPane();
			// At 90 pixels high, this pane is far shorter than the indicators pane above it, which
			// is 200 pixels high.
			jScrollPane_PopAlvo.setBounds(new Rectangle(15, 275, 760, 90));
			jScrollPane_PopAlvo.setViewportView(getJTable_PopAlvo());
		}
		return jScrollPane_PopAlvo;
	}

	JTable getJTable_PopAlvo() {
		if (jTable_PopAlvo == null) jTable_PopAlvo = new JTable();
		return jTable_PopAlvo;
	}
}
