/*
 * A combo box whose open list is at least popupWidth wide, while the closed box keeps its own
 * width.
 */
package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

class SteppedComboBox extends JComboBox {
	int popupWidth;
	boolean layingOut = false;

	SteppedComboBox(int popupWidth) {
		this.popupWidth = popupWidth;
	}

	// a lista aberta tem pelo menos popupWidth de largura
	public Dimension getSize() {
		Dimension d = super.getSize();
		// Widening is skipped while doLayout runs, so the box's own parts are laid out within its
		// real width.
		if (!layingOut) d.width = Math.max(d.width, popupWidth);
		return d;
	}

	public void doLayout() {
		layingOut = true;
		super.doLayout();
		layingOut = false;
	}
}
