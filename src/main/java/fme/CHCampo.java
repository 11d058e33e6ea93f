/*
 * One named field value, optionally mirrored in a Swing text component. A user edit to the
 * component's document copies the text into v and notifies the owning record. setStringValue
 * raises a_mostrar around setText, so the removal and insertion events that setText fires are not
 * echoed back as edits.
 */
package fme;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

class CHCampo {
	String nome;
	public String v = "";
	JTextComponent comp;
	boolean a_mostrar = false;

	CHCampo(final CBRegisto owner, String nome, JTextComponent comp) {
		this.nome = nome;
		this.comp = comp;
		// With no component, no listener is attached and the value changes only by setStringValue
		// or by direct assignment.
		if (comp==null) return;
		// edição do utilizador
		comp.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { editado(owner); }
			public void removeUpdate(DocumentEvent e) { editado(owner); }
			public void changedUpdate(DocumentEvent e) {}
		});
	}

	void editado(CBRegisto owner) {
		if (a_mostrar) return;
		v = comp.getText();
		owner.on_update(nome);
	}

	String getStringValue() {
		return v;
	}

	void setStringValue(String s) {
		v = s;
		if (comp==null) return;
		a_mostrar = true;
		comp.setText(s);
		a_mostrar = false;
	}

	double valueAsDouble() {
		return _lib.to_double(v);
	}
}
