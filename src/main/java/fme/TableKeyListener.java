/*
 * Turns table keystrokes into row commands on a CBTabela: Insert, Ctrl+Delete, Down on the last
 * row, Ctrl+D and Ctrl+Up each call one command.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyListener extends KeyAdapter {
	CBTabela t;

	TableKeyListener(CBTabela t) {
		this.t = t;
	}

	public void keyPressed(KeyEvent e) {
		int k = e.getKeyCode();
		// The chain is checked in order, so each key runs at most one command.
		if (k==KeyEvent.VK_INSERT) t.on_ins_row();
		else if (k==KeyEvent.VK_DELETE && e.isControlDown()) t.on_del_row();
		else if (k==KeyEvent.VK_DOWN && !e.isControlDown() && t.handler.j.getSelectedRow()==t.dados.size()-1) t.on_add_row();
		else if (k==KeyEvent.VK_D && e.isControlDown()) t.on_copy_row();
		else if (k==KeyEvent.VK_UP && e.isControlDown()) { t.on_up_row(); e.consume(); }
	}
}
