/*
 * Registers panels by name, keeping the names and titles in insertion order alongside a lookup by
 * name.
 */
package fme;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

class CPaginas {
	Hashtable paginas = new Hashtable();
	Vector nomes = new Vector();
	Vector titulos = new Vector();

	void addPage(String nome, String titulo, JPanel p) {
		// Adding an existing name again replaces the panel in the lookup but appends a second
		// entry to both lists.
		paginas.put(nome, p);
		nomes.addElement(nome);
		titulos.addElement(titulo);
	}

	// null se não registada
	JPanel getPage(String nome) {
		return (JPanel)paginas.get(nome);
	}
}
