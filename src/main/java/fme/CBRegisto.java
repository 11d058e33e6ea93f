/*
 * Holds named fields that are written out as one XML element named by tag and filled back from XML
 * by field name. Subclasses set tag, call add_campo in their constructor, and may override
 * on_update, which runs after a user edit or an xmlValue write.
 */
package fme;

import java.util.Vector;

import javax.swing.text.JTextComponent;

class CBRegisto implements XMLDataHandler {
	String tag;
	Vector campos = new Vector();

	void add_campo(String nome, JTextComponent comp) {
		campos.addElement(new CHCampo(this, nome, comp));
	}

	/**
	 * First match wins; returns null when no field has that name.
	 */
	CHCampo getByName(String nome) {
		for (int i=0; i<campos.size(); i++)
			if (((CHCampo)campos.elementAt(i)).nome.equals(nome)) return (CHCampo)campos.elementAt(i);
		return null;
	}

	// chamado depois de o utilizador alterar um campo
	void on_update(String nome) {}

	String xmlPrint() {
		String xml = "<"+tag+">\n";
		for (int i=0; i<campos.size(); i++)
			xml += _lib.xml_encode(((CHCampo)campos.elementAt(i)).nome, ((CHCampo)campos.elementAt(i)).v);
		return xml+"</"+tag+">\n";
	}

	/**
	 * Blanks every field through setStringValue, so on_update is not called.
	 */
	public void Clear() {
		for (int i=0; i<campos.size(); i++) ((CHCampo)campos.elementAt(i)).setStringValue("");
	}

	public void xmlBegin(String path) {}

	/**
	 * Unknown tags are skipped. setStringValue suppresses the edit listener, so on_update has to
	 * be called here instead.
	 */
	public void xmlValue(String path, String tag, String v) {
		if (getByName(tag)==null) return;
		getByName(tag).setStringValue(v);
		on_update(tag);
	}

	public XMLDataHandler getHandler(String path) { return null; }
}
