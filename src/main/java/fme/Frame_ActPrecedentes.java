/*
 * Absolute-layout panel for one activity: a text field for the activity, a word-wrapped
 * description area in a scroll pane, and a scroll pane with the table of preceding activities. The
 * getters create each component on first call and return the same instance afterwards, so a table
 * handler bound through the getter works on the table shown here.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

class Frame_ActPrecedentes extends JPanel {
	CBTabela_ActPrecedentes CBData_ActPrecedentes;
	CBRegisto_ActDescricao CBData_ActDescricao;

	private JTextField jTextField_Actividade = null;
	private JTextArea jTextArea_Descricao = null;
	private JScrollPane jScrollPane_ActPrecedentes = null;
	private JTable jTable_ActPrecedentes = null;

	Frame_ActPrecedentes() {
		this.setLayout(null);
		this.setSize(770, 500);
		JLabel jLabel = new JLabel("Actividade");
		jLabel.setBounds(new Rectangle(10, 10, 100, 20));
		this.add(jLabel, null);
		this.add(getJTextField_Actividade(), null);
		JLabel jLabel2 = new JLabel("Descrição da Actividade");
		jLabel2.setBounds(new Rectangle(10, 40, 300, 20));
		this.add(jLabel2, null);
		// This scroll pane is built in the constructor and not kept in a field, unlike the table's
		// scroll pane.
		JScrollPane jScrollPane = new JScrollPane(getJTextArea_Descricao());
		jScrollPane.setBounds(new Rectangle(10, 60, 745, 150));
		this.add(jScrollPane, null);
		JLabel jLabel3 = new JLabel("Actividades Precedentes");
		jLabel3.setBounds(new Rectangle(10, 220, 300, 20));
		this.add(jLabel3, null);
		this.add(getJScrollPane_ActPrecedentes(), null);
	}

	JTextField getJTextField_Actividade() {
		if (jTextField_Actividade == null) {
			jTextField_Actividade = new JTextField();
			jTextField_Actividade.setBounds(new Rectangle(110, 10, 645, 20));
		}
		return jTextField_Actividade;
	}

	JTextArea getJTextArea_Descricao() {
		if (jTextArea_Descricao == null) {
			jTextArea_Descricao = new JTextArea();
			// Lines wrap at word boundaries, so the area never needs to scroll sideways.
			jTextArea_Descricao.setLineWrap(true);
			jTextArea_Descricao.setWrapStyleWord(true);
		}
		return jTextArea_Descricao;
	}

	JScrollPane getJScrollPane_ActPrecedentes() {
		if (jScrollPane_ActPrecedentes == null) {
			jScrollPane_ActPrecedentes = new JScrollPane();
			jScrollPane_ActPrecedentes.setBounds(new Rectangle(10, 245, 745, 200));
			jScrollPane_ActPrecedentes.setViewportView(getJTable_ActPrecedentes());
		}
		return jScrollPane_ActPrecedentes;
	}

	JTable getJTable_ActPrecedentes() {
		if (jTable_ActPrecedentes == null) {
			jTable_ActPrecedentes = new JTable();
			jTable_ActPrecedentes.setName("jTable_ActPrecedentes");
		}
		return jTable_ActPrecedentes;
	}
}
