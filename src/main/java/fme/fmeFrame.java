/*
 * Starts the program and builds the main window. iniciar creates each page, registers it in the
 * static Paginas registry under a key and a tab title, then calls CBData.init; the constructor
 * reads that registry to add one tab per page in registration order and builds a File menu.
 * Because pages and data live in statics, iniciar must run before the constructor, and tests call
 * it alone with no window. Validation results appear in a dialog where choosing a line switches to
 * the tab of the table that produced it.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class fmeFrame extends JFrame {
	/**
	 * Shared by the window, the validation dialog and tests, and replaced each time iniciar runs.
	 */
	static CPaginas Paginas;

	JTabbedPane jTabbedPane = new JTabbedPane();
	JFileChooser fc = new JFileChooser();

	public static void main(String[] args) {
		// Swing components are built on the event dispatch thread, as Swing requires.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				iniciar();
				new fmeFrame().setVisible(true);
			}
		});
	}

	// cria e regista as páginas, depois os dados (sem janela)
	static void iniciar() {
		Paginas = new CPaginas();
		Paginas.addPage("IdProm_1", "Beneficiário", new Frame_IdProm_1());
		Paginas.addPage("Proj_1", "Operação", new Frame_Proj_1());
		Paginas.addPage("ActLista", "Actividades", new Frame_ActLista());
		Paginas.addPage("ActPrecedentes_N", "Descrição e Precedentes", new Frame_ActPrecedentes_N());
		Paginas.addPage("ActRecursos_N", "Recursos Internos", new Frame_ActRecursos_N());
		Paginas.addPage("ActResultados_N", "Resultados", new Frame_ActResultados_N());
		Paginas.addPage("QInv", "Investimentos", new Frame_QInv());
		Paginas.addPage("Financ", "Financiamento", new Frame_Financ());
		Paginas.addPage("Indic", "Indicadores", new Frame_Indic());
		// Called last, once all nine pages are registered.
		CBData.init();
	}

	fmeFrame() {
		setTitle("FME - Formulário de Candidatura SAMA");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(810, 640);
		// nomes and titulos are parallel vectors, so tab i gets title i and the page stored under
		// key i.
		for (int i=0; i<Paginas.nomes.size(); i++)
			jTabbedPane.addTab((String)Paginas.titulos.elementAt(i), Paginas.getPage((String)Paginas.nomes.elementAt(i)));
		setContentPane(jTabbedPane);

		JMenu menu = new JMenu("Ficheiro");
		menu.add(new JMenuItem("Novo")).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { CBData.Clear(); }
		});
		menu.add(new JMenuItem("Abrir...")).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { ficheiro(false); }
		});
		menu.add(new JMenuItem("Gravar...")).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { ficheiro(true); }
		});
		menu.add(new JMenuItem("Validar")).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { validar(); }
		});
		menu.addSeparator();
		menu.add(new JMenuItem("Sair")).addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { System.exit(0); }
		});
		JMenuBar mb = new JMenuBar();
		mb.add(menu);
		setJMenuBar(mb);
	}

	void ficheiro(boolean gravar) {
		// Cancelling the chooser returns before any file is touched.
		if ((gravar ? fc.showSaveDialog(this) : fc.showOpenDialog(this))!=JFileChooser.APPROVE_OPTION) return;
		File f = fc.getSelectedFile();
		try {
			if (gravar) CBData.gravar(f);
			else CBData.abrir(f);
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this, ex.toString(), gravar ? "Gravar" : "Abrir", JOptionPane.ERROR_MESSAGE);
		}
	}

	// lista de erros e avisos; escolher uma mensagem mostra a sua página
	void validar() {
		Vector grupos = CBData.validar();
		// linhas holds the shown text and donos holds, at the same index, the owner of that line,
		// so a selected index maps straight to its table.
		final Vector linhas = new Vector();
		final Vector donos = new Vector();
		for (int i=0; i<grupos.size(); i++) {
			CHValid_Grp g = (CHValid_Grp)grupos.elementAt(i);
			// Groups without messages add nothing, not even their title.
			if (g.msgs.size()==0) continue;
			linhas.addElement(g.title);
			donos.addElement(g.owner);
			for (int k=0; k<g.msgs.size(); k++) {
				CHValid_Msg m = (CHValid_Msg)g.msgs.elementAt(k);
				// Messages are indented under their group title; type 'W' shows as a warning, any
				// other type as an error.
				linhas.addElement("      "+(m.type=='W' ? "Aviso: " : "Erro: ")+m.text);
				donos.addElement(g.owner);
			}
		}
		// This single line has no owner, so the i>=donos.size() check makes selecting it do
		// nothing.
		if (linhas.size()==0) linhas.addElement("O formulário não tem erros nem avisos.");
		final JList lista = new JList(linhas);
		lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lista.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				int i = lista.getSelectedIndex();
				// Intermediate events while the selection is still moving are ignored.
				if (e.getValueIsAdjusting() || i<0 || i>=donos.size()) return;
				// The owner gives its page key; if no page is registered under it, the tab stays
				// as it is.
				javax.swing.JPanel p = Paginas.getPage(((CBTabela)donos.elementAt(i)).getPagina());
				if (p!=null) jTabbedPane.setSelectedComponent(p);
			}
		});
		// Non-modal, so the list stays open while the user clicks through messages and their
		// pages.
		JDialog d = new JDialog(this, "Validar", false);
		d.getContentPane().add(new JScrollPane(lista));
		d.setSize(700, 450);
		d.setLocationRelativeTo(this);
		d.setVisible(true);
	}
}
