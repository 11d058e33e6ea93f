/*
 * Panel holding one tab per activity; nova_pagina builds a Frame_ActPrecedentes and inserts it at
 * position n.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

class Frame_ActPrecedentes_N extends JPanel {
	public JTabbedPane jTabbedPane = null;

	Frame_ActPrecedentes_N() {
		this.setLayout(null);
		this.setSize(790, 540);
		jTabbedPane = new JTabbedPane();
		jTabbedPane.setBounds(new Rectangle(5, 5, 780, 530));
		this.add(jTabbedPane, null);
	}

	Frame_ActPrecedentes nova_pagina(String titulo, int n) {
		Frame_ActPrecedentes p = new Frame_ActPrecedentes();
		jTabbedPane.insertTab(titulo, null, p, null, n);
		return p;
	}
}
