/*
 * Panel for one activity's results: a table of expected results and scheduling in a scroll pane,
 * with a word-wrapped description area below it. Each getter creates its component on first call,
 * so callers always get the instance shown in the panel.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

class Frame_ActResultados extends JPanel {
	CBTabela_ActResultados CBData_ActResultados;

	private JScrollPane jScrollPane_ActResultados = null;
	private JTable jTable_ActResultados = null;
	private JTextArea jTextArea_DescResult = null;

	Frame_ActResultados() {
		this.setLayout(null);
		this.setSize(770, 500);
		JLabel jLabel = new JLabel("Resultados esperados e calendarização");
		jLabel.setBounds(new Rectangle(10, 10, 400, 20));
		this.add(jLabel, null);
		this.add(getJScrollPane_ActResultados(), null);
		JLabel jLabel2 = new JLabel("Descrição dos Resultados");
		jLabel2.setBounds(new Rectangle(10, 270, 400, 20));
		this.add(jLabel2, null);
		// Built in the constructor and not kept in a field; only the text area is reachable
		// through a getter.
		JScrollPane jScrollPane = new JScrollPane(getJTextArea_DescResult());
		jScrollPane.setBounds(new Rectangle(10, 290, 745, 150));
		this.add(jScrollPane, null);
	}

	JScrollPane getJScrollPane_ActResultados() {
		if (jScrollPane_ActResultados == null) {
			jScrollPane_ActResultados = new JScrollPane();
			jScrollPane_ActResultados.setBounds(new Rectangle(10, 35, 745, 225));
			jScrollPane_ActResultados.setViewportView(getJTable_ActResultados());
		}
		return jScrollPane_ActResultados;
	}

	JTable getJTable_ActResultados() {
		if (jTable_ActResultados == null) {
			jTable_ActResultados = new JTable();
			jTable_ActResultados.setName("jTable_ActResultados");
		}
		return jTable_ActResultados;
	}

	JTextArea getJTextArea_DescResult() {
		if (jTextArea_DescResult == null) {
			jTextArea_DescResult = new JTextArea();
			jTextArea_DescResult.setLineWrap(true);
			jTextArea_DescResult.setWrapStyleWord(true);
		}
		return jTextArea_DescResult;
	}
}
